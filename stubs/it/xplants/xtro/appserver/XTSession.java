// Stand-in for the CMS's XTSession: the site keeps no session state.
package it.xplants.xtro.appserver;

public class XTSession {
}
