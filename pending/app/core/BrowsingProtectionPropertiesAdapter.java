/*
 * Serializes and parses BrowsingProtectionProperties for Gson as a JSON object with two nested
 * values, held in the enabled and httpsEnabled fields. write takes each member key from the
 * FieldNameWriter and hands each nested value to the adapter that AdapterBinder returns. read asks
 * the JsonTypeResolver for an integer code for each member name and lets Gson's adapters parse the
 * nested values. The three collaborators are set once in the constructor, and no other state is
 * kept between calls, so the same instance serves both directions.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class BrowsingProtectionPropertiesAdapter extends TypeAdapter implements GeneratedAdapter
{
  /**
   * Source of the nested adapters: write passes it to AdapterBinder, and read asks it directly.
   */
  private Gson  gson;
  /**
   * Turns each member name in the input into the integer code that read switches on.
   */
  private JsonTypeResolver  codeResolver;
  /**
   * Writes each member key from a fixed integer code during write.
   */
  private FieldNameWriter  callback;
  
  public BrowsingProtectionPropertiesAdapter (Gson gson, JsonTypeResolver codeResolver, FieldNameWriter callback)
  {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }
  
  @Override
  public final void write(JsonWriter writer, Object value) throws IOException
  {
    // A null object becomes a JSON null rather than an empty object, which matches read, since
    // read returns null for a JSON null.
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    else
    {
      com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties properties = (com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties) value;
      Gson gson = this.gson;
      FieldNameWriter callback = this.callback;
      writer.beginObject();
      if ((Object) properties != properties.enabled)
      {
        // Each key written here must be followed by exactly one value, or JsonWriter rejects the
        // endObject that follows.
        callback.writeName(writer, 7);
        Class<com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled> enabledClass = com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class;
        com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled enabled = properties.enabled;
        // The adapter comes from AdapterBinder, which receives both the declared class and the
        // value itself.
        AdapterBinder.bind(gson, enabledClass, enabled).write(writer, enabled);
      }
      if ((Object) properties != properties.httpsEnabled)
      {
        callback.writeName(writer, 45);
        Class<com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled> httpsEnabledClass = com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class;
        com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled httpsEnabled = properties.httpsEnabled;
        AdapterBinder.bind(gson, httpsEnabledClass, httpsEnabled).write(writer, httpsEnabled);
      }
      writer.endObject();
      return;
    }
  }
  
  @Override
  public final Object read(JsonReader reader) throws IOException
  {
    // A JSON null is consumed and gives null instead of an empty object.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties properties = new com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties();
      Gson gson = this.gson;
      JsonTypeResolver codeResolver = this.codeResolver;
      reader.beginObject();
      while (reader.hasNext()) {
        // After this call the reader sits at the member's value, which the peek below inspects
        // without consuming.
        int nameIndex = codeResolver.nextNameIndex(reader);
        int notNull;
        {
          notNull = (reader.peek() != JsonToken.NULL)?(1):(0);
        };
        switch (nameIndex) {
            // Code 50 fills httpsEnabled. A non-null value is parsed by Gson's adapter for its
            // class, and continue skips the null handling after the switch, because the value is
            // already consumed.
            case 50:
                if (notNull != 0)
                {
                  properties.httpsEnabled = (com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled) gson.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class)).read(reader);
                  continue;
                }
                else
                {
                  // A JSON null clears the field, and break then falls through to nextNull below,
                  // so the null token is still consumed before the next name.
                  properties.httpsEnabled = null;
                };
                break;
            case 38:
                if (notNull != 0)
                {
                  properties.enabled = (com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled) gson.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class)).read(reader);
                  continue;
                }
                else
                {
                  properties.enabled = null;
                };
                break;
            default:
                // Unknown codes skip the whole value, including nested objects and arrays, so
                // unexpected members do not stop parsing.
                reader.skipValue();
                continue;
        };
            // consume the JSON null of a known member
            reader.nextNull();
      };
      // Reached once hasNext reports no more members; members absent from the input leave their
      // fields as the constructor set them.
      reader.endObject();
      return properties;
    }
  }
}
