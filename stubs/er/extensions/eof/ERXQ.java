// Stand-in for Project Wonder's ERXQ: AND and OR of qualifiers.
package er.extensions.eof;

import com.webobjects.eocontrol.EOQualifier;

import er.extensions.qualifiers.ERXAndQualifier;
import er.extensions.qualifiers.ERXOrQualifier;

import java.util.List;

public class ERXQ {
  public static ERXAndQualifier and(EOQualifier... qualifiers) {
    return new ERXAndQualifier(List.of(qualifiers));
  }

  public static ERXOrQualifier or(EOQualifier... qualifiers) {
    return new ERXOrQualifier(List.of(qualifiers));
  }
}
