// Stand-in for WebObjects' EOGenericRecord: one row of the in-memory store. Key-value coding
// takes a method or public field of the record first, then the row's value.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSKeyValueCoding;

import org.json.JSONObject;

public class EOGenericRecord implements NSKeyValueCoding {
  JSONObject row;
  EOEditingContext editingContext;

  public EOGenericRecord() {
    this(new JSONObject());
  }

  protected EOGenericRecord(JSONObject row) {
    this.row = row;
  }

  public EOEditingContext editingContext() {
    return editingContext;
  }

  public Object storedValueForKey(String key) {
    return row.opt(key);
  }

  public void takeStoredValueForKey(Object value, String key) {
    row.put(key, value);
  }

  public Object valueForKey(String key) {
    try {
      return NSKeyValueCoding.DefaultImplementation.valueForKey(this, key);
    } catch (NSKeyValueCoding.UnknownKeyException e) {
      return storedValueForKey(key);
    }
  }

  public void takeValueForKey(Object value, String key) {
    takeStoredValueForKey(value, key);
  }

  /** The same row is the same record, whichever fetch made it. */
  @Override
  public boolean equals(Object other) {
    return other instanceof EOGenericRecord && ((EOGenericRecord) other).row == row;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(row);
  }
}
