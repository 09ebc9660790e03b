// Stand-in for WebObjects' WOContext: the request, and the page that the first component made on it is.
package com.webobjects.appserver;

public class WOContext {
  private final WORequest request;
  WOComponent page;

  public WOContext(WORequest request) {
    this.request = request;
  }

  public WORequest request() {
    return request;
  }

  public WOComponent page() {
    return page;
  }
}
