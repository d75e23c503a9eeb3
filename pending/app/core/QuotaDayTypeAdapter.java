/*
 * Converts one day of a time quota, holding a duration and an enabled flag, to and from a JSON
 * object keyed by numeric codes. write emits both fields on every call, duration under code 54 and
 * then enabled under code 7. read dispatches on resolver codes 75 for duration and 38 for enabled,
 * and skips the rest.
 */
package app.core;

import com.google.gson.Gson;
import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

public final class QuotaDayTypeAdapter extends TypeAdapter implements GeneratedAdapter {

  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;

  public QuotaDayTypeAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback) {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }

  @Override
  public final void write(final JsonWriter jsonWriter, final Object object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
    } else {
      final CosmosMergedValues.Common.Time.Quota.QuotaDay value = (CosmosMergedValues.Common.Time.Quota.QuotaDay) object;
      // Both values go straight to the writer, so no nested adapter or Gson lookup is needed.
      final Callback callback = this.callback;
      jsonWriter.beginObject();
      callback.writeCode(jsonWriter, 54);
      jsonWriter.value(value.duration);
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
      final CosmosMergedValues.Common.Time.Quota.QuotaDay mv = new CosmosMergedValues.Common.Time.Quota.QuotaDay();
      final Gson gson = this.gson;
      final CodeResolver codeResolver = this.codeResolver;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // Field names are mapped to numeric codes by the resolver.
        final int code = codeResolver.resolve(jsonReader);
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
        // Duration is read as a JSON int. For example, 30 or the string "30" both give 30, while
        // 1.5 or 3000000000 fail with NumberFormatException.
        case 75: {
          if (isNotNull) {
            try {
              mv.duration = jsonReader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              // Parse failures are rethrown as Gson's unchecked JsonSyntaxException, which keeps
              // the cause.
              throw new JsonSyntaxException(e);
            }
          }
          // A null duration keeps its current value; break sends the null on to skipValue.
          break;
        }
        default: {
          jsonReader.skipValue();
          continue;
        }
        }
        // Consumes the null left by break so that the next iteration starts at a key.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return mv;
    }
  }
}
