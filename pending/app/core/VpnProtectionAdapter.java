/*
 * Converts the VpnProtection settings object, with a nested browsing protection, an enabled flag
 * and a nested tracking protection, to and from a JSON object for Gson. write emits
 * browsingProtection, enabled and trackingProtection in that order: the nested ones through
 * adapters from AdapterBinder, and the flag directly. read resolves each member name to a code
 * through the JsonTypeResolver and dispatches on it, using Gson's adapters for every value. Output
 * keys come from the FieldNameWriter, which only write uses, while only read uses the resolver.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class VpnProtectionAdapter extends TypeAdapter implements GeneratedAdapter
{
  private Gson  gson;
  private JsonTypeResolver  codeResolver;
  private FieldNameWriter  callback;
  
  public VpnProtectionAdapter (Gson gson, JsonTypeResolver codeResolver, FieldNameWriter callback)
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.VpnProtection protection = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.VpnProtection) value;
      Gson gson = this.gson;
      FieldNameWriter callback = this.callback;
      writer.beginObject();
      if ((Object) protection != protection.browsingProtection)
      {
        // The nested BrowsingProtection goes to the adapter AdapterBinder picks from its class and
        // value, so that adapter writes its body.
        callback.writeName(writer, 65);
        Class<com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.BrowsingProtection> browsingProtectionClass = com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.BrowsingProtection.class;
        com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.BrowsingProtection browsingProtection = protection.browsingProtection;
        AdapterBinder.bind(gson, browsingProtectionClass, browsingProtection).write(writer, browsingProtection);
      }
      if ((Object) protection != protection.enabled)
      {
        callback.writeName(writer, 7);
        // enabled is written directly with JsonWriter rather than through a nested adapter.
        writer.value(protection.enabled);
      }
      if ((Object) protection != protection.trackingProtection)
      {
        callback.writeName(writer, 85);
        Class<com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection> trackingProtectionClass = com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection.class;
        com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection trackingProtection = protection.trackingProtection;
        AdapterBinder.bind(gson, trackingProtectionClass, trackingProtection).write(writer, trackingProtection);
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
      com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.VpnProtection protection = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.VpnProtection();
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
            // Code 12 fills trackingProtection, 73 fills browsingProtection and 38 fills enabled.
            case 12:
                if (notNull != 0)
                {
                  // Parsed by Gson's adapter for TrackingProtection; continue skips the nextNull
                  // after the switch, since the value is already consumed.
                  protection.trackingProtection = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection) gson.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.TrackingProtection.class)).read(reader);
                  continue;
                }
                else
                {
                  protection.trackingProtection = null;
                };
                break;
            case 73:
                if (notNull != 0)
                {
                  protection.browsingProtection = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.BrowsingProtection) gson.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.BrowsingProtection.class)).read(reader);
                  continue;
                }
                else
                {
                  // Each known member treats JSON null the same way: the field is set to null, and
                  // break leads to nextNull, which consumes the token.
                  protection.browsingProtection = null;
                };
                break;
            case 38:
                if (notNull != 0)
                {
                  protection.enabled = (java.lang.Boolean) gson.getAdapter(TypeToken.get(java.lang.Boolean.class)).read(reader);
                  continue;
                }
                else
                {
                  protection.enabled = null;
                };
                break;
            default:
                // Unknown members are skipped whole.
                reader.skipValue();
                continue;
        };
            // consume the JSON null of a known member
            reader.nextNull();
      };
      reader.endObject();
      // Example: an input with code 38 set to false and code 73 set to null returns enabled false
      // and browsingProtection null, with trackingProtection as the constructor left it.
      return protection;
    }
  }
}
