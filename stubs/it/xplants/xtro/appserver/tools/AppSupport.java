// Stand-in for the CMS's AppSupport: the main language, and the settings AdminEmail and EmailSubjectPrefix.
package it.xplants.xtro.appserver.tools;

public class AppSupport {
  public static final String MAIN_LANGUAGE_CODE = "ita";

  public static String MainLanguageCode() {
    return MAIN_LANGUAGE_CODE;
  }

  public static String AdminEmail() {
    return System.getProperty("AdminEmail");
  }

  public static String EmailSubjectPrefix() {
    return System.getProperty("EmailSubjectPrefix");
  }
}
