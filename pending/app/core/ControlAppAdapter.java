/*
 * Handles one ControlApp entry of the control map: the booleans allowed and time_limited, and the
 * string packageId. On write, the order is allowed, packageId, time_limited, with callback codes
 * 52, 39 and 36. On read, the keys may arrive in any order and are matched by resolver codes 51,
 * 94 and 62.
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

public final class ControlAppAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  public ControlAppAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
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
    CosmosMergedValues.Common.Applications.Control.ControlApp data = (CosmosMergedValues.Common.Applications.Control.ControlApp) value;
    
    Callback subcallback = callback;
    
    out.beginObject();
    
    // allowed and time_limited carry no guard, so both are emitted on each write of a non-null
    // ControlApp.
    subcallback.write(out, 52); // allowed
    out.value(data.allowed);
    
    if ((Object) data != data.packageId) {
      subcallback.write(out, 39); // packageId
      out.value(data.packageId);
    }
    
    subcallback.write(out, 36); // time_limited
    out.value(data.time_limited);
    
    out.endObject();
  }
  
  @Override
  public final Object read(JsonReader in) throws IOException
  {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    CosmosMergedValues.Common.Applications.Control.ControlApp data = new CosmosMergedValues.Common.Applications.Control.ControlApp();
    
    
    Gson subgson = gson;
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    switch(code) {
        case 51: // time_limited
          if (notnull)
          {
            data.time_limited = (Boolean)subgson.getAdapter(TypeToken.get(Boolean.class)).read(in);
          } else {
            // A null for time_limited or allowed is consumed without assignment, so the field
            // keeps its constructed value instead of becoming null.
            in.nextNull();
          }
          break;
          
        case 94: // allowed
          if (notnull)
          {
            data.allowed = (Boolean)subgson.getAdapter(TypeToken.get(Boolean.class)).read(in);
          } else {
            in.nextNull();
          }
          break;
          
        case 62: // packageId
          if (notnull)
          {
            // packageId accepts strings, numbers and booleans: nextString returns a number token
            // as its text (42 becomes "42"), and a boolean true becomes "true". An object or array
            // here makes nextString throw IllegalStateException.
            data.packageId = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          } else {
            data.packageId = null;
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
