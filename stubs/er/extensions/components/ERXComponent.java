// Stand-in for Project Wonder's ERXComponent.
package er.extensions.components;

import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;

public class ERXComponent extends WOComponent {
  public ERXComponent(WOContext context) {
    super(context);
  }
}
