/*
 * Builds and transforms immutable NSDictionaries. The of overloads take one to seven key-value
 * pairs, collect keys and values into two parallel NSArrays and hand them to one private builder;
 * map and filter copy the accepted entries into a new dictionary, and dissoc delegates key removal
 * to ERXDictionaryUtilities.
 */
package it.weltelix.baxar.utils;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import er.extensions.foundation.ERXDictionaryUtilities;

import java.util.function.BiPredicate;
import java.util.function.Function;

public class NSDictionaries {

  public static <K, V> NSDictionary<K, V> of(K k, V v) {
    NSArray<K> keys = NSArrays.of(k);
    NSArray<V> values = NSArrays.of(v);
    return of(keys, values);    
  }
  
  /**
   * Pairs stay aligned by position: k2 lands at index 1 in keys and v2 at index 1 in values.
   */
  public static <K, V> NSDictionary<K, V> of(K k1, V v1, K k2, V v2) {
    NSArray<K> keys = NSArrays.of(k1, k2);
    NSArray<V> values = NSArrays.of(v1, v2);
    return of(keys, values);
  }

  public static <K, V> NSDictionary<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
    NSArray<K> keys = NSArrays.of(k1, k2, k3);
    NSArray<V> values = NSArrays.of(v1, v2, v3);
    return of(keys, values);
  }
  
  public static <K, V> NSDictionary<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
    NSArray<K> keys = NSArrays.of(k1, k2, k3, k4);
    NSArray<V> values = NSArrays.of(v1, v2, v3, v4);
    return of(keys, values);
  }
  
  public static <K, V> NSDictionary<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
    NSArray<K> keys = NSArrays.of(k1, k2, k3, k4, k5);
    NSArray<V> values = NSArrays.of(v1, v2, v3, v4, v5);
    return of(keys, values);
  }
  
  public static <K, V> NSDictionary<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
    NSArray<K> keys = NSArrays.of(k1, k2, k3, k4, k5, k6);
    NSArray<V> values = NSArrays.of(v1, v2, v3, v4, v5, v6);
    return of(keys, values);
  }

  public static <K, V> NSDictionary<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6, K k7, V v7) {
    NSArray<K> keys = NSArrays.of(k1, k2, k3, k4, k5, k6, k7);
    NSArray<V> values = NSArrays.of(v1, v2, v3, v4, v5, v6, v7);
    return of(keys, values);
  }

  /**
   * NSDictionary takes values first and keys second, so the arrays are passed in that order;
   * swapping them would map values to keys.
   */
  private static <K, V> NSDictionary<K, V> of(NSArray<K> keys, NSArray<V> values) {
    return new NSDictionary<K, V>(values, keys);
  }

  /**
   * Returns the entries whose keys are not in keys, via ERXDictionaryUtilities.
   */
  public static <K, V> NSDictionary<K, V> dissoc(NSDictionary<K, V> dict, NSArray<K> keys) {
    return ERXDictionaryUtilities.dictionaryByRemovingFromDictionaryKeysInArray(dict, keys);
  }

    public static <K, V, R> NSDictionary<K, R> map(NSDictionary<K, V> dict, Function<V, R> f) {
        NSMutableDictionary<K, R> mapped = new NSMutableDictionary<>();
        for (K k : dict.allKeys()) {
            // Each value is transformed, and a null result drops its key, e.g. {a:1, b:2} with f
            // returning null for 2 gives {a:f(1)}.
            R r = f.apply(dict.get(k));
            if (r != null) {
                mapped.put(k, r);
            }
        }

        return mapped.immutableClone();
    }

    public static <K, V> NSDictionary<K, V> filter(NSDictionary<K, V> dict, BiPredicate<K, V> p) {
        NSMutableDictionary<K, V> filtered = new NSMutableDictionary<>();
        for (K k : dict.allKeys()) {
            V v = dict.get(k);
            // The predicate sees both key and value, and only the pairs it accepts are copied.
            if (p.test(k, v)) {
                filtered.put(k, v);
            }
        }

        return filtered.immutableClone();
    }


}
