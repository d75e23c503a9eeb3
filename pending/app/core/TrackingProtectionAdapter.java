/*
 * Converts a TrackingProtection object, which holds only an enabled flag, to and from a JSON
 * object for Gson. write adds that flag under a key from the FieldNameWriter. read resolves member
 * names to codes through the JsonTypeResolver and parses the flag with Gson's Boolean adapter.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class TrackingProtectionAdapter extends TypeAdapter implements GeneratedAdapter
{
  private Gson  gson;
  private JsonTypeResolver  codeResolver;
  private FieldNameWriter  callback;
  
  public TrackingProtectionAdapter (Gson gson, JsonTypeResolver codeResolver, FieldNameWriter callback)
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
      // A null object is written as JSON null, which matches read, since read turns a JSON null
      // back into null.
      writer.nullValue();
      return;
    }
    else
    {
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection protection = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection) value;
      FieldNameWriter callback = this.callback;
      writer.beginObject();
      if ((Object) protection != protection.enabled)
      {
        callback.writeName(writer, 7);
        // The flag is written directly with JsonWriter, without a nested adapter.
        writer.value(protection.enabled);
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection protection = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection();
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
            // Code 38 is the only member read. A non-null value is parsed as a Boolean, and
            // continue skips the nextNull after the switch.
            case 38:
                if (notNull != 0)
                {
                  protection.enabled = (java.lang.Boolean) gson.getAdapter(TypeToken.get(java.lang.Boolean.class)).read(reader);
                  continue;
                }
                else
                {
                  // A JSON null sets enabled to null, and break then lets nextNull consume the
                  // token.
                  protection.enabled = null;
                };
                break;
            default:
                // Any other member is skipped with its whole value.
                reader.skipValue();
                continue;
        };
            // consume the JSON null of a known member
            reader.nextNull();
      };
      reader.endObject();
      // An empty input object returns a TrackingProtection whose enabled field is as the
      // constructor left it.
      return protection;
    }
  }
}
