// Stand-in for Project Wonder's ERXKey: a key path and the qualifiers on it. String equality ignores
// case, as the site's database collation does.
package er.extensions.eof;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.qualifiers.ERXKeyValueQualifier;

import java.util.Date;
import java.util.Objects;

public class ERXKey<T> {
  private final String key;

  public ERXKey(String key) {
    this.key = key;
  }

  public String key() {
    return key;
  }

  public <U> ERXKey<U> dot(ERXKey<U> next) {
    return new ERXKey<>(key + "." + next.key);
  }

  public ERXKeyValueQualifier is(T value) {
    return new ERXKeyValueQualifier(key, v -> same(v, value));
  }

  public ERXKeyValueQualifier in(NSArray<T> values) {
    return new ERXKeyValueQualifier(key, v -> values.stream().anyMatch(value -> same(v, value)));
  }

  public ERXKeyValueQualifier startsWith(String prefix) {
    return new ERXKeyValueQualifier(key, v -> v instanceof String && ((String) v).regionMatches(true, 0, prefix, 0, prefix.length()));
  }

  public ERXKeyValueQualifier greaterThanOrEqualTo(T value) {
    return new ERXKeyValueQualifier(key, v -> v instanceof Comparable && ((Comparable<Object>) v).compareTo(value) >= 0);
  }

  public ERXKeyValueQualifier before(NSTimestamp date) {
    return new ERXKeyValueQualifier(key, v -> v instanceof Date && ((Date) v).before(date));
  }

  private static boolean same(Object a, Object b) {
    return a instanceof String && b instanceof String ? ((String) a).equalsIgnoreCase((String) b) : Objects.equals(a, b);
  }
}
