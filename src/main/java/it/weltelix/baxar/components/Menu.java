/*
 * Builds the menu's CSS classes. Transition delays grow by 5 per position, and a link is marked
 * active when it lies on the page container's path. The language list shows "fre" as "fra". The
 * public fields are loop variables set from the template.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSArray;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.utils.NSArrays;

public class Menu extends AppStatelessComponent {
	
	public Menu(WOContext context) {
        super(context);
    }
	
	public XTContainer currentSubContainer;
	public int currentSubIndex;
	
	
	public String transition1Class() {
		// The inherited loop index spaces top items: index 3 gives 40 + 15 = 55, so "delay-055".
		final int delay = 40 + index * 5;
		return "tr-level-1 anim-fade-left duration-020 delay-0" + delay; 	
	}
	
	public String level1Class() {
		return currentLinkClass(currentContainer(), 1);
	}
	
	public String transition2Class() {
		// Second-level items start at 10: sub-index 2 gives "delay-020".
		final int delay = 10 + currentSubIndex * 5;
		return "tr-level-2 anim-fade-left duration-020 delay-0" + delay;
	}
	
	public String level2Class() {
		return currentLinkClass(currentSubContainer, 2);
	}
	
	private String currentLinkClass(XTContainer c, int level) {
		// A link is active when its container lies on the page container's path, so ancestors are
		// highlighted too.
		return "link-text a-level-" + level + (
				container().thePath().contains(c) ? " active" : ""
		);
	}

	private static final NSArray<String> LANGS = NSArrays.of("ita", "eng", "fre", "deu", "esp");
	public final NSArray<String> langs = LANGS;
	public String currentLang;
	
	public String langTransition1Class() {
		// Starts the language entry after the section children: with 4 sections the delay is 60.
		int n = s().children().valueForKey("section").count();
		final int delay = 40 + n * 5;
		return "tr-level-1 anim-fade-left duration-020 delay-0" + delay; 	
	}
	
	public String selectedLangString() {
		return formattedLangString(languageCode());
	}

	public String currentLangClass() {
		return "link-text a-level-2 " + (currentLang.equals(languageCode()) ? " active" : "");
	}
	
	public String currentLangString() {
		return formattedLangString(currentLang);
	}

	private String formattedLangString(String lang) {
		// Only "fre" is shown differently, as "fra"; every other code is unchanged.
		return "fre".equals(lang) ? "fra" : lang;
	}

}
