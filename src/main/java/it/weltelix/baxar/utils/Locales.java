/*
 * Maps the codes ita and eng to Java locales, falling back to English for any other code.
 */
package it.weltelix.baxar.utils;

import com.webobjects.foundation.NSDictionary;

import java.util.Locale;

public class Locales {

  public static Locale get(String lang) {
    String key = LOCALES_MAP.containsKey(lang) ? lang : "eng";
    return LOCALES_MAP.get(key);
  }
 
  private final static NSDictionary<String, Locale> LOCALES_MAP = NSDictionaries.of(
      "ita", Locale.ITALIAN,
      "eng", Locale.ENGLISH
  );
  
}
