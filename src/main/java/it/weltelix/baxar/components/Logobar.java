/*
 * Stateless logo bar relying entirely on inherited helpers.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

public class Logobar extends AppStatelessComponent {
    
	public Logobar(WOContext context) {
        super(context);
    }
}
