/*
 * Builds the values for one tile: a tile whose first entry has a multimedia value becomes a video
 * tile opened through the viewPopup action, and any other tile links to the current container.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import it.xplants.xtro.XTContainer;
import it.weltelix.baxar.utils.JSONObjects;
import it.weltelix.baxar.utils.Multimedias;

public class Tiles extends AppStatelessComponent {

  public Tiles(WOContext context) {
    super(context);
  }
  
  public boolean hasVideo() {
    // The getters below all branch on this check, which re-reads cc().first() on each call.
    return cc().first().valueForKey("multimedia") != null;
  }
  
  private boolean coverSmall() {
    return "sm".equals(JSONObjects.getString(currentConfig(), "cover"));
  }
  
  public String currentAction() {
    return hasVideo() ? "viewPopup" : null;
  }
  
  public XTContainer currentDest() {
    // With a video the destination is that multimedia value; otherwise it is the current container
    // itself.
    return hasVideo() ? cc().first().valueForKey("multimedia") : currentContainer();
  }
  
  public String currentInnerClass() {
    // Example: video with cover "sm" gives "tiles-grid-inner tiles-grid-inner-video
    // tiles-grid-inner-video-sm"; no video gives "tiles-grid-inner tiles-grid-inner-link".
    return new StringBuilder("tiles-grid-inner tiles-grid-inner-").append(hasVideo() ? "video" : "link").append(hasVideo() && coverSmall() ? " tiles-grid-inner-video-sm" : "").toString();
  }
  
  public String currentLinkClass() {
    return new StringBuilder("tiles-grid-link bg-cover hover-cover lozad").append(hasVideo() ? " magnific-popup-ajax" : "").toString();
  }
  
  public String currentCover() {
    return Multimedias.src(currentContainer(), languageCode(), 1024, null);
  }
}
