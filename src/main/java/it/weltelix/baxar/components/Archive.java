/*
 * Lists the news items of the page container for an archive block. items() fetches the matching
 * children newest first, applies the "limit" binding, removes the optional "exclude" container and
 * caches the result until reset(). The per-item helpers read the current item's cover image and
 * pretty date.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSArray;

import er.extensions.foundation.ERXArrayUtilities;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.utilities.XTS;
import it.weltelix.baxar.containers.ContainerFluentFetch;
import it.weltelix.baxar.containers.ContainerFluentQual;
import it.weltelix.baxar.utils.Dates;
import it.weltelix.baxar.utils.Multimedias;

public class Archive extends AppStatelessComponent {
	private NSArray<XTContainer> items;
	
	public Archive(WOContext context) {
        super(context);
    }	
	
	/**
	 * An "inHome" binding of true gives "archive archive-home"; anything else gives "archive
	 * archive-news".
	 */
	public String cls() {
		return "archive archive-" + (booleanValueForBinding("inHome") ? "home" : "news");
	}
	
	/**
	 * Fetches results according to the following qualifiers:
	 * 
	 * 1. THE_PARENT like CONTAINER
	 * 2. THE_CLASS = 'Content'
	 * 3. THE_POSITION = 'Center'
	 * 
	 */
	public NSArray<XTContainer> items() {
		if (items == null) {	
			ContainerFluentQual qual = ContainerFluentQual.where()
					.user(user()).parent(container())
					.klass("Content")
					.position("Center");
			items = ContainerFluentFetch.where(qual)
					.sort(XTS.dateDescs())
					.limit(intValueForBinding("limit", 0))
					.get(editingContext());
			XTContainer exclude = (XTContainer) valueForBinding("exclude");
			// Removal happens after the limit: with limit 3 and the excluded item among those
			// three, only two are shown.
			if (exclude != null) {
				items = ERXArrayUtilities.arrayMinusObject(items, exclude);
			}
		}
		return items;
	}
	
	public String currentCover() {
		// The cover is the current item's first "multimedia" child, sized for width 640.
		XTContainer img = cc().first().valueForKey("multimedia");
		return Multimedias.src(img, languageCode(), 640, null);
	}
	
	public String currentDate() {
		return Dates.pretty(currentContainer(), languageCode());
	}
	
	/**
	 * Drops the cached list so the next use of this shared instance fetches for its own container.
	 */
	@Override
	public void reset() {
		items = null;
		super.reset();
	}
}
