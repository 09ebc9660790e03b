// Stand-in for the CMS's XTStatelessComponent: XTBaseComponent's code, for components that reset after each use.
package it.xplants.xtro.extensions;

import com.webobjects.appserver.WOContext;

public class XTStatelessComponent extends XTBaseComponent {
  public XTStatelessComponent(WOContext context) {
    super(context);
  }
}
