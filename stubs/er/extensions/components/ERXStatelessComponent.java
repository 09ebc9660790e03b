// Stand-in for Project Wonder's ERXStatelessComponent; reset() is WOComponent's.
package er.extensions.components;

import com.webobjects.appserver.WOContext;

public class ERXStatelessComponent extends ERXComponent {
  public ERXStatelessComponent(WOContext context) {
    super(context);
  }
}
