/*
 * Resolves a container's localized title, subtitle, introduction, content and external link once,
 * at construction, into five final strings. The private fields() method puts into a dictionary
 * only the values that have content, and the constructor reads each key back. Any field without
 * content therefore ends up null rather than an empty string.
 */
package it.weltelix.baxar.containers;

import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import it.xplants.xtro.LocalizedContent;
import it.xplants.xtro.LocalizedTitle;
import it.xplants.xtro.XTContainer;
import it.xplants.xtro.appserver.tools.AppSupport;

import org.apache.commons.lang.StringUtils;

public class ContainerFields {

  public final String title;
  public final String subtitle;
  public final String intro;
  public final String content;
  public final String link;

  public ContainerFields(XTContainer container, String languageCode) {
    // Passes both the requested language and the main language code to the container's localized
    // lookups.
    NSDictionary<String, String> fields = fields(container, languageCode, AppSupport.MAIN_LANGUAGE_CODE);

    this.title = fields.objectForKey(TITLE_KEY);
    this.subtitle = fields.objectForKey(SUBTITLE_KEY);
    this.intro = fields.objectForKey(INTRO_KEY);
    this.content = fields.objectForKey(CONTENT_KEY);
    this.link = fields.objectForKey(LINK_KEY);
  }

  private NSDictionary<String, String> fields(XTContainer cont, String lc, String mlc) {
    NSMutableDictionary<String, String> dict = new NSMutableDictionary<>();

    LocalizedTitle title = cont.title(lc, mlc);
    // A title without content adds no key, so objectForKey later returns null for it.
    if (title.hasContent()) {
      dict.setObjectForKey(title.theContent(), TITLE_KEY);
    }

    LocalizedTitle subtitle = cont.subtitle(lc, mlc);
    if (subtitle.hasContent()) {
      dict.setObjectForKey(subtitle.theContent(), SUBTITLE_KEY);
    }

    LocalizedContent intro = cont.introduction(lc, mlc);
    if (intro.hasContent()) {
      dict.setObjectForKey(intro.theContent(), INTRO_KEY);
    }

    LocalizedContent content = cont.content(lc, mlc);
    if (content.hasContent()) {
      dict.setObjectForKey(content.theContent(), CONTENT_KEY);
    }

    // The external URL is read for the requested language only; blank or whitespace-only values
    // are dropped like missing ones.
    String link = cont.theExternalURL(lc);
    if (StringUtils.isNotBlank(link)) {
      dict.setObjectForKey(link, LINK_KEY);
    }

    return dict.immutableClone();
  }

  /**
   * These keys only carry values from fields() to the constructor inside this class.
   */
  private static final String TITLE_KEY = "title";
  private static final String SUBTITLE_KEY = "subtitle";
  private static final String INTRO_KEY = "intro";
  private static final String CONTENT_KEY = "content";
  private static final String LINK_KEY = "link";
}
