// Stand-in for the CMS's XTBaseComponent: the page's container and language (set by
// XTDirectAction.getPage), the container of the current loop item, and the links to containers.
package it.xplants.xtro.extensions;

import com.webobjects.appserver.WOContext;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import er.extensions.components.ERXComponent;
import er.extensions.eof.ERXEC;
import er.extensions.eof.ERXQ;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTContainerAction;
import it.xplants.xtro.XTUser;

public class XTBaseComponent extends ERXComponent {
  public int index;
  private XTContainer container;
  private String languageCode;
  private EOEditingContext editingContext;
  private XTContainer currentContainer;

  public XTBaseComponent(WOContext context) {
    super(context);
  }

  private XTBaseComponent page() {
    return (XTBaseComponent) context().page();
  }

  public void setContainer(XTContainer container) {
    this.container = container;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

  /** The "container" binding where bound, else the page's container. */
  public XTContainer container() {
    return hasBinding("container") ? (XTContainer) valueForBinding("container") : page().container;
  }

  public XTContainer site() {
    return container().thePath().objectAtIndex(0);
  }

  public XTContainer currentContainer() {
    return currentContainer;
  }

  public void setCurrentContainer(XTContainer currentContainer) {
    this.currentContainer = currentContainer;
    flushCurrentContainerCaches();
  }

  public void flushCurrentContainerCaches() {
  }

  /** Visitors are anonymous. */
  public XTUser user() {
    return null;
  }

  public String languageCode() {
    return page().languageCode;
  }

  public EOEditingContext editingContext() {
    if (page().editingContext == null) {
      page().editingContext = ERXEC.newEditingContext();
    }
    return page().editingContext;
  }

  /** The URL of the container's page for that action, else its own one, in lang, else the page's language. */
  @Override
  protected String hrefForLink(Object container, Object directActionName, Object lang) {
    if (container == null) {
      return null;
    }
    XTContainer target = (XTContainer) container;
    NSArray<XTContainerAction> actions = XTContainerAction.fetchXTContainerActions(editingContext(), ERXQ.and(
        XTContainerAction.CONTAINER.is(target),
        XTContainerAction.THE_LANGUAGE_CODE.is(lang != null ? lang.toString() : languageCode()),
        XTContainerAction.THE_DIRECT_ACTION_NAME.is(directActionName != null ? directActionName.toString() : target.theDirectActionName())), null);
    return actions.isEmpty() ? null : "/" + actions.objectAtIndex(0).theURL();
  }
}
