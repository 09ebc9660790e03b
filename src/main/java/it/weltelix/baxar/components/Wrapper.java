/*
 * Page wrapper component that exposes a two-letter language code and lazily fetches the container
 * named footer for the current user.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.containers.ContainerFetchBy;

public class Wrapper extends AppComponent {

  public Wrapper(WOContext context) {
    super(context);
  }
  
  public String lang() {
    // Keeps the first two characters, e.g. "it_IT" gives "it"; a code shorter than two characters
    // throws.
    return languageCode().substring(0, 2);
  }
  
  public XTContainer footer() {
    // Cached in the field after the first fetch; a null result is fetched again on the next call.
    if(footer == null) {
      footer = ContainerFetchBy.name(editingContext(), "footer", user());
    }
    return footer;
  }
  
  public boolean googleMapsApi;
  
  private XTContainer footer;
}
