/*
 * Converts a curfew day, which holds a vector of time ranges, to and from a JSON object keyed by
 * numeric codes. write passes code 44 to the callback and nests the ranges through a Gson adapter
 * for a Vector of range objects. read resolves each key's code and fills ranges only for code 63.
 */
package app.core;

import com.google.gson.Gson;
import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.Vector;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class CurfewDayTypeAdapter extends TypeAdapter implements GeneratedAdapter {

  private Gson gson;
  /**
   * Only read uses this, to turn keys into codes.
   */
  private CodeResolver codeResolver;
  /**
   * Only write uses this, to emit each key ahead of its value.
   */
  private Callback callback;

  public CurfewDayTypeAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback) {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }

  @Override
  public final void write(final JsonWriter jsonWriter, final Object object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
    } else {
      final CosmosMergedValues.Common.Time.Curfew.CurfewDay value = (CosmosMergedValues.Common.Time.Curfew.CurfewDay) object;
      final Gson gson = this.gson;
      final Callback callback = this.callback;
      jsonWriter.beginObject();
      if ((Object) value != value.ranges) {
        callback.writeCode(jsonWriter, 44);
        // The TypeToken keeps the Vector's element type, which a Class object could not carry.
        final TypeToken<Vector<CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range>> typeToken = new VectorCurfewRangeTypeToken();
        final Vector<CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range> ranges = value.ranges;
        AdapterBinder.adapterForToken(gson, typeToken, ranges).write(jsonWriter, ranges);
      }
      jsonWriter.endObject();
    }
  }

  /**
   * Returns null for a JSON null. Otherwise it returns a new day whose ranges are set only when
   * the input holds code 63.
   */
  @Override
  public final Object read(final JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == TokenKind.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      final CosmosMergedValues.Common.Time.Curfew.CurfewDay mv = new CosmosMergedValues.Common.Time.Curfew.CurfewDay();
      final Gson gson = this.gson;
      final CodeResolver codeResolver = this.codeResolver;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // Field names are mapped to numeric codes by the resolver.
        final int code = codeResolver.resolve(jsonReader);
        final boolean isNotNull = jsonReader.peek() != TokenKind.NULL;
        switch (code) {
        case 63: {
          if (isNotNull) {
            final TypeToken<Vector<CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range>> typeToken = new VectorCurfewRangeTypeToken();
            mv.ranges = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          // A null ranges value clears the field; break then lets skipValue consume the null
          // token.
          mv.ranges = null;
          break;
        }
        default: {
          // Any other code has its whole value skipped, nested contents included.
          jsonReader.skipValue();
          continue;
        }
        }
        // Reached only after break, so it consumes exactly one null.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return mv;
    }
  }
}
