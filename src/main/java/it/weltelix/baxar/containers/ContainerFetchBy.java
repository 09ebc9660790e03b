/*
 * Looks up containers by name, restricted by the user's base qualifier, either one name at a time
 * or as a dictionary from name to container for several names.
 */
package it.weltelix.baxar.containers;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import er.extensions.eof.ERXKey;
import er.extensions.eof.ERXQ;
import er.extensions.foundation.ERXArrayUtilities;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTUser;
import it.xplants.xtro.utilities.XTQ;
import it.weltelix.baxar.utils.NSDictionaries;

import java.util.function.Function;

public class ContainerFetchBy {

  private static final ERXKey<String> NAME = XTContainer.THE_NAME;

  /**
   * Combines the base qualifier with an exact name match; zero or several matches are handled by
   * fetchXTContainer.
   */
  public static XTContainer name(EOEditingContext ec, String name, XTUser u) {
    return XTContainer.fetchXTContainer(ec, ERXQ.and(new EOQualifier[]{XTQ.BaseQualifier(u), NAME.is(name)}));
  }
  
  public static NSDictionary<String, XTContainer> names(EOEditingContext ec, NSArray<String> names, XTUser u) {
    NSArray<XTContainer> array = XTContainer.fetchXTContainers(ec, ERXQ.and(new EOQualifier[]{XTQ.BaseQualifier(u),
                                                                            NAME.in(names)}), null);
    // Grouping by name gives one array per name found, so several containers sharing a name land
    // in one array, and names with no match are absent from the result.
    NSDictionary<String, NSArray<XTContainer>> dict = ERXArrayUtilities.arrayGroupedByKeyPath(array, NAME.key());
    return NSDictionaries.map(dict, new Function<NSArray<XTContainer>, XTContainer>() {
      @Override
      public XTContainer apply(NSArray<XTContainer> t) {
        // Keeps the first container of each group; the fetch passes no sort orderings, so which
        // one is first is not fixed here.
        return t.objectAtIndex(0);
      }
    });
  }
}
