/*
 * Answers read-only key-value lookups such as "block.main.@count" with container fetches.
 * valueForKeyPath splits the path with Splatter, maps its first word through MAPPER to a container
 * class name, and asks the subclass's fetch for that class and position. The result is cached per
 * instance, and a trailing operator is then applied as a key on it. Subclasses decide what a fetch
 * returns.
 */
package it.weltelix.baxar.containers;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSMutableDictionary;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTUser;
import it.xplants.xtro.extensions.XTClass;

import org.apache.commons.lang.StringUtils;

public abstract class ContainerQuery implements NSKeyValueCodingAdditions {

  protected final XTContainer cont;
  protected final XTUser usr;
  
  /**
   * Lives as long as this object and is never cleared, so a repeated key reuses the first fetch,
   * empty ones included.
   */
  private NSMutableDictionary<String, Object> cache;
  
  public ContainerQuery(XTContainer cont, XTUser usr) {
    this.cont = cont;
    this.usr = usr;
    this.cache = new NSMutableDictionary<>();
  }
  
  /**
   * Writes are refused; only reads through valueForKey and valueForKeyPath are supported.
   */
  public final void takeValueForKey(Object value, String key) {
    throw new UnsupportedOperationException();
  }
  
  public final void takeValueForKeyPath(Object value, String keyPath) {
    throw new UnsupportedOperationException();
  }
  
  public Object valueForKey(String key) {
    // Plain keys go through the same parsing as key paths, so "block" and "block.main" both work.
    return valueForKeyPath(key);
  }

  public Object valueForKeyPath(String keyPath) {
    Splatter splat = new Splatter(keyPath);
    
    Object result = null;
        
    // Fetch results are cached per "class.position" hash, with NullValue marking empty fetches
    if(cache.containsKey(splat.hash)) {
      result = cache.objectForKey(splat.hash);
    }else {
      result = fetch(splat.cls, splat.pos);
      // NullValue stands in for a null fetch, since an NSDictionary cannot hold null, and it keeps
      // the empty result from being fetched again.
      cache.setObjectForKey(result != null ? result : NSKeyValueCoding.NullValue, splat.hash);
    }
    
    if(result != null && !result.equals(NSKeyValueCoding.NullValue)) {
      // With no operator the fetched value is returned as is; otherwise op, already stripped of
      // its @, is looked up as a key on it, e.g. "count".
      return splat.op.isEmpty() ? result : NSKeyValueCoding.DefaultImplementation.valueForKey(result, splat.op);
    }
    
    return null;
  }
  
  /**
   * cls is null when the first word is not a MAPPER key; pos is never empty.
   */
  protected abstract Object fetch(String cls, String pos);
  
  /**
   * Splits a key path like "block.main.@count" into the mapped container class,
   * the layout position and the trailing operator.
   */
  private static class Splatter {

    public final String hash;
    public final String cls;
    public final String pos;
    public final String op;

    public Splatter(String keyPath) {
      // For "block.main.@count": hash "block.main", cls the BLOCK class name, pos "main", op
      // "count"; for "article" pos falls back to DEFAULT_POS and op is empty.
      this.hash = extractHash(keyPath);
      this.cls = extractCls(this.hash);
      this.pos = extractPos(this.hash);
      this.op = extractOp(keyPath);
    }
    
    private String extractHash(String keyPath) {
      // Cuts at the first ".@", so a path without an operator is kept whole.
      return StringUtils.substringBefore(keyPath, KEY_PATH_SEP + KEY_PATH_OP);
    }
    
    private String extractCls(String hash) {
      String klassMapKey = StringUtils.substringBefore(hash, KEY_PATH_SEP);
      return MAPPER.objectForKey(klassMapKey);
    }
    
    private String extractPos(String hash) {
      String position = StringUtils.substringAfter(hash, KEY_PATH_SEP);
      return position.isEmpty() ? DEFAULT_POS : position;
    }
    
    private String extractOp(String keyPath) {
      return StringUtils.substringAfter(keyPath, KEY_PATH_OP);
    }

    private static final String DEFAULT_POS = XTContainer.DefaultLayoutPosition.toLowerCase();
    private static final String KEY_PATH_SEP = ".";
    private static final String KEY_PATH_OP = "@";
  }
  
  private static final NSArray<String> MAPPER_VALUES = new NSArray<>(XTClass.RESELLER.name(), XTClass.BLOCK.name(),
                                                                     XTClass.CONTENT.name(), XTClass.CATEGORY.name(),
                                                                     XTClass.EVENT.name(), XTClass.FILE.name(),
                                                                     XTClass.PHOTO_GALLERY.name(), XTClass.MULTIMEDIA_CONTENT.name(),
                                                                     XTClass.PRODUCT.name(), XTClass.SECTION.name());
  private static final NSArray<String> MAPPER_KEYS = new NSArray<>("address","block", "article", "category","event",
                                                                   "file", "gallery", "multimedia", 
                                                                   "product","section");
  /**
   * Pairs MAPPER_KEYS with MAPPER_VALUES by index, so "address" maps to RESELLER, "article" to
   * CONTENT and "gallery" to PHOTO_GALLERY; both arrays must keep the same length and order.
   */
  public static final NSDictionary<String, String> MAPPER = new NSDictionary<>(MAPPER_VALUES, MAPPER_KEYS);
}
