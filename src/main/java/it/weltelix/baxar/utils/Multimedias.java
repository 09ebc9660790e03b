/*
 * Turns an image container into a localized file URL, or into a CSS background-image declaration
 * built around that URL.
 */
package it.weltelix.baxar.utils;

import it.xplants.xtro.LocalizedMultimediaContent;
import it.xplants.xtro.XTContainer;
import it.xplants.xtro.appserver.tools.AppSupport;

public class Multimedias {

  public static String backgroundImage(XTContainer img, String lc, Integer w, Integer h) {
    String src = src(img, lc, w, h);
    return src != null ? new StringBuilder("background-image:url(").append(src).append(");").toString() : null;
  }
  
  public static String src(XTContainer img, String lc, Integer w, Integer h) {
    // No URL for a missing or embedded container, and backgroundImage then returns null as well.
    if(img == null  ||  img.flagEmbed()) {
      return null;
    }
    LocalizedMultimediaContent multimedia = img.multimedia(lc, AppSupport.MainLanguageCode());
    return multimedia != null ? multimedia.theFileURL(w, h) : null;
  }
  
}
