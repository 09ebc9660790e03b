// Stand-in for the CMS's XTUser: a registered user, one row of the store.
package it.xplants.xtro;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXFetchSpecification;
import er.extensions.eof.ERXKey;

import java.util.NoSuchElementException;

public class XTUser extends EOGenericRecord {
  public static final ERXKey<String> THE_USERNAME = new ERXKey<>("theUsername");

  /** The first user that matches; none is an error. */
  public static XTUser fetchRequiredXTUser(EOEditingContext ec, EOQualifier qualifier) {
    NSArray<XTUser> users = new ERXFetchSpecification<XTUser>("XTUser", qualifier, null).fetchObjects(ec);
    if (users.isEmpty()) {
      throw new NoSuchElementException("No XTUser matches the qualifier");
    }
    return users.objectAtIndex(0);
  }

  /** A new active user, inserted into ec; saveChanges stores it. */
  public static XTUser createActiveUser(EOEditingContext ec) {
    XTUser user = new XTUser();
    user.takeStoredValueForKey(true, "flagActive");
    ec.insertObject(user);
    return user;
  }

  public void setTheUsername(String theUsername) {
    takeStoredValueForKey(theUsername, "theUsername");
  }

  public void setTheEmail(String theEmail) {
    takeStoredValueForKey(theEmail, "theEmail");
  }

  public void setFlagSubscribeNewsletter(boolean flagSubscribeNewsletter) {
    takeStoredValueForKey(flagSubscribeNewsletter, "flagSubscribeNewsletter");
  }
}
