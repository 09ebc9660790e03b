// Stand-in for WebObjects' WOComponent: renders its template, Name.wo/Name.html on the class path,
// written in this subset of the inline bindings:
//   <wo:str value=... escapeHTML="false"/>, <wo:if condition=... negate="true">,
//   <wo:loop list=... item=... index=...>, <wo:container elementName=...> (the other bindings become
//   attributes, null ones are left out), <wo:link container=... directActionName=... lang=...> (an <a>
//   to the href that hrefForLink gives), <wo:Name ...> for a component of the same package, and
//   <wo:content/> inside a wrapper. A binding is $key.path (key-value coding on the component),
//   $^name (the component's own binding) or text.
package com.webobjects.appserver;

import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSKeyValueCodingAdditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WOComponent implements WOActionResults {
  private static final Pattern TAG = Pattern.compile("<(/?)wo:(\\w+)((?:\\s+[\\w-]+=\"[^\"]*\")*)\\s*(/?)>");
  private static final Pattern BINDING = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
  private static final Set<String> LINK_BINDINGS = Set.of("container", "directActionName", "lang");
  private static final Map<Class<?>, List<Element>> TEMPLATES = new ConcurrentHashMap<>();

  /** Text, or a wo: element with its bindings and children (null where the tag closes itself). */
  private record Element(String text, String name, Map<String, String> bindings, List<Element> children) {
  }

  private final WOContext context;
  private WOComponent parent;
  private Map<String, String> bindings = Map.of();
  private List<Element> content = List.of();

  public WOComponent(WOContext context) {
    this.context = context;
    if (context.page == null) {
      context.page = this;
    }
  }

  public WOContext context() {
    return context;
  }

  public boolean hasBinding(String name) {
    return bindings.containsKey(name);
  }

  public Object valueForBinding(String name) {
    return hasBinding(name) ? parent.evaluate(bindings.get(name)) : null;
  }

  public boolean booleanValueForBinding(String name) {
    return isTrue(valueForBinding(name));
  }

  public int intValueForBinding(String name, int defaultValue) {
    Object value = valueForBinding(name);
    return value instanceof Number ? ((Number) value).intValue() : value != null ? Integer.parseInt(value.toString()) : defaultValue;
  }

  /** Runs after each use of the component has rendered. */
  public void reset() {
  }

  /** The href of a wo:link; the CMS's components know it. */
  protected String hrefForLink(Object container, Object directActionName, Object lang) {
    // A null href here renders an <a> with no href unless a subclass overrides this method. In
    // WebObjects, WOHyperlink builds the direct action URL itself.
    return null;
  }

  public WOResponse generateResponse() {
    StringBuilder out = new StringBuilder();
    append(out, template());
    return new WOResponse(out.toString(), 200);
  }

  private List<Element> template() {
    return TEMPLATES.computeIfAbsent(getClass(), c -> {
      String name = c.getSimpleName();
      // Reads only Name.html from the class path and uses inline bindings. WebObjects also reads
      // the .wod bindings file from the component's bundle.
      try (InputStream in = c.getResourceAsStream("/" + name + ".wo/" + name + ".html")) {
        if (in == null) {
          throw new IllegalStateException("No template for " + name);
        }
        return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    });
  }

  private static List<Element> parse(String html) {
    Deque<List<Element>> open = new ArrayDeque<>();
    List<Element> current = new ArrayList<>();
    Matcher tag = TAG.matcher(html);
    int at = 0;
    while (tag.find()) {
      current.add(new Element(html.substring(at, tag.start()), null, null, null));
      at = tag.end();
      if (!tag.group(1).isEmpty()) {
        current = open.pop();
        continue;
      }
      Map<String, String> bindings = new LinkedHashMap<>();
      for (Matcher binding = BINDING.matcher(tag.group(3)); binding.find();) {
        bindings.put(binding.group(1), binding.group(2));
      }
      Element element = new Element(null, tag.group(2), bindings, tag.group(4).isEmpty() ? new ArrayList<>() : null);
      current.add(element);
      if (element.children() != null) {
        open.push(current);
        current = element.children();
      }
    }
    current.add(new Element(html.substring(at), null, null, null));
    return current;
  }

  private void append(StringBuilder out, List<Element> elements) {
    for (Element e : elements) {
      Map<String, String> b = e.bindings();
      if (e.text() != null) {
        out.append(e.text());
        continue;
      }
      switch (e.name()) {
      case "str":
        Object value = evaluate(b.get("value"));
        if (value != null) {
          out.append(isTrue(evaluate(b.getOrDefault("escapeHTML", "true"))) ? escape(value) : value);
        }
        break;
      case "if":
        if (isTrue(evaluate(b.get("condition"))) != isTrue(evaluate(b.get("negate")))) {
          append(out, e.children());
        }
        break;
      case "loop":
        Object list = evaluate(b.get("list"));
        int index = 0;
        for (Object item : list != null ? (Iterable<?>) list : List.of()) {
          takeValue(b.get("item"), item);
          takeValue(b.get("index"), index++);
          append(out, e.children());
        }
        break;
      case "container":
        appendTag(out, String.valueOf(evaluate(b.get("elementName"))), null, Set.of("elementName"), e);
        break;
      case "link":
        String href = hrefForLink(evaluate(b.get("container")), evaluate(b.get("directActionName")), evaluate(b.get("lang")));
        appendTag(out, "a", href, LINK_BINDINGS, e);
        break;
      case "content":
        parent.append(out, content);
        break;
      default:
        appendComponent(out, e);
      }
    }
  }

  private void appendTag(StringBuilder out, String name, String href, Set<String> skipped, Element e) {
    out.append('<').append(name);
    if (href != null) {
      out.append(" href=\"").append(escape(href)).append('"');
    }
    e.bindings().forEach((key, expression) -> {
      Object value = skipped.contains(key) ? null : evaluate(expression);
      if (value != null) {
        out.append(' ').append(key).append("=\"").append(escape(value)).append('"');
      }
    });
    out.append('>');
    if (e.children() != null) {
      append(out, e.children());
      out.append("</").append(name).append('>');
    }
  }

  /** Each use gets a fresh instance of the component, reset once it has rendered. */
  private void appendComponent(StringBuilder out, Element e) {
    WOComponent child;
    try {
      child = (WOComponent) Class.forName(getClass().getPackageName() + "." + e.name())
          .getConstructor(WOContext.class).newInstance(context);
    } catch (ReflectiveOperationException x) {
      throw new IllegalStateException(x);
    }
    child.parent = this;
    child.bindings = e.bindings();
    child.content = e.children() != null ? e.children() : List.of();
    child.append(out, child.template());
    // This is called after every use. WebObjects calls reset only on stateless components.
    child.reset();
  }

  private Object evaluate(String expression) {
    if (expression == null || !expression.startsWith("$")) {
      return expression;
    }
    if (expression.startsWith("$^")) {
      return valueForBinding(expression.substring(2));
    }
    return NSKeyValueCodingAdditions.Utility.valueForKeyPath(this, expression.substring(1));
  }

  private void takeValue(String expression, Object value) {
    if (expression != null) {
      NSKeyValueCoding.DefaultImplementation.takeValueForKey(this, value, expression.substring(1));
    }
  }

  private static boolean isTrue(Object value) {
    if (value instanceof Number) {
      return ((Number) value).intValue() != 0;
    }
    return value != null && !"false".equals(value.toString());
  }

  private static String escape(Object value) {
    return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
