/*
 * Maps each direct-action URL to a page component through the inherited getPage. Several actions
 * share a page: section and list both render Section, while content and news both render News. The
 * three annotated actions declare "SECTION" as their valid class.
 */
package it.weltelix.baxar;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WORequest;

import it.xplants.xtro.appserver.XTDirectAction;
import it.xplants.xtro.appserver.interfaces.XTDirectActionAnnotation;
import it.weltelix.baxar.components.Contacts;
import it.weltelix.baxar.components.Main;
import it.weltelix.baxar.components.News;
import it.weltelix.baxar.components.Popup;
import it.weltelix.baxar.components.Section;
import it.weltelix.baxar.containers.ContainerFetchBy;

public class DirectAction extends XTDirectAction {
	public DirectAction(WORequest aRequest) {
		super(aRequest);
	}

	public WOActionResults defaultAction() {
		// Only this action picks the container itself. It fetches the container named "home" for
		// the current user and sets it before building Main.
		setContainer(ContainerFetchBy.name(editingContext(), "home", user()));
		return getPage(Main.class);
	}
	
	public WOActionResults viewSectionAction() {
		return getPage(Section.class);
	}
	
	public WOActionResults viewContentAction() {
		return getPage(News.class);
	}
	
	@XTDirectActionAnnotation(validClasses="SECTION")
	public WOActionResults viewListAction() {
		return getPage(Section.class);
	}
	
	@XTDirectActionAnnotation(validClasses="SECTION")
	public WOActionResults viewNewsAction() {
		return getPage(News.class);
	}
	
	@XTDirectActionAnnotation(validClasses="SECTION")
	public WOActionResults viewContactsAction() {
		return getPage(Contacts.class);
	}
	
	public WOActionResults viewPopupAction() {
		return getPage(Popup.class);
	}
}
