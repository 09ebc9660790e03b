// Stand-in for Project Wonder's ERXFetchSpecification: fetches an entity's rows from the store.
package er.extensions.eof;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSRange;

import java.util.List;

public class ERXFetchSpecification<T extends EOGenericRecord> {
  private final String entityName;
  private EOQualifier qualifier;
  private NSArray<EOSortOrdering> sortOrderings;
  private int fetchLimit;
  private NSRange fetchRange;

  public ERXFetchSpecification(String entityName) {
    this.entityName = entityName;
  }

  public ERXFetchSpecification(String entityName, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    this(entityName);
    this.qualifier = qualifier;
    this.sortOrderings = sortOrderings;
  }

  public void setQualifier(EOQualifier qualifier) {
    this.qualifier = qualifier;
  }

  public void setSortOrderings(NSArray<EOSortOrdering> sortOrderings) {
    this.sortOrderings = sortOrderings;
  }

  /** 0 fetches all. */
  public void setFetchLimit(int fetchLimit) {
    this.fetchLimit = fetchLimit;
  }

  public void setFetchRange(NSRange fetchRange) {
    this.fetchRange = fetchRange;
  }

  /** The rows that the qualifier keeps, sorted, then cut to the range and the limit. */
  public NSArray<T> fetchObjects(EOEditingContext ec) {
    // In this stub the qualifier, sort, range and limit run in memory over every row of the
    // entity. Project Wonder has the database apply them in SQL.
    List<T> objects = ec.objectsForEntityNamed(entityName);
    if (qualifier != null) {
      objects.removeIf(object -> !qualifier.evaluateWithObject(object));
    }
    objects = EOSortOrdering.sortedArrayUsingKeyOrderArray(objects, sortOrderings);
    int from = fetchRange != null ? Math.min(fetchRange.location(), objects.size()) : 0;
    int to = fetchRange != null ? Math.min(from + fetchRange.length(), objects.size()) : objects.size();
    if (fetchLimit > 0) {
      to = Math.min(to, from + fetchLimit);
    }
    return new NSArray<>(objects.subList(from, to));
  }
}
