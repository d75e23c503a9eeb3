/*
 * Converts a Vpn object, which holds a nested Timestamp, to and from a JSON object for Gson. write
 * emits the timestamp under a key from the FieldNameWriter and hands its body to the adapter that
 * AdapterBinder returns. read resolves member names to codes through the JsonTypeResolver and
 * parses the nested value with Gson's adapter for Timestamp.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class VpnAdapter extends TypeAdapter implements GeneratedAdapter
{
  private Gson  gson;
  private JsonTypeResolver  codeResolver;
  private FieldNameWriter  callback;
  
  public VpnAdapter (Gson gson, JsonTypeResolver codeResolver, FieldNameWriter callback)
  {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }
  
  @Override
  public final void write(JsonWriter writer, Object value) throws IOException
  {
    // JSON null stands for a null Vpn in both directions.
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    else
    {
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn vpn = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn) value;
      Gson gson = this.gson;
      FieldNameWriter callback = this.callback;
      writer.beginObject();
      if ((Object) vpn != vpn.timestamp)
      {
        callback.writeName(writer, 27);
        Class<com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp> timestampClass = com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp.class;
        com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp timestamp = vpn.timestamp;
        // The nested adapter writes the whole Timestamp object, so this object's key is followed
        // by exactly one value.
        AdapterBinder.bind(gson, timestampClass, timestamp).write(writer, timestamp);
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn vpn = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn();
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
            // Code 101 is the only member this adapter reads.
            case 101:
                if (notNull != 0)
                {
                  // The nested object is parsed by the adapter Gson holds for Timestamp, and
                  // continue skips the nextNull step.
                  vpn.timestamp = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp) gson.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp.class)).read(reader);
                  continue;
                }
                else
                {
                  // A JSON null clears timestamp, and break then reaches nextNull, which consumes
                  // the token so that the next pass of the loop starts at a name.
                  vpn.timestamp = null;
                };
                break;
            default:
                reader.skipValue();
                // Other members are skipped together with their whole value.
                continue;
        };
            // consume the JSON null of a known member
            reader.nextNull();
      };
      reader.endObject();
      return vpn;
    }
  }
}
