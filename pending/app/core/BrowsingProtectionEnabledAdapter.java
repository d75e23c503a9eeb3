/*
 * Maps an Enabled object of browsing protection properties to a JSON object with one Boolean
 * member, readOnly, and back. write sends code 77 to the callback and writes the Boolean directly,
 * so no adapter lookup is needed on that side. read resolves each member to a code, reads a
 * Boolean for code 112 through gson's Boolean adapter and skips all others.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class BrowsingProtectionEnabledAdapter extends TypeAdapter implements GeneratedAdapter
{
    private Callback callback;
    private CodeResolver codeResolver;
    private Gson gson;

    public BrowsingProtectionEnabledAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonwriter2, Object obj) throws IOException
    {
        // A null object becomes a JSON null, which read maps back to null.
        if(obj == null)
        {
            jsonwriter2.nullValue();
            return;
        }
        com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled enabled = (com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled)obj;
        Callback callback1 = callback;
        jsonwriter2.beginObject();
        // an object is never its own field, so the field is always written, even when null
        if((Object)enabled != enabled.readOnly)
        {        
            callback1.write(jsonwriter2, 77);
            // JsonWriter.value(Boolean) writes a JSON null for a null Boolean, so a null readOnly
            // still yields a complete member.
            jsonwriter2.value(enabled.readOnly);
        }
        jsonwriter2.endObject();
    }
   
    @Override
    public final Object read(JsonReader jsonreader) throws IOException
    {
        if(jsonreader.peek() == JsonToken.NULL)
        {
            jsonreader.skipValue();
            return null;
        }
        com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled enabled = new com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled();
        // gson1 is only needed to fetch the Boolean adapter for the readOnly member.
        Gson gson1 = gson;
        CodeResolver coderesolver1 = codeResolver;
        jsonreader.beginObject();
        // An empty object ends the loop at once, leaving readOnly as the no-argument constructor
        // set it; only an explicit null sets it to null.
        while (jsonreader.hasNext()) 
        {
            int i = coderesolver1.resolve(jsonreader);
            boolean flag = false;
            if(jsonreader.peek() != JsonToken.NULL)
                flag = true;
            // Example: a member resolved to 112 with value true sets readOnly to TRUE; a member
            // resolved to any other code is skipped, even if its value is an array or object.
            if(i != 112) 
            {
                jsonreader.skipValue();
            } 
            else 
            {           
                if(flag) 
                {
                    // If code 112 appears more than once, the last value read wins.
                    enabled.readOnly = (Boolean)gson1.getAdapter(TypeToken.get(Boolean.class)).read(jsonreader);
                }
                else 
                {
                    enabled.readOnly = null;
                    // Consumes the null token so that the next resolve starts at the following
                    // member name.
                    jsonreader.nextNull();
                }
            }
        }
        // Closes the object once every member has been handled.
        jsonreader.endObject();
        return enabled;
    }
}
