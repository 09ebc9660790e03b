// Stand-in for the CMS's XTJSONObject: an org.json JSONObject.
package it.xplants.xtro.json;

import org.json.JSONObject;

public class XTJSONObject extends JSONObject {
  public XTJSONObject() {
  }

  public XTJSONObject(String json) {
    super(json);
  }
}
