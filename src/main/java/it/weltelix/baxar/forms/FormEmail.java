/*
 * Supplies what FormEmailDelivery needs to send one HTML email, plus its linked FormHandler.
 */
package it.weltelix.baxar.forms;

import er.extensions.components.ERXComponent;

public interface FormEmail {
  ERXComponent component();
  
  String from();

  String to();

  String bcc();

  String subject();

  FormHandler formHandler();
  void setFormHandler(FormHandler formHandler);
}
