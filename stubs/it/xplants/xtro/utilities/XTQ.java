// Stand-in for the CMS's XTQ: BaseQualifier keeps the containers that a visitor may see, the online ones.
package it.xplants.xtro.utilities;

import com.webobjects.eocontrol.EOQualifier;

import er.extensions.eof.ERXKey;

import it.xplants.xtro.XTUser;

public class XTQ {
  public static EOQualifier BaseQualifier(XTUser user) {
    return new ERXKey<Boolean>("flagOnline").is(true);
  }
}
