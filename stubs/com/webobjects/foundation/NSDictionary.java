// Stand-in for WebObjects' NSDictionary: a map that keeps its insertion order.
package com.webobjects.foundation;

import java.util.LinkedHashMap;

/**
 * Takes null keys and values; WebObjects' NSDictionary rejects them.
 */
public class NSDictionary<K, V> extends LinkedHashMap<K, V> {
  public NSDictionary() {
  }

  /** Pairs values and keys by index, values first as in WebObjects. */
  public NSDictionary(NSArray<V> values, NSArray<K> keys) {
    for (int i = 0; i < keys.count(); i++) {
      put(keys.objectAtIndex(i), values.objectAtIndex(i));
    }
  }

  public V objectForKey(Object key) {
    return get(key);
  }

  public NSArray<K> allKeys() {
    return new NSArray<>(keySet());
  }
}
