/*
 * Converts Applications.Control, which holds two booleans (allow_unknown and enabled) and map, a
 * map from string keys to ControlApp entries. On write, both booleans are emitted, and the map is
 * handed to an adapter from AdapterBinder.writeMap. On read, the map is built with the Gson
 * adapter for MapStringControlAppTypeToken, and booleans go through Gson's Boolean adapter.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class ControlAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  public ControlAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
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
    CosmosMergedValues.Common.Applications.Control data = (CosmosMergedValues.Common.Applications.Control) value;
    Gson subgson = gson;
    Callback subcallback = callback;
    
    out.beginObject();
    
    // Unlike map, the two booleans have no guard and are written on each call with a non-null
    // value; the callback gets key code 83, then 7.
    subcallback.write(out, 83); // allow_unknown
    out.value(data.allow_unknown);
    
    subcallback.write(out, 7); // enabled
    out.value(data.enabled);
    
    if ((Object) data != data.map) {
      subcallback.write(out, 107); // map
      AdapterBinder.writeMap(subgson, new MapStringControlAppTypeToken(), data.map).write(out, data.map);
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
    CosmosMergedValues.Common.Applications.Control data = new CosmosMergedValues.Common.Applications.Control();
    
    
    Gson subgson = gson;
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    switch(code) {
        case 14: // allow_unknown
          if (notnull)
          {
            data.allow_unknown = (Boolean)subgson.getAdapter(TypeToken.get(Boolean.class)).read(in);
          } else {
            // For allow_unknown and enabled, a JSON null is consumed without assignment, so the
            // field keeps the value it had in the freshly constructed Control.
            in.nextNull();
          }
          break;
          
        case 38: // enabled
          if (notnull)
          {
            data.enabled = (Boolean)subgson.getAdapter(TypeToken.get(Boolean.class)).read(in);
          } else {
            in.nextNull();
          }
          break;
          
        case 102: // map
          if (notnull)
          {
            // The same token class is used on the write side, so both directions agree on the
            // map's key and value types; a JSON null clears the map instead.
            data.map = (Map<String, CosmosMergedValues.Common.Applications.Control.ControlApp>)subgson.getAdapter(new MapStringControlAppTypeToken()).read(in);
          } else {
            data.map = null;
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
