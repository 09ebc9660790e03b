// Stand-in for Project Wonder's ERXOrQualifier: true where any qualifier is, so an empty one never is.
package er.extensions.qualifiers;

import com.webobjects.eocontrol.EOQualifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ERXOrQualifier extends EOQualifier {
  private final List<EOQualifier> qualifiers;

  public ERXOrQualifier(List<EOQualifier> qualifiers) {
    this.qualifiers = qualifiers;
  }

  public ERXOrQualifier or(EOQualifier... more) {
    List<EOQualifier> all = new ArrayList<>(qualifiers);
    Collections.addAll(all, more);
    return new ERXOrQualifier(all);
  }

  public boolean evaluateWithObject(Object object) {
    return qualifiers.stream().anyMatch(q -> q.evaluateWithObject(object));
  }
}
