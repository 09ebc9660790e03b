/*
 * Bundles one container with its user and language code and hands out lazily created helpers: the
 * localized fields and the children, latest and first key-path queries. Each helper is built on
 * its first request and then reused. As a result, the fields are resolved once and each query's
 * fetch cache lasts as long as this wrapper.
 */
package it.weltelix.baxar.containers;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTUser;

public class ContainerWrap {

  private final XTContainer container;
  private final XTUser user;
  private final String languageCode;

  /**
   * Each stays null until its getter first runs, then is kept for the life of this wrapper.
   */
  private ContainerFields fields;
  private ContainerQueryChildren children;
  private ContainerQueryLatest latest;
  private ContainerQueryFirst first;

  public ContainerWrap(XTContainer container, XTUser user, String languageCode) {
    this.container = container;
    this.user = user;
    this.languageCode = languageCode;
  }

  public ContainerFields fields() {
    if (fields == null) {
      fields = new ContainerFields(container, languageCode);
    }
    return fields;
  }

  public ContainerQueryChildren children() {
    if (children == null) {
      children = new ContainerQueryChildren(container, user);
    }
    return children;
  }

  public ContainerQueryLatest latest() {
    if (latest == null) {
      latest = new ContainerQueryLatest(container, user);
    }
    return latest;
  }
  
  public ContainerQueryFirst first() {
    if (first == null) {
      first = new ContainerQueryFirst(container, user);
    }
    return first;
  }
}
