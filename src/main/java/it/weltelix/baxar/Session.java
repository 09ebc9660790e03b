/*
 * Session class for the application; it adds nothing to the XTSession it inherits.
 */
package it.weltelix.baxar;

import it.xplants.xtro.appserver.XTSession;

public class Session extends XTSession {	
}
