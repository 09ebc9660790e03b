/*
 * Gives each slide of the current container its cover image, once as a background style and once
 * as an image source, both passing 1655 and the language code.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.weltelix.baxar.utils.Multimedias;

public class Slider extends AppStatelessComponent {

  public Slider(WOContext context) {
    super(context);
  }
  
  public String currentCoverStyle() {
    return Multimedias.backgroundImage(currentContainer(), languageCode(), 1655, null);
  }
  
  public String currentCoverSrc() {
    return Multimedias.src(currentContainer(), languageCode(), 1655, null);
  }
}
