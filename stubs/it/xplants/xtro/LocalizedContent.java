// Stand-in for the CMS's LocalizedContent: a container's text in one language.
package it.xplants.xtro;

public class LocalizedContent {
  private final String content;

  public LocalizedContent(String content) {
    this.content = content;
  }

  public boolean hasContent() {
    return content != null && !content.isEmpty();
  }

  public String theContent() {
    return content;
  }
}
