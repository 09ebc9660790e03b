/*
 * Shows a collections block. It builds cover URLs at width 1024 for the current container and
 * fetches the container named "collections" for the current user once per use. reset() clears that
 * container.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.containers.ContainerFetchBy;
import it.weltelix.baxar.utils.Multimedias;

public class Colls extends AppStatelessComponent {
	private XTContainer collections;
	
	public Colls(WOContext context) {
        super(context);
    }
	
	public String currentCover() {
		return Multimedias.src(currentContainer(), languageCode(), 1024, null);
	}
	
	public XTContainer collections() {
		if (collections == null)
    		collections = ContainerFetchBy.name(editingContext(), "collections", user());
		return collections;
	}
	
	@Override
	public void reset() {
		collections = null;
		super.reset();
	}
}
