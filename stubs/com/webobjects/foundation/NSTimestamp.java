// Stand-in for WebObjects' NSTimestamp: a java.util.Date.
package com.webobjects.foundation;

import java.util.Date;

public class NSTimestamp extends Date {
  public NSTimestamp(Date date) {
    super(date.getTime());
  }
}
