/*
 * Converts Android.UISettings.Xiaomi, whose single string member is
 * telteno_xiaomi_instructions_knowledge_base_link, to and from a JSON object. The member is
 * written after the callback receives key code 82 and matched on read by resolver code 88.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class XiaomiAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  public XiaomiAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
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
    CosmosMergedValues.Android.UISettings.Xiaomi data = (CosmosMergedValues.Android.UISettings.Xiaomi) value;
    Callback subcallback = callback;
    
    out.beginObject();
    
    if ((Object) data != data.telteno_xiaomi_instructions_knowledge_base_link) {
      subcallback.write(out, 82); // telteno_xiaomi_instructions_knowledge_base_link
      // A null link is written as JSON null, because JsonWriter.value(String) turns null into a
      // null literal.
      out.value(data.telteno_xiaomi_instructions_knowledge_base_link);
    }
    
    out.endObject();
  }
  
  @Override
  public final Object read(JsonReader in) throws IOException
  {
    // A null in place of the whole object is consumed and returns null. An empty object instead
    // returns an instance with the link left as constructed.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    CosmosMergedValues.Android.UISettings.Xiaomi data = new CosmosMergedValues.Android.UISettings.Xiaomi();
    
    
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    switch(code) {
        case 88: // telteno_xiaomi_instructions_knowledge_base_link
          if (notnull)
          {
            // A boolean token becomes "true" or "false", and a number becomes its text through
            // nextString, so non-string inputs are stored as strings rather than rejected.
            data.telteno_xiaomi_instructions_knowledge_base_link = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          } else {
            data.telteno_xiaomi_instructions_knowledge_base_link = null;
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
