/*
 * Home page. Each current container's behaviour string picks its layout: slider, tiles, colls or
 * hero. The "news" container is fetched by name for the user once and kept for the page's life.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.containers.ContainerFetchBy;

public class Main extends AppComponent {
	private XTContainer news;
	
	public Main(WOContext context) {
        super(context);
    }
	
	public boolean isSlider() {
		// Comparing with the literal first makes a null behaviour simply return false.
		return "slider".equals(currentContainer().theBehaviour());
	}
	
	public boolean isTiles() {
		return "tiles".equals(currentContainer().theBehaviour());
	}
	
	public boolean isColls() {
		return "colls".equals(currentContainer().theBehaviour());
	}
	
	public boolean isHero() {
		return "hero".equals(currentContainer().theBehaviour());
	}
	
	public XTContainer news() {
		if(news == null)
			news = ContainerFetchBy.name(editingContext(), "news", user());
		return news;
	}
}
