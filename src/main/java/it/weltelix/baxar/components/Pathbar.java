/*
 * Builds a breadcrumb from the current container's path without its first entry, and tells each
 * entry whether to render as a link.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSArray;

import er.extensions.foundation.ERXArrayUtilities;

import it.xplants.xtro.XTContainer;

public class Pathbar extends AppStatelessComponent {

  public Pathbar(WOContext context) {
    super(context);
  }
  
  public NSArray<XTContainer> containerPath() {
    return ERXArrayUtilities.arrayByRemovingFirstObject(container().thePath());
  }
  
  public boolean showLink() {
    // index is an inherited field; with 3 path entries, indexes 0 and 1 give true and index 2
    // gives false, so the last entry is never linked.
    if(index + 1 < containerPath().count()) {
      return true;
    }
    return false;
  }
  
  public final int truncate = 40;
}
