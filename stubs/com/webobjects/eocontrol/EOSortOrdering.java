// Stand-in for WebObjects' EOSortOrdering: a key and a direction; nulls sort first.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCoding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EOSortOrdering {
  private final String key;
  private final boolean ascending;

  /**
   * The direction is a boolean here. In WebObjects the constructor takes a selector such as
   * CompareAscending.
   */
  public EOSortOrdering(String key, boolean ascending) {
    this.key = key;
    this.ascending = ascending;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static <T> List<T> sortedArrayUsingKeyOrderArray(List<T> objects, NSArray<EOSortOrdering> orderings) {
    Comparator<T> all = (a, b) -> 0;
    for (EOSortOrdering o : orderings != null ? orderings : new NSArray<EOSortOrdering>()) {
      Comparator<Comparable> order = Comparator.nullsFirst(Comparator.naturalOrder());
      Comparator<T> byKey = Comparator.comparing(t -> (Comparable) NSKeyValueCoding.Utility.valueForKey(t, o.key), order);
      all = all.thenComparing(o.ascending ? byKey : byKey.reversed());
    }
    List<T> sorted = new ArrayList<>(objects);
    sorted.sort(all);
    return sorted;
  }
}
