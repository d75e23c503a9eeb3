/*
 * Converts a time-quota setting, made of an enabled flag plus one quota day per weekday, to and
 * from a JSON object keyed by numeric codes. write puts enabled first and then the days from
 * friday through wednesday in alphabetical order, handing each to the adapter AdapterBinder gives
 * for the quota-day class and value. read maps each key to a code through the resolver and reads
 * days with Gson's adapter for the quota-day class. Its code numbers, on both the write and the
 * read side, are the same as the curfew adapter's.
 */
package app.core;

import com.google.gson.Gson;
import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

public final class QuotaTypeAdapter extends TypeAdapter implements GeneratedAdapter {

  /**
   * Supplies adapters for the nested quota days and for the boolean flag.
   */
  private Gson gson;
  /**
   * Used only by read, to map keys to codes.
   */
  private CodeResolver codeResolver;
  /**
   * Used only by write, to emit each key before its value.
   */
  private Callback callback;

  public QuotaTypeAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback) {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }

  /**
   * A null object writes JSON null. Any other object is cast to the quota type, so a wrong type
   * fails with ClassCastException.
   */
  @Override
  public final void write(final JsonWriter jsonWriter, final Object object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
    } else {
      final CosmosMergedValues.Common.Time.Quota value = (CosmosMergedValues.Common.Time.Quota) object;
      final Gson gson = this.gson;
      final Callback callback = this.callback;
      jsonWriter.beginObject();
      // enabled always comes out before any day, under code 7.
      callback.writeCode(jsonWriter, 7);
      jsonWriter.value(value.enabled);
      // Each day block writes its code and then delegates; for example, saturday is preceded by
      // code 6 and sunday by 103.
      if ((Object) value != value.friday) {
        callback.writeCode(jsonWriter, 94);
        // The day type is not generic, so a Class is enough where the content map needed a
        // TypeToken.
        final Class<CosmosMergedValues.Common.Time.Quota.QuotaDay> classOfT = CosmosMergedValues.Common.Time.Quota.QuotaDay.class;
        final CosmosMergedValues.Common.Time.Quota.QuotaDay friday = value.friday;
        AdapterBinder.adapterFor(gson, classOfT, friday).write(jsonWriter, friday);
      }
      if ((Object) value != value.monday) {
        callback.writeCode(jsonWriter, 89);
        final Class<CosmosMergedValues.Common.Time.Quota.QuotaDay> classOfT = CosmosMergedValues.Common.Time.Quota.QuotaDay.class;
        final CosmosMergedValues.Common.Time.Quota.QuotaDay monday = value.monday;
        AdapterBinder.adapterFor(gson, classOfT, monday).write(jsonWriter, monday);
      }
      if ((Object) value != value.saturday) {
        callback.writeCode(jsonWriter, 6);
        final Class<CosmosMergedValues.Common.Time.Quota.QuotaDay> classOfT = CosmosMergedValues.Common.Time.Quota.QuotaDay.class;
        final CosmosMergedValues.Common.Time.Quota.QuotaDay saturday = value.saturday;
        AdapterBinder.adapterFor(gson, classOfT, saturday).write(jsonWriter, saturday);
      }
      if ((Object) value != value.sunday) {
        callback.writeCode(jsonWriter, 103);
        final Class<CosmosMergedValues.Common.Time.Quota.QuotaDay> classOfT = CosmosMergedValues.Common.Time.Quota.QuotaDay.class;
        final CosmosMergedValues.Common.Time.Quota.QuotaDay sunday = value.sunday;
        AdapterBinder.adapterFor(gson, classOfT, sunday).write(jsonWriter, sunday);
      }
      if ((Object) value != value.thursday) {
        callback.writeCode(jsonWriter, 50);
        final Class<CosmosMergedValues.Common.Time.Quota.QuotaDay> classOfT = CosmosMergedValues.Common.Time.Quota.QuotaDay.class;
        final CosmosMergedValues.Common.Time.Quota.QuotaDay thursday = value.thursday;
        AdapterBinder.adapterFor(gson, classOfT, thursday).write(jsonWriter, thursday);
      }
      if ((Object) value != value.tuesday) {
        callback.writeCode(jsonWriter, 66);
        final Class<CosmosMergedValues.Common.Time.Quota.QuotaDay> classOfT = CosmosMergedValues.Common.Time.Quota.QuotaDay.class;
        final CosmosMergedValues.Common.Time.Quota.QuotaDay tuesday = value.tuesday;
        AdapterBinder.adapterFor(gson, classOfT, tuesday).write(jsonWriter, tuesday);
      }
      if ((Object) value != value.wednesday) {
        callback.writeCode(jsonWriter, 112);
        final Class<CosmosMergedValues.Common.Time.Quota.QuotaDay> classOfT = CosmosMergedValues.Common.Time.Quota.QuotaDay.class;
        final CosmosMergedValues.Common.Time.Quota.QuotaDay wednesday = value.wednesday;
        AdapterBinder.adapterFor(gson, classOfT, wednesday).write(jsonWriter, wednesday);
      }
      jsonWriter.endObject();
    }
  }

  /**
   * A JSON null yields null. Otherwise a new quota is built and only the keys present are
   * assigned.
   */
  @Override
  public final Object read(final JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == TokenKind.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      final CosmosMergedValues.Common.Time.Quota mv = new CosmosMergedValues.Common.Time.Quota();
      final Gson gson = this.gson;
      final CodeResolver codeResolver = this.codeResolver;
      jsonReader.beginObject();
      // Keys may come in any order; a repeated code is read again and replaces the earlier value.
      while (jsonReader.hasNext()) {
        // Field names are mapped to numeric codes by the resolver.
        final int code = codeResolver.resolve(jsonReader);
        // Taken before the switch so that a case can either read the value or break and leave the
        // null to the shared skip.
        final boolean isNotNull = jsonReader.peek() != TokenKind.NULL;
        switch (code) {
        // Read codes for days are 4 wednesday, 9 saturday, 58 tuesday, 66 sunday, 67 friday, 77
        // thursday and 106 monday. So 66, written before tuesday, is read into sunday.
        case 4: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Quota.QuotaDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Quota.QuotaDay.class);
            mv.wednesday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          // An explicit null day sets the field to null before break passes the token to
          // skipValue.
          mv.wednesday = null;
          break;
        }
        case 9: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Quota.QuotaDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Quota.QuotaDay.class);
            mv.saturday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.saturday = null;
          break;
        }
        // A null enabled flag is left alone rather than assigned, so the field keeps its default.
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
            final TypeToken<CosmosMergedValues.Common.Time.Quota.QuotaDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Quota.QuotaDay.class);
            mv.tuesday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.tuesday = null;
          break;
        }
        case 66: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Quota.QuotaDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Quota.QuotaDay.class);
            mv.sunday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.sunday = null;
          break;
        }
        case 67: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Quota.QuotaDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Quota.QuotaDay.class);
            mv.friday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.friday = null;
          break;
        }
        case 77: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Quota.QuotaDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Quota.QuotaDay.class);
            mv.thursday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.thursday = null;
          break;
        }
        case 106: {
          if (isNotNull) {
            final TypeToken<CosmosMergedValues.Common.Time.Quota.QuotaDay> typeToken = TypeToken.get(CosmosMergedValues.Common.Time.Quota.QuotaDay.class);
            mv.monday = gson.getAdapter(typeToken).read(jsonReader);
            continue;
          }
          mv.monday = null;
          break;
        }
        default: {
          // Unrecognised codes drop their whole value, nested content included.
          jsonReader.skipValue();
          continue;
        }
        }
        // Only break leads here, so exactly one null token is skipped.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return mv;
    }
  }
}
