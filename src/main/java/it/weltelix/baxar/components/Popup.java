/*
 * Popup component whose CSS class is always mfp-with-anim, with mfp-hide appended when the public
 * hide field is true.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

public class Popup extends AppComponent {

  public Popup(WOContext context) {
    super(context);
  }
  
  public String cls() {
    return new StringBuilder("mfp-with-anim").append(hide ? " mfp-hide" : "").toString();
  }
  
  public boolean hide;
  public String id;
}
