/*
 * Serializes CosmosMergedValues.Common.BrowsingProtection as a JSON object with two boolean
 * members, enabled and httpsEnabled. The booleans are written directly with JsonWriter and read
 * through Gson's Boolean adapter. Codes 7 and 45 go to the callback on write, and codes 38 and 50
 * come from the resolver on read.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class BrowsingProtectionAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  public BrowsingProtectionAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
  {
    this.gson = gson;
    this.codeResolver = codeResolver;
    this.callback = callback;
  }
  
  @Override
  public final void write(JsonWriter out, Object value) throws IOException
  {
    if (value == null) {
      out.nullValue();
      return;
    }
    CosmosMergedValues.Common.BrowsingProtection data = (CosmosMergedValues.Common.BrowsingProtection) value;
    Callback subcallback = callback;
    
    out.beginObject();
    
    if ((Object) data != data.enabled) {
      subcallback.write(out, 7); // enabled
      // JsonWriter.value(Boolean) writes a JSON null for a null field, so a cleared flag
      // round-trips as null instead of being dropped.
      out.value(data.enabled);
    }
    
    if ((Object) data != data.httpsEnabled) {
      subcallback.write(out, 45); // httpsEnabled
      out.value(data.httpsEnabled);
    }
    
    out.endObject();
  }
  
  @Override
  public final Object read(JsonReader in) throws IOException
  {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    CosmosMergedValues.Common.BrowsingProtection data = new CosmosMergedValues.Common.BrowsingProtection();
    
    
    Gson subgson = gson;
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    switch(code) {
        case 38: // enabled
          if (notnull)
          {
            // Gson's Boolean adapter also accepts a string token and parses it with
            // Boolean.parseBoolean, so "true" gives true and any other text, such as "yes", gives
            // false.
            data.enabled = (Boolean)subgson.getAdapter(TypeToken.get(Boolean.class)).read(in);
          } else {
            // An explicit null clears the flag, but nextNull is still required to advance past the
            // null token.
            data.enabled = null;
            in.nextNull();
          }
          break;
          
        case 50: // httpsEnabled
          if (notnull)
          {
            data.httpsEnabled = (Boolean)subgson.getAdapter(TypeToken.get(Boolean.class)).read(in);
          } else {
            data.httpsEnabled = null;
            in.nextNull();
          }
          break;
          
        
        default:
          in.skipValue();
          break;
      }
    }
    
    
    in.endObject();
    return data;
  }
}
