// Stand-in for Project Wonder's ERXAndQualifier: true where every qualifier is.
package er.extensions.qualifiers;

import com.webobjects.eocontrol.EOQualifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ERXAndQualifier extends EOQualifier {
  private final List<EOQualifier> qualifiers;

  public ERXAndQualifier(List<EOQualifier> qualifiers) {
    this.qualifiers = qualifiers;
  }

  public ERXAndQualifier and(EOQualifier... more) {
    List<EOQualifier> all = new ArrayList<>(qualifiers);
    Collections.addAll(all, more);
    return new ERXAndQualifier(all);
  }

  public boolean evaluateWithObject(Object object) {
    return qualifiers.stream().allMatch(q -> q.evaluateWithObject(object));
  }
}
