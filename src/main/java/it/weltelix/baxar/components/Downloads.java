/*
 * Stateless component with no logic beyond the container helpers it inherits.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

public class Downloads extends AppStatelessComponent {
    
	public Downloads(WOContext context) {
        super(context);
    }
}
