/*
 * Static checks used by form handlers: HTTP method tests, blank and email tests, equality and
 * minimum length.
 */
package it.weltelix.baxar.forms;

import com.webobjects.appserver.WORequest;

import er.javamail.ERJavaMail;

import org.apache.commons.lang.StringUtils;

public class FormValidation {

  public static boolean isGetMethod(WORequest request) {
    return "get".equalsIgnoreCase(request.method());
  }
  
  public static boolean isPostMethod(WORequest request) {
    return "post".equalsIgnoreCase(request.method());
  }
  
  public static boolean isBlank(String param) {
    // The literal WONoSelectionString counts as blank, as do null, empty and whitespace-only text.
    return StringUtils.isBlank(param) || "WONoSelectionString".equals(param);
  }  
  public static boolean notBlank(String s) {
    return !isBlank(s);
  }
  
  public static boolean notEmail(String email) {
    return isBlank(email) || !ERJavaMail.sharedInstance().isValidEmail(email);
  }

  public static boolean notEquals(String firstName, String secondName) {
    // Null-safe: two nulls count as equal, so this returns false for them.
    return !StringUtils.equals(firstName, secondName);
  }
  
  public static boolean notLength(String s, int i) {
    // A null string has length 0, so notLength(null, 1) is true, while notLength("abc", 3) is
    // false.
    if(StringUtils.length(s) < i) {
      return true;
    }
    return false;
  }

}
