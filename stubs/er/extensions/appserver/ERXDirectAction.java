// Stand-in for Project Wonder's ERXDirectAction: the request, its pages, and nameAction() for an action name.
package er.extensions.appserver;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;
import com.webobjects.appserver.WORequest;

public class ERXDirectAction {
  private final WORequest request;

  public ERXDirectAction(WORequest request) {
    this.request = request;
  }

  public WORequest request() {
    return request;
  }

  public <T extends WOComponent> T pageWithName(Class<T> componentClass) {
    try {
      // Each page gets a new WOContext here; Project Wonder gives it the action's own context.
      return componentClass.getConstructor(WOContext.class).newInstance(new WOContext(request));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public WOActionResults performActionNamed(String actionName) throws Exception {
    return (WOActionResults) getClass().getMethod(actionName + "Action").invoke(this);
  }
}
