// Stand-in for Project Wonder's ERMailDeliveryHTML: renders its component to HTML and sends it with
// javax.mail through the SMTP server of the settings er.javamail.smtpHost and er.javamail.smtpPort.
package er.javamail;

import com.webobjects.appserver.WOComponent;
import com.webobjects.foundation.NSArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class ERMailDeliveryHTML {
  private WOComponent component;
  private String from;
  private String subject;
  private List<String> to = new ArrayList<>();
  private List<String> bcc = new ArrayList<>();
  private final List<ERMailFileAttachment> attachments = new ArrayList<>();

  public void newMail() {
    component = null;
    from = null;
    subject = null;
    to = new ArrayList<>();
    bcc = new ArrayList<>();
    attachments.clear();
  }

  public void setComponent(WOComponent component) {
    this.component = component;
  }

  public void setFromAddress(String from) {
    this.from = from;
  }

  public void setToAddress(String to) {
    setToAddresses(new NSArray<>(to));
  }

  public void setToAddresses(NSArray<String> to) {
    this.to = to;
  }

  public void setBCCAddresses(NSArray<String> bcc) {
    this.bcc = bcc;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void addAttachment(ERMailFileAttachment attachment) {
    attachments.add(attachment);
  }

  public void sendMail() throws MessagingException {
    Properties smtp = new Properties();
    smtp.put("mail.smtp.host", System.getProperty("er.javamail.smtpHost"));
    smtp.put("mail.smtp.port", System.getProperty("er.javamail.smtpPort"));
    MimeMessage message = new MimeMessage(Session.getInstance(smtp));
    message.setFrom(new InternetAddress(from));
    for (String address : to) {
      message.addRecipient(RecipientType.TO, new InternetAddress(address));
    }
    for (String address : bcc) {
      message.addRecipient(RecipientType.BCC, new InternetAddress(address));
    }
    message.setSubject(subject, "UTF-8");
    String html = component.generateResponse().contentString();
    if (attachments.isEmpty()) {
      message.setContent(html, "text/html; charset=UTF-8");
    } else {
      MimeMultipart parts = new MimeMultipart();
      MimeBodyPart body = new MimeBodyPart();
      body.setContent(html, "text/html; charset=UTF-8");
      parts.addBodyPart(body);
      for (ERMailFileAttachment attachment : attachments) {
        MimeBodyPart file = new MimeBodyPart();
        try {
          file.attachFile(attachment.file);
        } catch (IOException e) {
          throw new MessagingException("Cannot attach " + attachment.file, e);
        }
        parts.addBodyPart(file);
      }
      message.setContent(parts);
    }
    // This stub sends at once on the calling thread. Project Wonder's sendMail() by default hands
    // the message to a background sender queue.
    Transport.send(message);
  }
}
