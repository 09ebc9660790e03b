/*
 * Base for stateful page components. It lazily wraps the site, the page container and the current
 * container in ContainerWrap objects, each with the user and language code. It also caches the
 * JSON configs of the page container and the current container. All of these live as long as the
 * component, except the current-container pair.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.extensions.XTBaseComponent;
import it.xplants.xtro.json.XTJSONObject;
import it.weltelix.baxar.containers.ContainerWrap;

public abstract class AppComponent extends XTBaseComponent {
	public AppComponent(WOContext context) {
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
	 * Clears only the current-container wrapper and config, so the next current container is
	 * wrapped again. The site, page-container wrappers and page config stay cached.
	 */
	@Override
	public void flushCurrentContainerCaches() {
		cc = null;
		currentConfig = null;
		super.flushCurrentContainerCaches();
	}
}
