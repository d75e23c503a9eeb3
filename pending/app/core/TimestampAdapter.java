/*
 * Converts a VPN Timestamp, two integers held in manually_disabled and manually_enabled, to and
 * from a JSON object for Gson. write emits both members on every call, with keys from the
 * FieldNameWriter. read resolves each member name to a code through the JsonTypeResolver and reads
 * the integers straight from the stream.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class TimestampAdapter extends TypeAdapter implements GeneratedAdapter
{
  private Gson  gson;
  private JsonTypeResolver  codeResolver;
  private FieldNameWriter  callback;
  
  public TimestampAdapter (Gson gson, JsonTypeResolver codeResolver, FieldNameWriter callback)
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp timestamp = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp) value;
      FieldNameWriter callback = this.callback;
      writer.beginObject();
      // Neither member is conditional, so the output object always has two members, each boxed
      // with Integer.valueOf for JsonWriter's Number overload.
      callback.writeName(writer, 72);
      writer.value(java.lang.Integer.valueOf(timestamp.manually_disabled));
      callback.writeName(writer, 93);
      writer.value(java.lang.Integer.valueOf(timestamp.manually_enabled));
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp timestamp = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Vpn.Timestamp();
      JsonTypeResolver codeResolver = this.codeResolver;
      reader.beginObject();
      while (reader.hasNext()) {
        int nameIndex = codeResolver.nextNameIndex(reader);
        int notNull;
        {
          notNull = (reader.peek() != JsonToken.NULL)?(1):(0);
        };
        switch (nameIndex) {
            // Code 6 fills manually_disabled, and code 2 fills manually_enabled.
            case 6:
                if (notNull != 0)
                {
                  try
                  {
                    // Numbers that do not fit an int exactly, for example 3000000000 or 2.5, make
                    // nextInt throw NumberFormatException, which is rethrown as
                    // JsonSyntaxException.
                    timestamp.manually_disabled = reader.nextInt();
                  }
                  catch (java.lang.NumberFormatException e)
                  {
                    throw new com.google.gson.JsonSyntaxException(e);
                  };
                  continue;
                }
                // For a JSON null the field is not assigned, and break leads to nextNull, which
                // consumes the null.
                break;
            case 2:
                if (notNull != 0)
                {
                  try
                  {
                    timestamp.manually_enabled = reader.nextInt();
                  }
                  catch (java.lang.NumberFormatException e)
                  {
                    throw new com.google.gson.JsonSyntaxException(e);
                  };
                  continue;
                }
                break;
            default:
                // Members with other codes are skipped whole.
                reader.skipValue();
                continue;
        };
            // consume the JSON null of a known member
            reader.nextNull();
      };
      reader.endObject();
      // Fields absent from the input keep the values the Timestamp constructor left in them.
      return timestamp;
    }
  }
}
