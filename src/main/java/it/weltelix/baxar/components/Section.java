/*
 * Classifies the current container as a list when its direct action name is exactly viewList, and
 * as a section in every other case.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

public class Section extends AppComponent {

  public Section(WOContext context) {
    super(context);
  }
  
  public boolean isSection() {
    return !isList();
  }
  
  public boolean isList() {
    return "viewList".equals(container().theDirectActionName());
  }
}
