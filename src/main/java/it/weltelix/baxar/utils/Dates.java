/*
 * Renders a container's frontend date as three HTML spans: two-digit day with a slash, the
 * locale's short month name with a period, and four-digit year.
 */
package it.weltelix.baxar.utils;

import com.webobjects.foundation.NSTimestamp;

import it.xplants.xtro.XTContainer;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Dates {
  public static String pretty(XTContainer c, String lc) {
    NSTimestamp date = c.dateFrontend();
    // Unknown language codes fall back to English through Locales.
    Locale locale = Locales.get(lc);
    SimpleDateFormat df = new SimpleDateFormat("dd", locale);
    SimpleDateFormat mf = new SimpleDateFormat("MMM", locale);
    SimpleDateFormat yf = new SimpleDateFormat("yyyy", locale);
    return new StringBuilder("<span>")
        .append(df.format(date))
        .append("/</span>")
        .append("<span>")
        .append(mf.format(date))
        .append(".</span>")
        .append("<span>")
        .append(yf.format(date))
        .append("</span>")
        .toString();
  }
}
