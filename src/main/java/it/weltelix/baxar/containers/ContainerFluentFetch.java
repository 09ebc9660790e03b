/*
 * Wraps a fetch specification for XTContainer entities in a chainable builder. It is created from
 * a qualifier, optionally adjusted with sort, limit and range, then run with get() or one()
 * against an editing context. Each setter mutates the same specification and returns this, so one
 * instance keeps its settings across runs.
 */
package it.weltelix.baxar.containers;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSRange;

import er.extensions.eof.ERXFetchSpecification;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.utilities.XTS;

public class ContainerFluentFetch {

  private final ERXFetchSpecification<XTContainer> fs;

  public static ContainerFluentFetch where(ContainerFluentQual fqual) {
    return where(fqual.get());
  }

  public static ContainerFluentFetch where(EOQualifier qual) {
    return new ContainerFluentFetch(qual);
  }

  private ContainerFluentFetch(EOQualifier qual) {
    this.fs = new ERXFetchSpecification<>("XTContainer");
    this.fs.setQualifier(qual);
    // Default ordering comes from XTS.posAscs(); sort() replaces it as a whole rather than adding
    // to it.
    this.fs.setSortOrderings(XTS.posAscs());  
  }
  
  public ContainerFluentFetch sort(NSArray<EOSortOrdering> sort) {
    this.fs.setSortOrderings(sort);
    return this;
  }
  
  public ContainerFluentFetch limit(int limit) {
    this.fs.setFetchLimit(limit);
    return this;
  }
  
  /**
   * Range and limit are both stored on the one specification; how they combine is left to
   * ERXFetchSpecification.
   */
  public ContainerFluentFetch range(NSRange range) {
    this.fs.setFetchRange(range);
    return this;
  }
  
  public NSArray<XTContainer> get(EOEditingContext ec) {
    return fs.fetchObjects(ec);
  }
  
  public XTContainer one(EOEditingContext ec) {
    // Fetches every match and keeps the first, so call limit(1) beforehand to fetch a single row;
    // returns null when nothing matches.
    NSArray<XTContainer> result = fs.fetchObjects(ec);
    return result.count() > 0 ? result.objectAtIndex(0) : null;
  }
}
