// Stand-in for Project Wonder's ERXKeyValueQualifier: a test of the value at a key path.
package er.extensions.qualifiers;

import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSKeyValueCodingAdditions;

import er.extensions.eof.ERXQ;

import java.util.function.Predicate;

public class ERXKeyValueQualifier extends EOQualifier {
  private final String keyPath;
  private final Predicate<Object> test;

  public ERXKeyValueQualifier(String keyPath, Predicate<Object> test) {
    this.keyPath = keyPath;
    this.test = test;
  }

  public ERXAndQualifier and(EOQualifier... qualifiers) {
    return ERXQ.and(this).and(qualifiers);
  }

  public boolean evaluateWithObject(Object object) {
    return test.test(NSKeyValueCodingAdditions.Utility.valueForKeyPath(object, keyPath));
  }
}
