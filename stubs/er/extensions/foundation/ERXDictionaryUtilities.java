// Stand-in for Project Wonder's ERXDictionaryUtilities.
package er.extensions.foundation;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

public class ERXDictionaryUtilities {
  public static <K, V> NSDictionary<K, V> dictionaryByRemovingFromDictionaryKeysInArray(NSDictionary<K, V> dictionary, NSArray<K> keys) {
    NSMutableDictionary<K, V> rest = new NSMutableDictionary<>();
    rest.putAll(dictionary);
    rest.keySet().removeAll(keys);
    return rest.immutableClone();
  }
}
