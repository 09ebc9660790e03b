// Stand-in for WebObjects' key-value coding: a key is a public no-argument method, then a public field.
package com.webobjects.foundation;

import java.lang.reflect.Method;

public interface NSKeyValueCoding {
  /** Marks a null value where null cannot be stored. */
  Object NullValue = new Object();

  Object valueForKey(String key);

  void takeValueForKey(Object value, String key);

  class UnknownKeyException extends RuntimeException {
    public UnknownKeyException(Object object, String key) {
      super("No key \"" + key + "\" on " + object.getClass().getName());
    }
  }

  class DefaultImplementation {
    public static Object valueForKey(Object object, String key) {
      try {
        // Only a public no-argument method named after the key is tried in this stub, then a
        // public field of that name. WebObjects' key-value coding also looks for prefixed
        // accessors such as getKey and _key.
        return object.getClass().getMethod(key).invoke(object);
      } catch (NoSuchMethodException e) {
        try {
          return object.getClass().getField(key).get(object);
        } catch (NoSuchFieldException f) {
          throw new UnknownKeyException(object, key);
        } catch (IllegalAccessException f) {
          throw new IllegalStateException(f);
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }

    /** Calls setKey(value) where there is one, else sets the public field. */
    public static void takeValueForKey(Object object, Object value, String key) {
      String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
      try {
        for (Method m : object.getClass().getMethods()) {
          if (m.getName().equals(setter) && m.getParameterCount() == 1) {
            m.invoke(object, value);
            return;
          }
        }
        object.getClass().getField(key).set(object, value);
      } catch (NoSuchFieldException e) {
        throw new UnknownKeyException(object, key);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  class Utility {
    public static Object valueForKey(Object object, String key) {
      return object instanceof NSKeyValueCoding ? ((NSKeyValueCoding) object).valueForKey(key)
          : DefaultImplementation.valueForKey(object, key);
    }
  }
}
