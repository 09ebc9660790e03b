/*
 * Builds lightbox gallery attributes. Each item's cover is sized at width 360 and its thumbnail at
 * 100×100. A responsive list pairs one URL per breakpoint with that breakpoint's number.
 * currentSubContainer is the loop variable set from the template.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSMutableArray;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.utils.Multimedias;

import org.apache.commons.lang.StringUtils;

public class Galleries extends AppStatelessComponent {
	public XTContainer currentSubContainer;
	
	private static final int[] BREAKPOINTS = new int[] { 576, 1024, 1920 };
	
	public Galleries(WOContext context) {
        super(context);
    }
	
	public String currentCover() {
		XTContainer img = cc().first().valueForKey("multimedia");
		return Multimedias.src(img, languageCode(), 360, null);
	}
	
	public String currentLinkClass() {
		// Uses the inherited loop index, so the third item (index 2) gets "lightgallery-link
		// lightgallery-link-2".
		return "lightgallery-link lightgallery-link-" + index;
	}

	public String currentDataResponsive() {
		// One entry per breakpoint, in order: "url576 576, url1024 1024, url1920 1920". The
		// entries carry no "w" suffix.
		NSMutableArray<String> resp = new NSMutableArray<String>();
		for (int breakpoint : BREAKPOINTS)
			resp.add(Multimedias.src(currentSubContainer, languageCode(), breakpoint, null) + " " + breakpoint);
		return StringUtils.join(resp, ", ");
	}
	
	public String currentDataThumb() {
		return Multimedias.src(currentSubContainer, languageCode(), 100, 100);
	}
}
