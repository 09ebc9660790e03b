// Stand-in for Project Wonder's ERXResponse: a text answer with its status.
package er.extensions.appserver;

import com.webobjects.appserver.WOResponse;

public class ERXResponse extends WOResponse {
  public ERXResponse(String content) {
    this(content, 200);
  }

  public ERXResponse(String content, int status) {
    super(content, status);
  }
}
