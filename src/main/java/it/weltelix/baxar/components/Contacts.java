/*
 * Contact page whose address comes from the page container's first "address" child. It is cached
 * for the component's life, since this stateful component has no reset.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTAddress;

public class Contacts extends AppComponent {
	private XTAddress address;
	
	public Contacts(WOContext context) {
        super(context);
    }
	
	public XTAddress address() {
		if (address == null)
			address = c().first().valueForKey("address").address();
		return address;
	}
}
