// Stand-in for WebObjects' EOEditingContext: every editing context works on one in-memory store,
// the rows of a JSON file ({"Entity": [row, ...]}); saveChanges writes the store back to that file.
package com.webobjects.eocontrol;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class EOEditingContext {
  /** Stands in for the model, which maps each entity to its class. */
  private static final String ENTITY_PACKAGE = "it.xplants.xtro.";
  private static File file;
  private static JSONObject store;

  private final List<EOGenericRecord> inserted = new ArrayList<>();

  public static void open(File storeFile) throws IOException {
    store = new JSONObject(Files.readString(storeFile.toPath()));
    file = storeFile;
  }

  /** Every row of the entity, each in a new record of the entity's class. */
  @SuppressWarnings("unchecked")
  public <T extends EOGenericRecord> List<T> objectsForEntityNamed(String entity) {
    JSONArray rows = store.optJSONArray(entity, new JSONArray());
    List<T> objects = new ArrayList<>();
    try {
      for (int i = 0; i < rows.length(); i++) {
        // EOF gives one object per row within an editing context. Here each call makes new
        // records, and equals on the row stands in for that.
        T object = (T) Class.forName(ENTITY_PACKAGE + entity).getConstructor().newInstance();
        object.row = rows.getJSONObject(i);
        object.editingContext = this;
        objects.add(object);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return objects;
  }

  public void insertObject(EOGenericRecord object) {
    object.editingContext = this;
    inserted.add(object);
  }

  /** Adds the inserted records to the store and writes it, one row a line. */
  public void saveChanges() {
    for (EOGenericRecord object : inserted) {
      store.append(object.getClass().getSimpleName(), object.row);
    }
    inserted.clear();
    StringBuilder out = new StringBuilder();
    for (String entity : new TreeSet<>(store.keySet())) {
      out.append(out.length() == 0 ? "{" : ",\n").append(JSONObject.quote(entity)).append(": [");
      JSONArray rows = store.getJSONArray(entity);
      for (int i = 0; i < rows.length(); i++) {
        out.append(i == 0 ? "\n" : ",\n").append(rows.get(i));
      }
      out.append("\n]");
    }
    try {
      Files.writeString(file.toPath(), out.append("}\n"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
