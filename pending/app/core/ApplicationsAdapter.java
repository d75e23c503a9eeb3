/*
 * Maps CosmosMergedValues.Common.Applications to and from a JSON object whose only member is
 * control. Control is written through an adapter from AdapterBinder and read through the Gson
 * adapter for Control. Keys travel as numeric codes: the callback receives 18 on write, while the
 * resolver must yield 70 for the same key on read.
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

public final class ApplicationsAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  public ApplicationsAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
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
    CosmosMergedValues.Common.Applications data = (CosmosMergedValues.Common.Applications) value;
    Gson subgson = gson;
    Callback subcallback = callback;
    
    out.beginObject();
    
    if ((Object) data != data.control) {
      subcallback.write(out, 18); // control
      AdapterBinder.write(subgson, CosmosMergedValues.Common.Applications.Control.class, data.control).write(out, data.control);
    }
    
    out.endObject();
  }
  
  @Override
  public final Object read(JsonReader in) throws IOException
  {
    // A top-level JSON null yields null rather than an empty Applications, so callers must handle
    // both results.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    CosmosMergedValues.Common.Applications data = new CosmosMergedValues.Common.Applications();
    
    
    Gson subgson = gson;
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    // Any code other than 70 sends the value to skipValue, so an input without that key returns an
    // Applications whose control is left as the constructor set it.
    switch(code) {
        case 70: // control
          if (notnull)
          {
            data.control = (CosmosMergedValues.Common.Applications.Control)subgson.getAdapter(TypeToken.get(CosmosMergedValues.Common.Applications.Control.class)).read(in);
          } else {
            data.control = null;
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
