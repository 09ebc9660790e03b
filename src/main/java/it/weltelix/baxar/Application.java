/*
 * Starts the application and, when it is constructed, rewrites stored container actions whose
 * language code is "fre" and whose URL begins with "fre/", so the prefix becomes "fra/". All
 * changes are saved once, in a new editing context.
 */
package it.weltelix.baxar;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import er.extensions.appserver.ERXApplication;
import er.extensions.eof.ERXEC;
import er.extensions.qualifiers.ERXAndQualifier;

import it.xplants.xtro.XTContainerAction;
import it.xplants.xtro.appserver.XTApplication;

public class Application extends XTApplication {
	public static void main(String[] argv) {
		ERXApplication.main(argv, Application.class);
	}
	
	public Application() {
		fixFrenchUrls();
	}
	
	private void fixFrenchUrls() {
		EOEditingContext ec = ERXEC.newEditingContext();
		ERXAndQualifier qual = XTContainerAction.THE_LANGUAGE_CODE.is("fre")
				.and(XTContainerAction.THE_URL.startsWith("fre/"));
		NSArray<XTContainerAction> actions = XTContainerAction.fetchXTContainerActions(ec, qual, null);
		// Saves only when something matched. After a run, no URL still begins with "fre/", so
		// later startups fetch nothing and save nothing.
		if (actions.count() > 0) {
			for (XTContainerAction action : actions) {
				String url = action.theURL();
				// The URL always begins with "fre/", so only that leading prefix changes:
				// "fre/news/fre/x" becomes "fra/news/fre/x".
				action.setTheURL(url.replaceFirst("fre/", "fra/"));
			}
			ec.saveChanges();
		}
	}
}
