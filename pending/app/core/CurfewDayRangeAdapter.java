/*
 * Converts a curfew day Range, a pair of integers held in from and until, to and from a JSON
 * object for Gson. write emits both members on every call, with keys supplied by the
 * FieldNameWriter. read maps member names to codes through the JsonTypeResolver and parses each
 * integer directly from the reader.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CurfewDayRangeAdapter extends TypeAdapter implements GeneratedAdapter
{
  private Gson  gson;
  private JsonTypeResolver  codeResolver;
  private FieldNameWriter  callback;
  
  public CurfewDayRangeAdapter (Gson gson, JsonTypeResolver codeResolver, FieldNameWriter callback)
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range range = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range) value;
      FieldNameWriter callback = this.callback;
      writer.beginObject();
      // Both members are written unconditionally, boxed with Integer.valueOf so that JsonWriter's
      // Number overload prints them.
      callback.writeName(writer, 24);
      writer.value(java.lang.Integer.valueOf(range.from));
      callback.writeName(writer, 58);
      writer.value(java.lang.Integer.valueOf(range.until));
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range range = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range();
      JsonTypeResolver codeResolver = this.codeResolver;
      reader.beginObject();
      while (reader.hasNext()) {
        int nameIndex = codeResolver.nextNameIndex(reader);
        int notNull;
        {
          notNull = (reader.peek() != JsonToken.NULL)?(1):(0);
        };
        switch (nameIndex) {
            // Code 29 fills from, and code 17 fills until.
            case 29:
                if (notNull != 0)
                {
                  try
                  {
                    // nextInt also accepts a numeric string, but a value that is not an exact int,
                    // such as 1.5, raises NumberFormatException, which is rethrown as Gson's
                    // JsonSyntaxException.
                    range.from = reader.nextInt();
                  }
                  catch (java.lang.NumberFormatException e)
                  {
                    throw new com.google.gson.JsonSyntaxException(e);
                  };
                  continue;
                }
                // A JSON null leaves the field unchanged instead of clearing it, and break leads
                // to nextNull, which consumes the null.
                break;
            case 17:
                if (notNull != 0)
                {
                  try
                  {
                    range.until = reader.nextInt();
                  }
                  catch (java.lang.NumberFormatException e)
                  {
                    throw new com.google.gson.JsonSyntaxException(e);
                  };
                  continue;
                }
                break;
            default:
                // Unrecognized members are skipped whole.
                reader.skipValue();
                continue;
        };
            // consume the JSON null of a known member
            reader.nextNull();
      };
      reader.endObject();
      // Members missing from the input keep whatever value the Range constructor gave them.
      return range;
    }
  }
}
