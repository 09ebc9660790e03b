/*
 * Builds an img tag's src, srcset and sizes for the page container. Each uses the "maxwidth"
 * binding, 1655 when unbound. Only breakpoints below that width are included. The cached src is
 * cleared on reset.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSMutableArray;

import it.weltelix.baxar.utils.Multimedias;

import org.apache.commons.lang.StringUtils;

public class Imgset extends AppStatelessComponent {
	private String src;
	
	private static final int[] BREAKPOINTS = new int[] { 576, 1024 };
	
	public Imgset(WOContext context) {
        super(context);
    }
	
	/**
	 * True when no "wrapClass" binding is given.
	 */
	public boolean notWrap() {
		if (valueForBinding("wrapClass") == null)
			return true;
		else
			return false;
	}
	
	public String src() {
		if (src == null) {
			int mw = intValueForBinding("maxwidth", 1655);
			src = Multimedias.src(container(), languageCode(), mw, null);
		}
		return src;
	}
	
	public String srcset() {
		// With maxwidth 800 only 576 qualifies, giving "url576 576w, url800". The full-size src is
		// added last with no width descriptor.
		int mw = intValueForBinding("maxwidth", 1655);
		NSMutableArray<String> srcset = new NSMutableArray<String>();
		for (int breakpoint : BREAKPOINTS)
			if (breakpoint < mw)
				srcset.add(Multimedias.src(container(), languageCode(), breakpoint, null) + " " + breakpoint + "w");
		srcset.add(src());
		return StringUtils.join(srcset, ", ");
	}
	
	public String sizes() {
		// With maxwidth 800 this gives "(max-width: 576px) 576px, 100vw". With the default 1655,
		// both breakpoints appear before "100vw".
		int mw = intValueForBinding("maxwidth", 1655);
		NSMutableArray<String> sizes = new NSMutableArray<String>();
		for (int breakpoint : BREAKPOINTS)
			if (breakpoint < mw)
				sizes.add("(max-width: " + breakpoint + "px) " + breakpoint + "px");
		sizes.add("100vw");
		return StringUtils.join(sizes, ", ");
	}
	
	@Override
	public void reset() {
		src = null;
		super.reset();
	}
}
