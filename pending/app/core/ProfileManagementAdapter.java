/*
 * Converts CosmosMergedValues.Common.ProfileManagement, with three string members (currentProfile,
 * profileName and profileVersion), to and from a JSON object. No nested adapters are involved.
 * Writing calls JsonWriter.value directly after the callback receives each key code. Reading takes
 * each value as text straight from the reader.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class ProfileManagementAdapter
  extends TypeAdapter
  implements GeneratedAdapter
{
  private Gson gson;
  private CodeResolver codeResolver;
  private Callback callback;
  
  public ProfileManagementAdapter(Gson gson, CodeResolver codeResolver, Callback callback)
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
    CosmosMergedValues.Common.ProfileManagement data = (CosmosMergedValues.Common.ProfileManagement) value;
    Callback subcallback = callback;
    
    out.beginObject();
    
    if ((Object) data != data.currentProfile) {
      subcallback.write(out, 3); // currentProfile
      // JsonWriter.value(String) writes JSON null for a null string, so an unset profile name
      // still appears in the output, with a null value.
      out.value(data.currentProfile);
    }
    
    if ((Object) data != data.profileName) {
      subcallback.write(out, 38); // profileName
      out.value(data.profileName);
    }
    
    if ((Object) data != data.profileVersion) {
      subcallback.write(out, 31); // profileVersion
      out.value(data.profileVersion);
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
    CosmosMergedValues.Common.ProfileManagement data = new CosmosMergedValues.Common.ProfileManagement();
    
    
    // Only the resolver is needed here, because each member is a plain string read directly from
    // the stream.
    CodeResolver subcodeResolver = codeResolver;
    
    in.beginObject();
    while(in.hasNext())
    {
      int code = subcodeResolver.resolve(in);
      boolean notnull = in.peek() != JsonToken.NULL;
      
    switch(code) {
        case 10: // currentProfile
          if (notnull)
          {
            // Booleans and numbers are both accepted as text: true becomes "true" through
            // Boolean.toString, and a number such as 7 comes back from nextString as "7", so a
            // numeric profileVersion does not fail the read.
            data.currentProfile = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          } else {
            data.currentProfile = null;
            in.nextNull();
          }
          break;
          
        case 40: // profileName
          if (notnull)
          {
            data.profileName = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          } else {
            data.profileName = null;
            in.nextNull();
          }
          break;
          
        case 28: // profileVersion
          if (notnull)
          {
            data.profileVersion = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          } else {
            data.profileVersion = null;
            in.nextNull();
          }
          break;
          
        
        default:
          // Codes other than 10, 40 and 28 are skipped whole, so extra members are tolerated and
          // absent ones stay as constructed.
          in.skipValue();
          break;
      }
    }
    
    
    in.endObject();
    return data;
  }
}
