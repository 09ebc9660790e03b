/*
 * Hero banner whose cover is the page container's first "multimedia" child, sized at width 1655.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.utils.Multimedias;

public class Hero extends AppStatelessComponent {
    public Hero(WOContext context) {
        super(context);
    }
    
	public String coverSrc() {
		XTContainer img = c().first().valueForKey("multimedia");
		return Multimedias.src(img, languageCode(), 1655, null);
	}
}
