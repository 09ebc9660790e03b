/*
 * Stateless footer component relying entirely on inherited helpers.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

public class Footer extends AppStatelessComponent {
	public Footer(WOContext context) {
        super(context);
    }
}
