/*
 * Lays out an article block. It looks for a floated image among the page container's multimedia
 * children. It reads the "interleave" flag and "color" from the parent container's config. From
 * these it builds the CSS class strings for the image and body columns, the head and the body. The
 * cached image, flag and link are cleared on reset.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.json.XTJSONObject;
import it.weltelix.baxar.utils.JSONObjects;

public class Article extends AppStatelessComponent {
	public Article(WOContext context) {
        super(context);
    }
	
	/**
	 * Base column class. Width variants are made by replacing "w-50" inside this string.
	 */
	private static final String COL_CLASS = "article-col grid-col w-50 w-md-100";

	private XTContainer imgFloated;
	private Boolean interleave;
	private XTContainer link;
	
	/**
	 * Keys are tried in order: aleft, aleftlg, aright, arightlg. The first non-null wins. If none
	 * exists, the lookup repeats on every call because null is not cached.
	 */
	public XTContainer imgFloated() {
		if (imgFloated == null)
			imgFloated = c().first().valueForKey("multimedia.aleft");
		if (imgFloated == null)
			imgFloated = c().first().valueForKey("multimedia.aleftlg");
		if (imgFloated == null)
			imgFloated = c().first().valueForKey("multimedia.aright");
		if (imgFloated == null)
			imgFloated = c().first().valueForKey("multimedia.arightlg");
		return imgFloated;
	}
	
	public Boolean interleave() {
		if (interleave == null) {
			// The config comes from the parent of the page container, not from the article itself.
			XTJSONObject parentConfig = container().container().theConfigJSON(true);
			interleave = JSONObjects.getBoolean(parentConfig, "interleave");
		}
		return interleave;
	}
	
	/**
	 * The three checks look for the substrings "left", "right" and "lg" in the floated image's
	 * layout-position flag. Each returns false when there is no floated image.
	 */
	private boolean imgFloatedIsLeft() {
		if (imgFloated() != null && imgFloated().flagLayoutPosition().contains("left"))
			return true;
		return false;
	}
	
	private boolean imgFloatedIsRight() {
		if (imgFloated() != null && imgFloated().flagLayoutPosition().contains("right"))
			return true;
		return false;
	}
	
	private boolean imgFloatedIsLarge() {
		if (imgFloated() != null && imgFloated().flagLayoutPosition().contains("lg"))
			return true;
		return false;	
	}

	/**
	 * The two column widths always sum to 100. With interleave the image gets 51 and the body 49.
	 * Without interleave, a large image gets 60 and the body 40. Otherwise both get 50. Interleave
	 * wins over size. Only a right-floated image gets the extra order classes.
	 */
	public String imgFloatedCol() {
		String colClass = null;
		if (interleave()) {
			colClass = COL_CLASS.replace("w-50", "w-51");
		} else if (imgFloatedIsLarge()) {
			colClass = COL_CLASS.replace("w-50", "w-60");
		} else {
			colClass = COL_CLASS;
		}
		return colClass + (imgFloatedIsRight() ? " grid-flex-order-1 grid-flex-order-md-0" : "");
	}

	public String bodyFloatedCol() {
		String colClass = null;
		if (interleave()) {
			colClass = COL_CLASS.replace("w-50", "w-49");
		} else if (imgFloatedIsLarge()) {
			colClass = COL_CLASS.replace("w-50", "w-40");
		} else {
			colClass = COL_CLASS;
		}
		return colClass;
	}
	
	/**
	 * True when there is no floated image, so no two-column grid is needed.
	 */
	public boolean notGrid() {
		if (imgFloated() == null) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean notBody() {
		// True only when both the title and the content fields are null.
		if (c().fields().title == null && c().fields().content == null) {
			return true;
		} else {
			return false;
		}
	}
	
	public String bodyClass() {
		// For example, a multimedia child plus a left float gives "article-body article-center
		// article-padding-left".
		return "article-body" + (c().first().valueForKey("multimedia") != null ? " article-center" : "") + (imgFloatedIsLeft() ? " article-padding-left" : "") + (imgFloatedIsRight() ? " article-padding-right" : "");
	}
	
	public String headClass() {
		// With a floated image the head uses "typo-head2"; otherwise it uses "typo-head1".
		return "article-head typo-head" + (imgFloated() != null ? "2" : "1");
	}
	
	public String headStyle() {
		XTJSONObject parentConfig = container().container().theConfigJSON(true);
		// A color of "#c00" yields "color:#c00;". With no color, null is returned.
		final String color = JSONObjects.getString(parentConfig, "color");
		return color != null ? "color:" + color + ";" : null;
	}
	
	public String titleElem() {
		// Gives "h1" only when an "index" binding exists and equals 0. A missing binding gives
		// "h2".
		return hasBinding("index") && intValueForBinding("index", 0) == 0 ? "h1" : "h2";
	}
	
	public XTContainer link() {
		if (link == null)
			link = (XTContainer) valueForBinding("link");
		return link;
	}
	
	@Override
	public void reset() {
		interleave = null;
		imgFloated = null;
		link = null;
		super.reset();
	}
}
