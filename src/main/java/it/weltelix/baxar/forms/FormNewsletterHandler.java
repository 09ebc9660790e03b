/*
 * Handles a newsletter form: the constructor reads compilami and email, validate throws on a bad
 * request, and after subscribes the email through Users.
 */
package it.weltelix.baxar.forms;

import com.webobjects.appserver.WORequest;

import it.weltelix.baxar.utils.Users;

public class FormNewsletterHandler extends FormHandler {

  
  public final String compilami;
  public final String email;
  
  public FormNewsletterHandler(WORequest request) {
    super(request);
    compilami = stringParam("compilami");
    email = stringParam("email");
  }
  
  public void validate() {
    if(notValidFields()) {
      throw new IllegalStateException();
    }    
  }

  private boolean notValidFields() {
    // Invalid when the request is GET, compilami holds any non-blank value, or email is blank or
    // fails the mail check.
    if(FormValidation.isGetMethod(request()) || FormValidation.notBlank(compilami) || FormValidation.notEmail(email)) {
      return true;
    }
    return false;
  }
  
  public void after() {
    Users.subscribe(email);
  }
}
