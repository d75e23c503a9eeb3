/*
 * Maps Android.SafeBrowsingSettings, whose only member safesearchSettings is an array of
 * SafeSearchSetting, to and from a JSON object. The array is written through an adapter from
 * AdapterBinder for SafeSearchSetting[].class. It is read through Gson's adapter for the same
 * array type, which reads a JSON array element by element with the element type's adapter.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.browser.SafeSearchSetting;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class SafeBrowsingSettingsAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  public SafeBrowsingSettingsAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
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
    CosmosMergedValues.Android.SafeBrowsingSettings data = (CosmosMergedValues.Android.SafeBrowsingSettings) value;
    Gson subgson = gson;
    Callback subcallback = callback;
    
    out.beginObject();
    
    if ((Object) data != data.safesearchSettings) {
      subcallback.write(out, 21); // safesearchSettings
      // The callback receives 21 for this key, while the resolver must map the same key to 103 on
      // read, so the two codes are not interchangeable.
      AdapterBinder.write(subgson, SafeSearchSetting[].class, data.safesearchSettings).write(out, data.safesearchSettings);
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
    CosmosMergedValues.Android.SafeBrowsingSettings data = new CosmosMergedValues.Android.SafeBrowsingSettings();
    
    
    Gson subgson = gson;
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    switch(code) {
        case 103: // safesearchSettings
          if (notnull)
          {
            // An empty JSON array yields a zero-length array rather than null; only an explicit
            // null clears the field.
            data.safesearchSettings = (SafeSearchSetting[])subgson.getAdapter(TypeToken.get(SafeSearchSetting[].class)).read(in);
          } else {
            data.safesearchSettings = null;
            in.nextNull();
          }
          break;
          
        
        default:
          // Other codes are skipped, so the object may carry members this class does not handle.
          in.skipValue();
          break;
      }
    }
    
    
    in.endObject();
    return data;
  }
}
