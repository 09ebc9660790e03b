// Stand-in for the CMS's XTContainer: a node of the content tree, one row of the store. The row holds
// its parent's idXtContainer in "container", its texts per language code ({"ita": ..., "eng": ...}),
// its file in "file" (the same way), its config as JSON text in "theConfig" and an "address".
package it.xplants.xtro;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.eof.ERXFetchSpecification;
import er.extensions.eof.ERXKey;

import it.xplants.xtro.extensions.XTClass;
import it.xplants.xtro.json.XTJSONObject;
import it.xplants.xtro.utilities.XTQ;
import it.xplants.xtro.utilities.XTS;

import java.sql.Date;

import org.json.JSONObject;

public class XTContainer extends EOGenericRecord {
  public static final String DefaultLayoutPosition = "Center";

  public static final ERXKey<String> THE_NAME = new ERXKey<>("theName");
  public static final ERXKey<Integer> ID_XT_CONTAINER = new ERXKey<>("idXtContainer");
  public static final ERXKey<XTContainer> CONTAINER = new ERXKey<>("container");
  public static final ERXKey<XTContainer> RELATED_CONTAINERS = new ERXKey<>("relatedContainers");
  public static final ERXKey<NSTimestamp> THE_PUBLISHED_DATE = new ERXKey<>("thePublishedDate");
  public static final ERXKey<String> FLAG_CONTAINER_CLASS = new ERXKey<>("flagContainerClass");
  public static final ERXKey<String> FLAG_LAYOUT_POSITION = new ERXKey<>("flagLayoutPosition");
  public static final ERXKey<String> THE_BEHAVIOUR = new ERXKey<>("theBehaviour");
  public static final ERXKey<String> THE_DIRECT_ACTION_NAME = new ERXKey<>("theDirectActionName");

  /** Null where none matches; more than one match is an error. */
  public static XTContainer fetchXTContainer(EOEditingContext ec, EOQualifier qualifier) {
    NSArray<XTContainer> containers = fetchXTContainers(ec, qualifier, null);
    if (containers.count() > 1) {
      throw new IllegalStateException("More than one XTContainer matches the qualifier");
    }
    return containers.isEmpty() ? null : containers.objectAtIndex(0);
  }

  public static NSArray<XTContainer> fetchXTContainers(EOEditingContext ec, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    return new ERXFetchSpecification<XTContainer>("XTContainer", qualifier, sortOrderings).fetchObjects(ec);
  }

  public XTContainer container() {
    return fetchXTContainer(editingContext(), ID_XT_CONTAINER.is((Integer) storedValueForKey("container")));
  }

  /** The online children, by position. */
  public NSArray<XTContainer> containers() {
    return fetchXTContainers(editingContext(), CONTAINER.is(this).and(XTQ.BaseQualifier(null)), XTS.posAscs());
  }

  /** From the root to this container. */
  public NSArray<XTContainer> thePath() {
    XTContainer parent = container();
    NSMutableArray<XTContainer> path = parent != null ? parent.thePath().mutableClone() : new NSMutableArray<>();
    path.add(this);
    return path;
  }

  public NSTimestamp thePublishedDate() {
    Object date = storedValueForKey("thePublishedDate");
    return date != null ? new NSTimestamp(Date.valueOf(date.toString())) : null;
  }

  public NSTimestamp dateFrontend() {
    return thePublishedDate();
  }

  public String flagContainerClass() {
    return (String) storedValueForKey("flagContainerClass");
  }

  public boolean isContent() {
    return XTClass.CONTENT.name().equalsIgnoreCase(flagContainerClass());
  }

  public String flagLayoutPosition() {
    return (String) storedValueForKey("flagLayoutPosition");
  }

  public String theBehaviour() {
    return (String) storedValueForKey("theBehaviour");
  }

  public String theDirectActionName() {
    return (String) storedValueForKey("theDirectActionName");
  }

  public boolean flagEmbed() {
    return Boolean.TRUE.equals(storedValueForKey("flagEmbed"));
  }

  /** Parses theConfig; without one, an empty object where createIfMissing, else null. */
  public XTJSONObject theConfigJSON(boolean createIfMissing) {
    Object config = storedValueForKey("theConfig");
    return config != null ? new XTJSONObject(config.toString()) : createIfMissing ? new XTJSONObject() : null;
  }

  public LocalizedTitle title(String lc, String mlc) {
    return new LocalizedTitle(text("title", lc, mlc));
  }

  public LocalizedTitle subtitle(String lc, String mlc) {
    return new LocalizedTitle(text("subtitle", lc, mlc));
  }

  public LocalizedContent introduction(String lc, String mlc) {
    return new LocalizedContent(text("introduction", lc, mlc));
  }

  public LocalizedContent content(String lc, String mlc) {
    return new LocalizedContent(text("content", lc, mlc));
  }

  public String theExternalURL(String lc) {
    return text("theExternalURL", lc, lc);
  }

  /** Null where the container has no file. */
  public LocalizedMultimediaContent multimedia(String lc, String mlc) {
    String file = text("file", lc, mlc);
    return file != null ? new LocalizedMultimediaContent(file) : null;
  }

  public XTAddress address() {
    JSONObject address = (JSONObject) storedValueForKey("address");
    return address != null ? new XTAddress(address) : null;
  }

  /** The text in language lc, else in mlc. */
  private String text(String key, String lc, String mlc) {
    JSONObject texts = (JSONObject) storedValueForKey(key);
    return texts != null ? texts.optString(lc, texts.optString(mlc, null)) : null;
  }
}
