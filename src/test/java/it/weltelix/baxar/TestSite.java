/*
 * Keeps one running site for all tests in the JVM. start copies the store file and boots the site
 * on a free port. get, post and page send requests to that port with the JDK HTTP client. store
 * and port are static and set once, under the class lock. startOn can boot more instances, as
 * ApplicationTest does, but port stays the first site's.
 */
package it.weltelix.baxar;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Starts the site once, through Application.main as the README's start does, on a temporary copy
 * of stubs/site.json, and talks to it as a browser does.
 */
public class TestSite {
  /**
   * Chosen when the class loads and passed to every site start, so a GreenMail server on this port
   * receives the site's mail.
   */
  public static final int SMTP_PORT = freePort();
  public static Path store;
  private static int port;

  public static synchronized void start() throws IOException {
    // store also serves as the started flag; because start is synchronized, concurrent callers
    // boot at most one site.
    if (store == null) {
      store = Files.createTempFile("site", ".json");
      // REPLACE_EXISTING is needed because createTempFile has already made the file, and a plain
      // copy would throw.
      Files.copy(Paths.get("stubs/site.json"), store, StandardCopyOption.REPLACE_EXISTING);
      port = startOn(store);
    }
  }

  public static int startOn(Path file) {
    int sitePort = freePort();
    Application.main(new String[] { "-StoreFile", file.toString(), "-WOPort", String.valueOf(sitePort),
        "-er.javamail.smtpPort", String.valueOf(SMTP_PORT) });
    return sitePort;
  }

  public static HttpResponse<String> get(String path) throws Exception {
    return send(HttpRequest.newBuilder(uri(path)).GET());
  }

  public static HttpResponse<String> post(String path, String form) throws Exception {
    return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(form)));
  }

  /** The page's HTML, once it has answered 200. */
  public static String page(String path) throws Exception {
    HttpResponse<String> response = get(path);
    assertTrue(path + " answers " + response.statusCode(), response.statusCode() == 200);
    return response.body();
  }

  public static void assertContains(String html, String... parts) {
    for (String part : parts) {
      assertTrue("missing: " + part, html.contains(part));
    }
  }

  private static URI uri(String path) {
    return URI.create("http://localhost:" + port + path);
  }

  private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
    // A new client is made for each request. Statuses such as 400 and 404 come back as responses,
    // not exceptions.
    return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
  }

  private static int freePort() {
    // Port 0 lets the system pick a free port, and try-with-resources closes the socket before the
    // number is returned.
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
