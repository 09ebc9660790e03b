// Stand-in for the CMS's LocalizedMultimediaContent: a container's file in one language.
package it.xplants.xtro;

public class LocalizedMultimediaContent extends LocalizedContent {
  public LocalizedMultimediaContent(String file) {
    super(file);
  }

  /** The file's URL at the width and height asked for; a null one is left out. */
  public String theFileURL(Integer width, Integer height) {
    String query = (width != null ? "&w=" + width : "") + (height != null ? "&h=" + height : "");
    return theContent() + query.replaceFirst("^&", "?");
  }
}
