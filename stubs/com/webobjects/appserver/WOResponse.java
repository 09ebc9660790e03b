// Stand-in for WebObjects' WOResponse: a status and a UTF-8 text.
package com.webobjects.appserver;

public class WOResponse implements WOActionResults {
  private final String content;
  private final int status;

  public WOResponse(String content, int status) {
    this.content = content;
    this.status = status;
  }

  public String contentString() {
    return content;
  }

  public int status() {
    return status;
  }

  public WOResponse generateResponse() {
    return this;
  }
}
