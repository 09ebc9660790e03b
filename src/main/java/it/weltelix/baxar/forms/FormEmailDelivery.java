/*
 * Sends a FormEmail as an HTML message through ERJavaMail, optionally with one file attachment,
 * after logging its addresses and subject. The one-argument send passes a null attachment to the
 * two-argument one.
 */
package it.weltelix.baxar.forms;

import com.webobjects.foundation.NSArray;

import er.javamail.ERMailDeliveryHTML;
import er.javamail.ERMailFileAttachment;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

import org.apache.log4j.Logger;

public class FormEmailDelivery {

  private static final Logger log = Logger.getLogger(FormEmailDelivery.class);
  
  public static void send(FormEmail email) throws AddressException, MessagingException {
    send(email, null);
  }
  public static void send(FormEmail email, ERMailFileAttachment attachment) throws AddressException, MessagingException {
    log.info(new StringBuilder("{"
        + " from:").append(email.from())
        .append("; ")
        .append("to:").append(email.to())
        .append("; ")
        .append("bcc:").append(email.bcc())
        .append("; ")
        .append("subject:").append(email.subject())
        .append(" }")
        .toString());

    ERMailDeliveryHTML delivery = new ERMailDeliveryHTML();
    delivery.newMail();
    delivery.setComponent(email.component());
    delivery.setFromAddress(email.from());
    // A comma in to() selects the multi-recipient path, so a@x,b@y gives two addresses; to() must
    // not be null, since contains is called on it.
    if(email.to().contains(",")) {
      delivery.setToAddresses(new NSArray<String>(email.to().split(",")));
    }else {
      delivery.setToAddress(email.to());
    }
    // bcc() is taken as one single address and is skipped when null.
    if (email.bcc() != null) {
      delivery.setBCCAddresses(new NSArray<String>(email.bcc()));
    }
    delivery.setSubject(email.subject());

    if (attachment != null) {
      delivery.addAttachment(attachment);
    }

    delivery.sendMail();
  }
}
