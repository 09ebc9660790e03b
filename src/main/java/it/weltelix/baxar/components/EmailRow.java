/*
 * Stateless component with no Java logic; it only extends ERXStatelessComponent.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXStatelessComponent;

public class EmailRow extends ERXStatelessComponent {
    public EmailRow(WOContext context) {
        super(context);
    }
}
