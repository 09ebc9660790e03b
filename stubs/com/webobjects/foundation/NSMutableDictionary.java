// Stand-in for WebObjects' NSMutableDictionary.
package com.webobjects.foundation;

public class NSMutableDictionary<K, V> extends NSDictionary<K, V> {
  /**
   * In this stub a null key or value is stored like any other, while WebObjects' setObjectForKey
   * throws on null.
   */
  public void setObjectForKey(V value, K key) {
    put(key, value);
  }

  public NSDictionary<K, V> immutableClone() {
    return new NSDictionary<>(new NSArray<>(values()), allKeys());
  }
}
