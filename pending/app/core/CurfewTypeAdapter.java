/*
 * Converts a curfew setting, made of an enabled flag plus one curfew day per weekday, to and from
 * a JSON object keyed by numeric codes. write emits enabled first and then the seven days in a
 * fixed order, passing each day to whatever adapter AdapterBinder returns for the day class and
 * value. read resolves every incoming key to a code, reads days through Gson's adapter for the day
 * class and skips unknown codes. The write and read numberings are separate: 66 is the code
 * written before tuesday but the code read into sunday, so both tables must be edited when a field
 * changes.
 */
package app.core;

import com.google.gson.Gson;
import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class CurfewTypeAdapter extends TypeAdapter implements GeneratedAdapter {

  /**
   * Supplies adapters for the nested days and for the boolean flag.
   */
  private Gson gson;
  /**
   * Turns incoming keys into the codes that read matches.
   */
  private CodeResolver codeResolver;
  /**
   * Emits the key for each code during write.
   */
  private Callback callback;

  public CurfewTypeAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback) {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }

  /**
   * Writes JSON null for a null object. Any non-null object must be a curfew, or the cast throws
   * ClassCastException.
   */
  @Override
  public final void write(final JsonWriter jsonWriter, final Object object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
    } else {
      final CosmosMergedValues.Common.Time.Curfew value = (CosmosMergedValues.Common.Time.Curfew) object;
      final Gson gson = this.gson;
      final Callback callback = this.callback;
      jsonWriter.beginObject();
      // enabled is written first on every call, under code 7, the same code the other adapters
      // here pass before their enabled flag.
      callback.writeCode(jsonWriter, 7);
      jsonWriter.value(value.enabled);
      // Days follow in the order friday, monday, saturday, sunday, thursday, tuesday, wednesday,
      // with codes 94, 89, 6, 103, 50, 66 and 112.
      if ((Object) value != value.friday) {
        callback.writeCode(jsonWriter, 94);
        // A plain Class is enough here because the day type has no generic parameters.
        final Class<CosmosMergedValues.Common.Time.Curfew.CurfewDay> classOfT = CosmosMergedValues.Common.Time.Curfew.CurfewDay.class;
        final CosmosMergedValues.Common.Time.Curfew.CurfewDay friday = value.friday;
        AdapterBinder.adapterFor(gson, classOfT, friday).write(jsonWriter, friday);
      }
      if ((Object) value != value.monday) {
        callback.writeCode(jsonWriter, 89);
        final Class<CosmosMergedValues.Common.Time.Curfew.CurfewDay> classOfT = CosmosMergedValues.Common.Time.Curfew.CurfewDay.class;
        final CosmosMergedValues.Common.Time.Curfew.CurfewDay monday = value.monday;
        AdapterBinder.adapterFor(gson, classOfT, monday).write(jsonWriter, monday);
      }
      if ((Object) value != value.saturday) {
        callback.writeCode(jsonWriter, 6);
        final Class<CosmosMergedValues.Common.Time.Curfew.CurfewDay> classOfT = CosmosMergedValues.Common.Time.Curfew.CurfewDay.class;
        final CosmosMergedValues.Common.Time.Curfew.CurfewDay saturday = value.saturday;
        AdapterBinder.adapterFor(gson, classOfT, saturday).write(jsonWriter, saturday);
      }
      if ((Object) value != value.sunday) {
        callback.writeCode(jsonWriter, 103);
        final Class<CosmosMergedValues.Common.Time.Curfew.CurfewDay> classOfT = CosmosMergedValues.Common.Time.Curfew.CurfewDay.class;
        final CosmosMergedValues.Common.Time.Curfew.CurfewDay sunday = value.sunday;
        AdapterBinder.adapterFor(gson, classOfT, sunday).write(jsonWriter, sunday);
      }
      if ((Object) value != value.thursday) {
        callback.writeCode(jsonWriter, 50);
        final Class<CosmosMergedValues.Common.Time.Curfew.CurfewDay> classOfT = CosmosMergedValues.Common.Time.Curfew.CurfewDay.class;
        final CosmosMergedValues.Common.Time.Curfew.CurfewDay thursday = value.thursday;
        AdapterBinder.adapterFor(gson, classOfT, thursday).write(jsonWriter, thursday);
      }
      if ((Object) value != value.tuesday) {
        callback.writeCode(jsonWriter, 66);
        final Class<CosmosMergedValues.Common.Time.Curfew.CurfewDay> classOfT = CosmosMergedValues.Common.Time.Curfew.CurfewDay.class;
        final CosmosMergedValues.Common.Time.Curfew.CurfewDay tuesday = value.tuesday;
        AdapterBinder.adapterFor(gson, classOfT, tuesday).write(jsonWriter, tuesday);
      }
      if ((Object) value != value.wednesday) {
        callback.writeCode(jsonWriter, 112);
        final Class<CosmosMergedValues.Common.Time.Curfew.CurfewDay> classOfT = CosmosMergedValues.Common.Time.Curfew.CurfewDay.class;
        final CosmosMergedValues.Common.Time.Curfew.CurfewDay wednesday = value.wednesday;
        AdapterBinder.adapterFor(gson, classOfT, wednesday).write(jsonWriter, wednesday);
      }
      jsonWriter.endObject();
    }
  }

  /**
   * Returns null for a JSON null. Otherwise it returns a new curfew filled from the keys present,
   * in any order, with absent keys left as the constructor set them.
   */
  @Override
  public final Object read(final JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == TokenKind.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      final CosmosMergedValues.Common.Time.Curfew mv = new CosmosMergedValues.Common.Time.Curfew();
      final Gson gson = this.gson;
      final CodeResolver codeResolver = this.codeResolver;
      jsonReader.beginObject();
      // Each key is handled as it arrives; if a code repeats, the later value overwrites the
      // earlier one.
      while (jsonReader.hasNext()) {
        // Field names are mapped to numeric codes by the resolver.
        final int code = codeResolver.resolve(jsonReader);
        // Checked before the switch so that each case decides between reading the value and
        // breaking to the shared skipValue.
        final boolean isNotNull = jsonReader.peek() != TokenKind.NULL;
        switch (code) {
        // Day codes on read are 4 wednesday, 9 saturday, 58 tuesday, 66 sunday, 67 friday, 77
        // thursday and 106 monday. A null day value sets that field to null.
        case 4: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Curfew.CurfewDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Curfew.CurfewDay.class);
            mv.wednesday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.wednesday = null;
          break;
        }
        case 9: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Curfew.CurfewDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Curfew.CurfewDay.class);
            mv.saturday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.saturday = null;
          break;
        }
        // Unlike the days, a null enabled value does not touch the field, so it keeps its default.
        case 38: {
          if (isNotNull) {
            final TypeToken<Boolean> typeToken = TypeToken.get(Boolean.class);
            mv.enabled = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          break;
        }
        case 58: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Curfew.CurfewDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Curfew.CurfewDay.class);
            mv.tuesday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.tuesday = null;
          break;
        }
        case 66: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Curfew.CurfewDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Curfew.CurfewDay.class);
            mv.sunday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.sunday = null;
          break;
        }
        case 67: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Curfew.CurfewDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Curfew.CurfewDay.class);
            mv.friday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.friday = null;
          break;
        }
        case 77: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Curfew.CurfewDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Curfew.CurfewDay.class);
            mv.thursday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.thursday = null;
          break;
        }
        case 106: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Curfew.CurfewDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Curfew.CurfewDay.class);
            mv.monday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.monday = null;
          break;
        }
        // Unknown codes skip their whole value so the loop stays on key boundaries.
        default: {
          jsonReader.skipValue();
          continue;
        }
        }
        // Reached only through break, after a null; this consumes that null token.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return mv;
    }
  }
}
