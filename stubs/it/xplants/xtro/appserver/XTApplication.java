// Stand-in for the CMS's XTApplication: a path that no action of the application serves is a page
// URL, the theURL of an XTContainerAction, whose direct action of DirectAction runs; else 404.
package it.xplants.xtro.appserver;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WORequest;

import er.extensions.appserver.ERXApplication;
import er.extensions.eof.ERXEC;

import it.xplants.xtro.XTContainerAction;

public class XTApplication extends ERXApplication {
  @Override
  protected WOActionResults dispatchRequest(WORequest request) throws Exception {
    WOActionResults results = super.dispatchRequest(request);
    XTContainerAction action = results == null ? XTDirectAction.actionFor(ERXEC.newEditingContext(), request) : null;
    return action != null ? performAction("DirectAction", action.theDirectActionName(), request) : results;
  }
}
