/*
 * Converts a CosmosMergedValues.Android object to and from a JSON object with three nested
 * members: activityMonitor, safeBrowsingSettings and uiSettings. On write, the callback gets a
 * numeric code for each key, and the value goes to an adapter obtained from AdapterBinder. On
 * read, the code resolver turns each key into a numeric code, and each known member is parsed by
 * the Gson adapter for its class. A Java null and a JSON null stand for each other in both
 * directions, and keys whose code has no case in the switch are skipped.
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

public final class AndroidAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  
  public AndroidAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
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
    // The raw TypeAdapter signature takes any Object, so a value that is not an Android instance
    // fails here with ClassCastException.
    CosmosMergedValues.Android data = (CosmosMergedValues.Android) value;
    Gson subgson = gson;
    Callback subcallback = callback;
    
    out.beginObject();
    
    if ((Object) data != data.activityMonitor) {
      // Inside an object, JsonWriter accepts a value only after a name, so the callback call for
      // code 97 has to emit the key before the nested adapter writes its value.
      subcallback.write(out, 97); // activityMonitor
      AdapterBinder.write(subgson, CosmosMergedValues.Android.ActivityMonitor.class, data.activityMonitor).write(out, data.activityMonitor);
    }
    
    if ((Object) data != data.safeBrowsingSettings) {
      subcallback.write(out, 68); // safeBrowsingSettings
      AdapterBinder.write(subgson, CosmosMergedValues.Android.SafeBrowsingSettings.class, data.safeBrowsingSettings).write(out, data.safeBrowsingSettings);
    }
    
    if ((Object) data != data.uiSettings) {
      subcallback.write(out, 23); // uiSettings
      AdapterBinder.write(subgson, CosmosMergedValues.Android.UISettings.class, data.uiSettings).write(out, data.uiSettings);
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
    CosmosMergedValues.Android data = new CosmosMergedValues.Android();
    
    
    Gson subgson = gson;
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      // The resolver has to consume the property name, because the peek on the next line must see
      // the value; its codes (111, 15, 37) differ from the write codes (97, 68, 23) for the same
      // keys.
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    switch(code) {
        case 111: // activityMonitor
          if (notnull)
          {
            data.activityMonitor = (CosmosMergedValues.Android.ActivityMonitor)subgson.getAdapter(TypeToken.get(CosmosMergedValues.Android.ActivityMonitor.class)).read(in);
          } else {
            data.activityMonitor = null;
            in.nextNull();
          }
          break;
          
        case 15: // safeBrowsingSettings
          if (notnull)
          {
            data.safeBrowsingSettings = (CosmosMergedValues.Android.SafeBrowsingSettings)subgson.getAdapter(TypeToken.get(CosmosMergedValues.Android.SafeBrowsingSettings.class)).read(in);
          } else {
            data.safeBrowsingSettings = null;
            in.nextNull();
          }
          break;
          
        case 37: // uiSettings
          if (notnull)
          {
            data.uiSettings = (CosmosMergedValues.Android.UISettings)subgson.getAdapter(TypeToken.get(CosmosMergedValues.Android.UISettings.class)).read(in);
          } else {
            data.uiSettings = null;
            in.nextNull();
          }
          break;
          
        
        default:
          // Codes without a case have their whole value skipped, nested objects and arrays
          // included, so extra members do not fail the read; a repeated known key overwrites the
          // earlier value.
          in.skipValue();
          break;
      }
    }
    
    
    in.endObject();
    return data;
  }
  

}
