/*
 * Formats the current container's date for the page language, and returns that container from
 * exclude() only when it is content, else null.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.utils.Dates;

public class News extends AppComponent {

  public News(WOContext context) {
    super(context);
  }

  public String prettyDate() {
    return Dates.pretty(container(), languageCode());
  }
  
  public XTContainer exclude() {
    return container().isContent() ? container() : null;
  }
}
