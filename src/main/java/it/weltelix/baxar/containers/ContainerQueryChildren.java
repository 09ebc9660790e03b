/*
 * Answers container key paths with every child of the wrapped container that has the mapped class
 * and position and passes the user's base qualifier, in ContainerFluentFetch's default ordering.
 */
package it.weltelix.baxar.containers;

import com.webobjects.foundation.NSArray;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTUser;

public class ContainerQueryChildren extends ContainerQuery {

  public ContainerQueryChildren(XTContainer cont, XTUser usr) {
    super(cont, usr);
  }

  public NSArray<XTContainer> valueForKey(String key) {
    return (NSArray) super.valueForKey(key);
  }

  protected NSArray<XTContainer> fetch(String cls, String pos) {
    if (cont == null) {
      // A missing container yields null, which the base class caches as an empty result.
      return null;
    }

    ContainerFluentQual qual = ContainerFluentQual.where()
        .user(usr)
        .parent(cont)
        .klass(cls)
        .position(pos);

    return ContainerFluentFetch.where(qual).get(cont.editingContext());
  }
}
