// Stand-in for WebObjects' EOQualifier: a test that the in-memory store runs on each row.
package com.webobjects.eocontrol;

public abstract class EOQualifier {
  public abstract boolean evaluateWithObject(Object object);
}
