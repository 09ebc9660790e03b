// Stand-in for Project Wonder's ERXLocalizer: the "key" = "value"; lines of Language.lproj/Localizable.strings.
package er.extensions.localization;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ERXLocalizer {
  /**
   * In this stub each entry must sit on one line, and escapes stay as written. Project Wonder
   * reads Localizable.strings as a property list.
   */
  private static final Pattern ENTRY = Pattern.compile("^\\s*\"(.*?)\"\\s*=\\s*\"(.*)\";\\s*$", Pattern.MULTILINE);

  private final Map<String, String> strings = new HashMap<>();

  public static ERXLocalizer localizerForLanguage(String language) {
    ERXLocalizer localizer = new ERXLocalizer();
    try (InputStream in = ERXLocalizer.class.getResourceAsStream("/" + language + ".lproj/Localizable.strings")) {
      Matcher entry = ENTRY.matcher(in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : "");
      while (entry.find()) {
        localizer.strings.put(entry.group(1), entry.group(2));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return localizer;
  }

  public String localizedStringForKey(String key) {
    return strings.get(key);
  }
}
