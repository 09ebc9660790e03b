// Stand-in for the CMS's XTS: the sort orderings of containers.
package it.xplants.xtro.utilities;

import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

public class XTS {
  public static NSArray<EOSortOrdering> posAscs() {
    return new NSArray<>(new EOSortOrdering("thePosition", true));
  }

  /** Newest first. */
  public static NSArray<EOSortOrdering> dateDescs() {
    return new NSArray<>(new EOSortOrdering("thePublishedDate", false));
  }
}
