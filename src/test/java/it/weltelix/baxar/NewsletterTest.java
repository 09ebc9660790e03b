/*
 * Posts newsletter forms to the running site and checks the reply text, the XTUser rows in the
 * saved store file and the admin mail. The mail is caught by a GreenMail SMTP server on the port
 * the site was told to use. The site and its store are shared with other tests and never reset. So
 * the checks look at the last user row, or compare the data before and after, and never count from
 * zero.
 */
package it.weltelix.baxar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.http.HttpResponse;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NewsletterTest {
  /**
   * Every request sends key and subject. Each test appends compilami, lang and email. An accepted
   * post sends compilami present but empty.
   */
  private static final String FORM = "key=sent&subject=Newsletter";
  /**
   * A new test instance is made for each test method, so each test gets its own server that starts
   * with no received mail.
   */
  private final GreenMail smtp = new GreenMail(new ServerSetup(TestSite.SMTP_PORT, null, ServerSetup.PROTOCOL_SMTP));

  @Before
  public void start() throws Exception {
    TestSite.start();
    smtp.start();
  }

  @After
  public void stop() {
    smtp.stop();
  }

  /**
   * Reads the file again on each call, so it shows whatever the site has saved up to that point.
   */
  private static JSONArray users() throws Exception {
    return new JSONObject(Files.readString(TestSite.store)).getJSONArray("XTUser");
  }

  @Test
  public void subscribesAndMailsTheAdmin() throws Exception {
    HttpResponse<String> reply = TestSite.post("/wa/DirectPost/newsletter", FORM + "&compilami=&lang=ita&email=anna.bianchi%40example.com");
    assertEquals(200, reply.statusCode());
    assertEquals("Grazie: la tua iscrizione alla newsletter è confermata.", reply.body());
    JSONArray users = users();
    // Takes the last XTUser row as the one this post has just added.
    JSONObject user = users.getJSONObject(users.length() - 1);
    assertEquals("anna.bianchi@example.com", user.getString("theUsername"));
    assertEquals("anna.bianchi@example.com", user.getString("theEmail"));
    assertTrue(user.getBoolean("flagActive") && user.getBoolean("flagSubscribeNewsletter"));

    MimeMessage[] mails = smtp.getReceivedMessages();
    assertEquals(1, mails.length);
    assertEquals("[Baxar] Newsletter", mails[0].getSubject());
    assertEquals("admin@example.com", mails[0].getFrom()[0].toString());
    assertEquals("admin@example.com", mails[0].getAllRecipients()[0].toString());
    assertTrue(mails[0].getContentType().startsWith("text/html"));
    assertTrue(GreenMailUtil.getBody(mails[0]).contains("<td>anna.bianchi@example.com</td>"));

    // users still holds the rows from before this post. The equal lengths show that this English
    // post adds no XTUser row.
    reply = TestSite.post("/wa/DirectPost/newsletter", FORM + "&compilami=&lang=eng&email=Mario.Rossi%40example.com");
    assertEquals("Thank you: your subscription to the newsletter is confirmed.", reply.body());
    assertEquals(users.length(), users().length());
  }

  /** A GET, a filled compilami or a bad address: 400 in the page's language, nothing saved or sent. */
  @Test
  public void refusesBadRequests() throws Exception {
    // Kept so the end of the test can show that no refused request wrote to the store.
    String before = Files.readString(TestSite.store);
    String fail = "Sorry, we could not process your request. Please check your e-mail address.";
    HttpResponse<String> get = TestSite.get("/wa/DirectPost/newsletter?" + FORM + "&lang=eng&email=carlo%40example.com");
    assertEquals(400, get.statusCode());
    assertEquals(fail, get.body());
    // The cases are a filled compilami, a malformed address and an empty one. The first asks for
    // deu but still gets the English text.
    for (String form : new String[] { "&lang=deu&email=carlo%40example.com&compilami=bot", "&compilami=&lang=eng&email=not-an-email", "&compilami=&lang=eng&email=" }) {
      HttpResponse<String> reply = TestSite.post("/wa/DirectPost/newsletter", FORM + form);
      // The form is passed as the assertion message, so a failure names the case that failed.
      assertEquals(form, 400, reply.statusCode());
      assertEquals(form, fail, reply.body());
    }
    HttpResponse<String> italian = TestSite.post("/wa/DirectPost/newsletter", FORM + "&compilami=&lang=ita&email=not-an-email");
    assertEquals("Spiacenti, non è stato possibile elaborare la richiesta. Controlla il tuo indirizzo e-mail.", italian.body());
    assertEquals(before, Files.readString(TestSite.store));
    // Zero mails means no refused request sent mail, because this test's SMTP server started
    // empty.
    assertEquals(0, smtp.getReceivedMessages().length);
  }
}
