/*
 * Stateless counterpart of AppComponent. It offers the same lazily built ContainerWrap objects for
 * the site, the page container and the current container, plus cached JSON configs. Because
 * stateless instances are reused, reset() clears the cached values between uses.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.extensions.XTStatelessComponent;
import it.xplants.xtro.json.XTJSONObject;
import it.weltelix.baxar.containers.ContainerWrap;

public abstract class AppStatelessComponent extends XTStatelessComponent {
	public AppStatelessComponent(WOContext context) {
        super(context);
    }
    
	private ContainerWrap s;
    private ContainerWrap c;
    private ContainerWrap cc;
	
	public ContainerWrap s() {
		if (s == null)
			s = new ContainerWrap(site(), user(), languageCode());
		return s;
	}
	
    
    public ContainerWrap c() {
		if (c == null)
			c = new ContainerWrap(container(), user(), languageCode());
		return c;
	}
	
    public ContainerWrap cc() {
		if (cc == null)
			cc = new ContainerWrap(currentContainer(), user(), languageCode());
		return cc;
	}
	
    private XTJSONObject config;
	private XTJSONObject currentConfig;
    
    public XTJSONObject config() {
    	if (config == null)
    		config = container().theConfigJSON(true);
    	return config;
    }
    
	public XTJSONObject currentConfig() {
		if (currentConfig == null)
			currentConfig = currentContainer().theConfigJSON(true);
		return currentConfig;
	}

	/**
	 * Runs when a use of the instance ends. Clearing here makes the next use rebuild the wrappers
	 * and page config from its own context.
	 */
	@Override
	public void reset() {
        s = null;
        c = null;
        cc = null;
        config = null;
		super.reset();
	}
	
	@Override
	public void flushCurrentContainerCaches() {
		// Lets loops over containers drop the wrapper and config of the previous current
		// container.
		cc = null;
		currentConfig = null;
		super.flushCurrentContainerCaches();
	}
}
