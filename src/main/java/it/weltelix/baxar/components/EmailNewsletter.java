/*
 * Newsletter email; sender, recipient and subject all come from EmailComponent.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

public class EmailNewsletter extends EmailComponent {
    public EmailNewsletter(WOContext context) {
        super(context);
    }
}
