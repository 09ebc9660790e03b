// Stand-in for the CMS's XTAddress: the address of a container; its fields (theStreet, theZipCode,
// theCity, theCountry, thePhone, theEmail) are read by key-value coding.
package it.xplants.xtro;

import com.webobjects.eocontrol.EOGenericRecord;

import org.json.JSONObject;

public class XTAddress extends EOGenericRecord {
  XTAddress(JSONObject row) {
    super(row);
  }
}
