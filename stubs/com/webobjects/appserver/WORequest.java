// Stand-in for WebObjects' WORequest: method, path and the form values of the query string and
// of an urlencoded body.
package com.webobjects.appserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class WORequest {
  private final String method;
  private final String uri;
  private final Map<String, String> formValues = new HashMap<>();

  /** formData holds name=value pairs joined by "&"; the first value of a name wins. */
  public WORequest(String method, String uri, String formData) {
    this.method = method;
    this.uri = uri;
    for (String pair : formData.split("&")) {
      String[] nameValue = pair.split("=", 2);
      if (!nameValue[0].isEmpty()) {
        formValues.putIfAbsent(decode(nameValue[0]), nameValue.length > 1 ? decode(nameValue[1]) : "");
      }
    }
  }

  private static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  public String method() {
    return method;
  }

  public String uri() {
    return uri;
  }

  public String stringFormValueForKey(String key) {
    return formValues.get(key);
  }
}
