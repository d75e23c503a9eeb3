/*
 * Converts the Time settings object to and from JSON for Gson: a nested curfew, an enabled flag
 * and a nested quota. write emits curfew and quota through adapters from AdapterBinder and writes
 * enabled directly, with keys taken from the FieldNameWriter. read dispatches on the integer code
 * that the JsonTypeResolver gives each member name. It uses Gson's adapters for the nested values
 * and for the Boolean.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class TimeAdapter extends TypeAdapter implements GeneratedAdapter
{
  private Gson  gson;
  private JsonTypeResolver  codeResolver;
  private FieldNameWriter  callback;
  
  public TimeAdapter (Gson gson, JsonTypeResolver codeResolver, FieldNameWriter callback)
  {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }
  
  @Override
  public final void write(JsonWriter writer, Object value) throws IOException
  {
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    else
    {
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time time = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time) value;
      Gson gson = this.gson;
      FieldNameWriter callback = this.callback;
      writer.beginObject();
      if ((Object) time != time.curfew)
      {
        // Members are written in the order curfew, enabled, quota.
        callback.writeName(writer, 61);
        Class<com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew> curfewClass = com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.class;
        com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew curfew = time.curfew;
        AdapterBinder.bind(gson, curfewClass, curfew).write(writer, curfew);
      }
      // enabled is written on every call, unlike the two nested members, which sit inside
      // conditions.
      callback.writeName(writer, 7);
      writer.value(time.enabled);
      if ((Object) time != time.quota)
      {
        callback.writeName(writer, 87);
        Class<com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Quota> quotaClass = com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Quota.class;
        com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Quota quota = time.quota;
        AdapterBinder.bind(gson, quotaClass, quota).write(writer, quota);
      }
      writer.endObject();
      return;
    }
  }
  
  @Override
  public final Object read(JsonReader reader) throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time time = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time();
      Gson gson = this.gson;
      JsonTypeResolver codeResolver = this.codeResolver;
      reader.beginObject();
      while (reader.hasNext()) {
        int nameIndex = codeResolver.nextNameIndex(reader);
        int notNull;
        {
          notNull = (reader.peek() != JsonToken.NULL)?(1):(0);
        };
        switch (nameIndex) {
            // Code 90 fills quota, 76 fills curfew and 38 fills enabled.
            case 90:
                if (notNull != 0)
                {
                  time.quota = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Quota) gson.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Quota.class)).read(reader);
                  continue;
                }
                else
                {
                  // A JSON null clears quota, and break then reaches nextNull, which consumes the
                  // null token.
                  time.quota = null;
                };
                break;
            case 76:
                if (notNull != 0)
                {
                  time.curfew = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew) gson.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.class)).read(reader);
                  continue;
                }
                else
                {
                  time.curfew = null;
                };
                break;
            case 38:
                if (notNull != 0)
                {
                  time.enabled = (java.lang.Boolean) gson.getAdapter(TypeToken.get(java.lang.Boolean.class)).read(reader);
                  continue;
                }
                // Unlike quota and curfew, a JSON null for enabled assigns nothing, so the field
                // keeps its earlier value, while nextNull still consumes the null.
                break;
            default:
                // Unknown members are skipped together with their whole value.
                reader.skipValue();
                continue;
        };
            // consume the JSON null of a known member
            reader.nextNull();
      };
      reader.endObject();
      // Example: an input whose members resolve to 76 with null and 38 with true gives curfew null
      // and enabled true, and leaves quota as the constructor set it.
      return time;
    }
  }
}
