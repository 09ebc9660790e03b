// Stand-in for Project Wonder's ERJavaMail: checks the form of an address with javax.mail.
package er.javamail;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class ERJavaMail {
  private static final ERJavaMail SHARED_INSTANCE = new ERJavaMail();

  public static ERJavaMail sharedInstance() {
    return SHARED_INSTANCE;
  }

  public boolean isValidEmail(String email) {
    try {
      // Checked by javax.mail parsing, not by Project Wonder's e-mail pattern.
      new InternetAddress(email, true).validate();
      return true;
    } catch (AddressException e) {
      return false;
    }
  }
}
