// Stand-in for Project Wonder's ERXArrayUtilities.
package er.extensions.foundation;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

public class ERXArrayUtilities {
  public static <T> NSArray<T> arrayMinusObject(NSArray<T> array, Object object) {
    NSMutableArray<T> rest = array.mutableClone();
    rest.removeIf(item -> item.equals(object));
    return rest.immutableClone();
  }

  public static <T> NSArray<T> arrayByRemovingFirstObject(NSArray<T> array) {
    return new NSArray<>(array.subList(Math.min(1, array.size()), array.size()));
  }

  /** Groups the objects by their value at the key path, in the order they come. */
  @SuppressWarnings("unchecked")
  public static <K, T> NSDictionary<K, NSArray<T>> arrayGroupedByKeyPath(NSArray<T> objects, String keyPath) {
    NSMutableDictionary<K, NSArray<T>> groups = new NSMutableDictionary<>();
    for (T object : objects) {
      // In this stub, objects whose value at the key path is null are grouped under a null key.
      // Project Wonder groups them under NSKeyValueCoding.NullValue.
      K key = (K) NSKeyValueCodingAdditions.Utility.valueForKeyPath(object, keyPath);
      groups.computeIfAbsent(key, k -> new NSMutableArray<>()).add(object);
    }
    return groups;
  }
}
