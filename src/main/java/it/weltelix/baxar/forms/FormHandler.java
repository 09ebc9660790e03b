/*
 * Base for form handlers: it keeps the WORequest and reads its fields, turning blank values into
 * null, while subclasses supply validate and after.
 */
package it.weltelix.baxar.forms;

import com.webobjects.appserver.WORequest;

public abstract class FormHandler {

  private final WORequest request;

    public FormHandler(WORequest request) {
    this.request = request;
  }

  public abstract void validate();
  public abstract void after();

  public WORequest request() {
    return request;
  }

    public String stringParam(String key) {
        String value = request.stringFormValueForKey(key);
        return FormValidation.notBlank(value) ? value : null;
    }

    public boolean booleanParam(String key) {
        // True only for the exact value on, so a missing or blank field gives false.
        return "on".equals(stringParam(key));
    }
}
