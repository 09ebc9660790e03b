// Stand-in for WebObjects' NSArray: an ordered list, with the members that baxar calls.
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Mutable and takes nulls; WebObjects' NSArray does neither.
 */
public class NSArray<E> extends ArrayList<E> {
  @SafeVarargs
  public NSArray(E... objects) {
    super(Arrays.asList(objects));
  }

  public NSArray(Collection<? extends E> objects) {
    super(objects);
  }

  public int count() {
    return size();
  }

  public E objectAtIndex(int index) {
    return get(index);
  }

  public NSMutableArray<E> mutableClone() {
    return new NSMutableArray<>(this);
  }

  public NSArray<E> immutableClone() {
    return new NSArray<>(this);
  }
}
