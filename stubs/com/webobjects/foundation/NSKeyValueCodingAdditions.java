// Stand-in for WebObjects' NSKeyValueCodingAdditions: key paths.
package com.webobjects.foundation;

public interface NSKeyValueCodingAdditions extends NSKeyValueCoding {
  Object valueForKeyPath(String keyPath);

  void takeValueForKeyPath(Object value, String keyPath);

  class Utility {
    /** Follows the path key by key; an NSKeyValueCodingAdditions object gets the rest of the path whole. */
    public static Object valueForKeyPath(Object object, String keyPath) {
      while (object != null) {
        if (object instanceof NSKeyValueCodingAdditions) {
          return ((NSKeyValueCodingAdditions) object).valueForKeyPath(keyPath);
        }
        // Arrays get no per-element lookup or @ operators here, unlike WebObjects.
        int dot = keyPath.indexOf('.');
        object = NSKeyValueCoding.Utility.valueForKey(object, dot < 0 ? keyPath : keyPath.substring(0, dot));
        if (dot < 0) {
          return object;
        }
        keyPath = keyPath.substring(dot + 1);
      }
      return null;
    }
  }
}
