// Stand-in for WebObjects' EOGenericRecord: one row of the in-memory store. Key-value coding
// takes a public method of the record first, then the row's value.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSKeyValueCoding;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class EOGenericRecord implements NSKeyValueCoding {
  /** The names of each record class's public no-argument methods. */
  private static final ClassValue<Set<String>> METHOD_KEYS = new ClassValue<>() {
    @Override
    protected Set<String> computeValue(Class<?> recordClass) {
      return Arrays.stream(recordClass.getMethods()).filter(m -> m.getParameterCount() == 0).map(Method::getName)
          .collect(Collectors.toSet());
    }
  };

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
    return METHOD_KEYS.get(getClass()).contains(key) ? NSKeyValueCoding.DefaultImplementation.valueForKey(this, key)
        : storedValueForKey(key);
  }

  public void takeValueForKey(Object value, String key) {
    // NSKeyValueCoding calls a set method first where one exists. Here the value always goes
    // straight into the row.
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
