// Stand-in for Project Wonder's ERXEC: a new editing context on the one store.
package er.extensions.eof;

import com.webobjects.eocontrol.EOEditingContext;

public class ERXEC {
  public static EOEditingContext newEditingContext() {
    return new EOEditingContext();
  }
}
