// Stand-in for the CMS's XTContainerAction: the URL (theURL, without a leading slash) of a container's
// page for one direct action in one language. The row holds the container's idXtContainer in "container".
package it.xplants.xtro;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXFetchSpecification;
import er.extensions.eof.ERXKey;

public class XTContainerAction extends EOGenericRecord {
  public static final ERXKey<String> THE_LANGUAGE_CODE = new ERXKey<>("theLanguageCode");
  public static final ERXKey<String> THE_URL = new ERXKey<>("theURL");
  public static final ERXKey<XTContainer> CONTAINER = new ERXKey<>("container");
  public static final ERXKey<String> THE_DIRECT_ACTION_NAME = new ERXKey<>("theDirectActionName");

  public static NSArray<XTContainerAction> fetchXTContainerActions(EOEditingContext ec, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    return new ERXFetchSpecification<XTContainerAction>("XTContainerAction", qualifier, sortOrderings).fetchObjects(ec);
  }

  public XTContainer container() {
    return XTContainer.fetchXTContainer(editingContext(), XTContainer.ID_XT_CONTAINER.is((Integer) storedValueForKey("container")));
  }

  public String theURL() {
    return (String) storedValueForKey("theURL");
  }

  public void setTheURL(String theURL) {
    takeStoredValueForKey(theURL, "theURL");
  }

  public String theLanguageCode() {
    return (String) storedValueForKey("theLanguageCode");
  }

  public String theDirectActionName() {
    return (String) storedValueForKey("theDirectActionName");
  }
}
