// Stand-in for Project Wonder's ERXApplication: main loads the settings (the Properties resource,
// then "-Key value" pairs of the command line), opens the store, creates the application and serves
// HTTP on WOPort with the JDK's server. "/" runs DirectAction's defaultAction and "/wa/Class/name"
// the nameAction of that class, both classes of the application's package.
package er.extensions.appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WORequest;
import com.webobjects.appserver.WOResponse;
import com.webobjects.eocontrol.EOEditingContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ERXApplication {
  public static void main(String[] argv, Class<? extends ERXApplication> applicationClass) {
    try {
      Properties settings = new Properties();
      try (InputStream in = applicationClass.getResourceAsStream("/Properties")) {
        settings.load(in);
      }
      for (int i = 0; i + 1 < argv.length; i += 2) {
        settings.setProperty(argv[i].replaceFirst("^-", ""), argv[i + 1]);
      }
      System.getProperties().putAll(settings);
      EOEditingContext.open(new File(System.getProperty("StoreFile")));
      ERXApplication application = applicationClass.getConstructor().newInstance();
      application.run(Integer.getInteger("WOPort"));
    } catch (IOException | ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private void run(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
    server.createContext("/", this::handle);
    server.start();
    System.out.println(getClass().getSimpleName() + " listening on port " + server.getAddress().getPort());
  }

  private void handle(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getRawQuery();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    WORequest request = new WORequest(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
        (query != null ? query : "") + "&" + body);
    WOResponse response;
    try {
      WOActionResults results = dispatchRequest(request);
      response = results != null ? results.generateResponse() : new ERXResponse("Not Found", 404);
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      response = new ERXResponse("Not Found", 404);
    } catch (Exception e) {
      e.printStackTrace();
      response = new ERXResponse("Internal Server Error", 500);
    }
    byte[] bytes = String.valueOf(response.contentString()).getBytes(StandardCharsets.UTF_8);
    // Every answer in this stub goes out as UTF-8 text/html, whatever the response holds, while
    // WebObjects sends the response's own headers.
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
    exchange.sendResponseHeaders(response.status(), bytes.length > 0 ? bytes.length : -1);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  /** Answers null where no action serves the request. */
  protected WOActionResults dispatchRequest(WORequest request) throws Exception {
    String[] parts = request.uri().split("/");
    if (request.uri().equals("/")) {
      return performAction("DirectAction", "default", request);
    }
    // Only the two-part form /wa/Class/name reaches an action in this stub. WebObjects also takes
    // /wa/name as an action of DirectAction.
    return parts.length == 4 && parts[1].equals("wa") ? performAction(parts[2], parts[3], request) : null;
  }

  protected WOActionResults performAction(String className, String actionName, WORequest request) throws Exception {
    Class<?> actionClass = Class.forName(getClass().getPackageName() + "." + className);
    return ((ERXDirectAction) actionClass.getConstructor(WORequest.class).newInstance(request)).performActionNamed(actionName);
  }
}
