// Stand-in for WebObjects' NSRange: a location and a length.
package com.webobjects.foundation;

public class NSRange {
  private final int location;
  private final int length;

  /**
   * Negative values pass here; WebObjects' NSRange throws.
   */
  public NSRange(int location, int length) {
    this.location = location;
    this.length = length;
  }

  public int location() {
    return location;
  }

  public int length() {
    return length;
  }
}
