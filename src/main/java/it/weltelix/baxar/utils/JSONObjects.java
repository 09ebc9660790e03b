package it.weltelix.baxar.utils;

import it.xplants.xtro.json.XTJSONObject;

public class JSONObjects {

  /**
   * Never null: an absent key gives false.
   */
  public static Boolean getBoolean(XTJSONObject json, String key) {
    return json.optBoolean(key);
  }

  /**
   * Null where the key is absent.
   */
  public static String getString(XTJSONObject json, String key) {
    return json.optString(key, null);
  }
}
