// Stand-in for the CMS's XTDirectAction: the container and language of the XTContainerAction whose URL
// is the request's path, else no container and the main language. An action whose
// XTDirectActionAnnotation names validClasses answers 404 for a container of another class.
package it.xplants.xtro.appserver;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WORequest;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import er.extensions.appserver.ERXDirectAction;
import er.extensions.appserver.ERXResponse;
import er.extensions.eof.ERXEC;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTContainerAction;
import it.xplants.xtro.XTUser;
import it.xplants.xtro.appserver.interfaces.XTDirectActionAnnotation;
import it.xplants.xtro.appserver.tools.AppSupport;
import it.xplants.xtro.extensions.XTBaseComponent;

import java.util.Arrays;

public class XTDirectAction extends ERXDirectAction {
  private final EOEditingContext editingContext = ERXEC.newEditingContext();
  private XTContainer container;
  private String languageCode = AppSupport.MainLanguageCode();

  public XTDirectAction(WORequest request) {
    super(request);
    XTContainerAction action = actionFor(editingContext, request);
    if (action != null) {
      container = action.container();
      languageCode = action.theLanguageCode();
    }
  }

  static XTContainerAction actionFor(EOEditingContext ec, WORequest request) {
    NSArray<XTContainerAction> actions = XTContainerAction.fetchXTContainerActions(ec,
        XTContainerAction.THE_URL.is(request.uri().substring(1)), null);
    return actions.isEmpty() ? null : actions.objectAtIndex(0);
  }

  public void setContainer(XTContainer container) {
    this.container = container;
  }

  public EOEditingContext editingContext() {
    return editingContext;
  }

  /** Visitors are anonymous. */
  public XTUser user() {
    return null;
  }

  public WOActionResults getPage(Class<? extends XTBaseComponent> pageClass) {
    XTBaseComponent page = pageWithName(pageClass);
    page.setContainer(container);
    page.setLanguageCode(languageCode);
    return page;
  }

  @Override
  public WOActionResults performActionNamed(String actionName) throws Exception {
    XTDirectActionAnnotation annotation = getClass().getMethod(actionName + "Action").getAnnotation(XTDirectActionAnnotation.class);
    if (annotation != null && (container == null
        || Arrays.stream(annotation.validClasses()).noneMatch(c -> c.equalsIgnoreCase(container.flagContainerClass())))) {
      return new ERXResponse("Not Found", 404);
    }
    return super.performActionNamed(actionName);
  }
}
