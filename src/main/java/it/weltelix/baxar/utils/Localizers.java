/*
 * Maps the codes ita and eng to ERXLocalizer instances, answering the English localizer for any
 * other code.
 */
package it.weltelix.baxar.utils;

import com.webobjects.foundation.NSDictionary;

import er.extensions.localization.ERXLocalizer;

public class Localizers {
  
  public static ERXLocalizer get(String lang) {
    String key = LOCALIZERS_MAP.containsKey(lang) ? lang : "eng";
    return LOCALIZERS_MAP.get(key);
  }

  /**
   * Both localizers are looked up once, when the class initialises.
   */
  private final static NSDictionary<String, ERXLocalizer> LOCALIZERS_MAP = NSDictionaries.of(
      "ita", ERXLocalizer.localizerForLanguage("Italian"),
      "eng", ERXLocalizer.localizerForLanguage("English")
  );
}
