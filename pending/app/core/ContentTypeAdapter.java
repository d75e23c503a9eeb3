/*
 * Converts a content-settings value to and from a JSON object whose keys are given by numeric
 * codes rather than literal names. write hands each code to the callback and then writes the
 * value, nesting the allowed-categories map through a Gson adapter for Map<String, Boolean>. read
 * asks the code resolver for each incoming key's code and switches on it. Unknown codes are
 * skipped. The codes passed to writeCode (86 and 7) differ from those matched in read (91 and 38),
 * so each side's numbers must be edited separately.
 */
package app.core;

import com.google.gson.Gson;
import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.Map;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ContentTypeAdapter extends TypeAdapter implements GeneratedAdapter {

  private Gson gson;
  /**
   * Turns each incoming key into the code that read switches on; only read uses it.
   */
  private CodeResolver codeResolver;
  /**
   * Writes the key for a code ahead of each value; only write uses it.
   */
  private Callback callback;

  public ContentTypeAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback) {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }

  @Override
  public final void write(final JsonWriter jsonWriter, final Object object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
    } else {
      final CosmosMergedValues.Common.Content value = (CosmosMergedValues.Common.Content) object;
      final Gson gson = this.gson;
      final Callback callback = this.callback;
      jsonWriter.beginObject();
      if (value != value.allowedCategories) {
        callback.writeCode(jsonWriter, 86);
        // The TypeToken keeps the map's key and value types, which a plain Class object cannot
        // carry.
        final TypeToken<Map<String, Boolean>> typeToken = new MapStringBooleanTypeToken();
        final Map<String, Boolean> allowedCategories = value.allowedCategories;
        AdapterBinder.adapterForToken(gson, typeToken, allowedCategories).write(jsonWriter, allowedCategories);
      }
      callback.writeCode(jsonWriter, 7);
      jsonWriter.value(value.enabled);
      jsonWriter.endObject();
    }
  }

  @Override
  public final Object read(final JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == TokenKind.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      final CosmosMergedValues.Common.Content mv = new CosmosMergedValues.Common.Content();
      final Gson gson = this.gson;
      final CodeResolver codeResolver = this.codeResolver;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // Field names are mapped to numeric codes by the resolver.
        final int code = codeResolver.resolve(jsonReader);
        // Checked before dispatch so that each case can either read the value or break and let the
        // skipValue below consume the null.
        final boolean isNotNull = jsonReader.peek() != TokenKind.NULL;
        switch (code) {
        case 38: {
          if (isNotNull) {
            final TypeToken<Boolean> typeToken = TypeToken.get(Boolean.class);
            mv.enabled = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          break;
        }
        case 91: {
          if (isNotNull) {
            final TypeToken<Map<String, Boolean>> typeToken = new MapStringBooleanTypeToken();
            mv.allowedCategories = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          // An explicit null clears the map, while a null enabled flag in case 38 keeps its
          // default.
          mv.allowedCategories = null;
          break;
        }
        default: {
          jsonReader.skipValue();
          continue;
        }
        }
        // Reached only through break on a null value; skipping that null keeps the reader
        // positioned on the next key.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return mv;
    }
  }
}
