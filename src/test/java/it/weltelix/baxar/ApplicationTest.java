/*
 * Starts the site on a copy of stubs/site.json and checks that the start changes each French
 * action URL's first "fre/" to "fra/" and leaves containers as they were. It then starts again on
 * the saved file and expects the file to stay byte for byte the same.
 */
package it.weltelix.baxar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;

public class ApplicationTest {
  @Test
  public void startRewritesTheFrenchUrlsOnce() throws Exception {
    TestSite.start();
    JSONObject expected = new JSONObject(Files.readString(Paths.get("stubs/site.json")));
    for (Object row : expected.getJSONArray("XTContainerAction")) {
      JSONObject action = (JSONObject) row;
      if (action.getString("theLanguageCode").equals("fre")) {
        // replaceFirst changes only the first "fre/" in the URL. This builds the expected rows
        // that the saved file is compared with.
        action.put("theURL", action.getString("theURL").replaceFirst("fre/", "fra/"));
      }
    }
    String saved = Files.readString(TestSite.store);
    JSONObject actual = new JSONObject(saved);
    assertTrue(expected.getJSONArray("XTContainerAction").similar(actual.getJSONArray("XTContainerAction")));
    assertTrue(expected.getJSONArray("XTContainer").similar(actual.getJSONArray("XTContainer")));

    TestSite.startOn(TestSite.store);
    // The file must be unchanged after a second start, so the rewrite runs only once.
    assertEquals(saved, Files.readString(TestSite.store));
  }
}
