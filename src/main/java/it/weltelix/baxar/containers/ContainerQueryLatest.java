/*
 * Answers container key paths with the wrapped container's children of the mapped class and
 * position, ordered by dates instead of positions.
 */
package it.weltelix.baxar.containers;

import com.webobjects.foundation.NSArray;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTUser;
import it.xplants.xtro.utilities.XTS;

public class ContainerQueryLatest extends ContainerQuery {

  public ContainerQueryLatest(XTContainer cont, XTUser usr) {
    super(cont, usr);
  }

  public NSArray<XTContainer> valueForKey(String key) {
    return (NSArray) super.valueForKey(key);
  }

  protected NSArray<XTContainer> fetch(String cls, String pos) {
    if (cont == null) {
      return null;
    }

    ContainerFluentQual qual = ContainerFluentQual.where()
        .user(usr)
        .parent(cont)
        .klass(cls)
        .position(pos);

    // sort() replaces the default XTS.posAscs() with XTS.dateDescs(), so this is the only
    // difference from the children query.
    return ContainerFluentFetch.where(qual).sort(XTS.dateDescs()).get(cont.editingContext());
  }
}
