/*
 * Answers container key paths with the first child of the wrapped container for the mapped class
 * and position, using the default position ordering.
 */
package it.weltelix.baxar.containers;

import com.webobjects.foundation.NSArray;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTUser;

public class ContainerQueryFirst extends ContainerQuery {

  public ContainerQueryFirst(XTContainer cont, XTUser usr) {
    super(cont, usr);
  }

  public XTContainer valueForKey(String key) {
    return (XTContainer) super.valueForKey(key);
  }

  protected XTContainer fetch(String cls, String pos) {
    if (cont == null) {
      return null;
    }

    ContainerFluentQual qual = ContainerFluentQual.where()
        .user(usr)
        .parent(cont)
        .klass(cls)
        .position(pos);

    // limit(1) makes the database return at most one row; an empty result gives null, cached by
    // the base class like a missing container.
    NSArray<XTContainer> result = ContainerFluentFetch.where(qual).limit(1).get(cont.editingContext());
    return result.count() > 0 ? result.objectAtIndex(0) : null;
  }
}
