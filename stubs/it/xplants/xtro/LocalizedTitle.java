// Stand-in for the CMS's LocalizedTitle: a container's title in one language.
package it.xplants.xtro;

public class LocalizedTitle extends LocalizedContent {
  public LocalizedTitle(String title) {
    super(title);
  }
}
