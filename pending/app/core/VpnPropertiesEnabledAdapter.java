/*
 * Maps the Enabled object of the VPN properties to a JSON object with one Boolean member,
 * readOnly, and back. write sends code 77 to the callback and writes the Boolean directly, and
 * read fills readOnly only when a member resolves to 112. Members with other codes are skipped,
 * and a JSON null at the top level gives a null object.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class VpnPropertiesEnabledAdapter extends TypeAdapter implements GeneratedAdapter {

	private Callback callback;
	private CodeResolver codeResolver;
	private Gson gson;

	public VpnPropertiesEnabledAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
		this.gson = gson;
		this.codeResolver = codeResolver;
		this.callback = callback;
	}
	
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// A null object is written as a JSON null, which read maps back to null.
		if(value == null){
			out.nullValue();
			return;
		}
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled enabled = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled)value;
        Callback callback1 = callback;
        out.beginObject();
        // an object is never its own field, so the field is always written, even when null
        if((Object)enabled != enabled.readOnly) {
            callback1.write(out, 77);
            // A null readOnly is written as a JSON null by JsonWriter.value(Boolean), so no extra
            // branch is needed.
            out.value(enabled.readOnly);
        }
        out.endObject();
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		if(in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled vpnpropertiesenabled = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled();
        // gson is needed only for the Boolean adapter used in case 112.
        Gson gson1 = gson;
        CodeResolver coderesolver1 = codeResolver;
        in.beginObject();
        while (in.hasNext()) {
	        int i = coderesolver1.resolve(in);
	        boolean flag = false;
	        if(in.peek() != JsonToken.NULL)
	            flag = true;
	        // Example: a member resolved to 112 with value false sets readOnly to FALSE; one
	        // resolved to 3 with value [1,2] is skipped as a whole.
	        switch(i){
	        default:
	            in.skipValue();
	            break;
	        case 112: 
	            if(flag) {
	            	// If code 112 repeats, each read overwrites the previous value.
	            	vpnpropertiesenabled.readOnly = (Boolean)gson1.getAdapter(TypeToken.get(Boolean.class)).read(in);
	            } else {
	                vpnpropertiesenabled.readOnly = null;
	                // The null token is consumed here so the loop can move on to the next member.
	                in.nextNull();
	            }
	            break;
	        }
		}
        // Closes the object; members never seen keep their constructor values.
        in.endObject();
        return vpnpropertiesenabled;
	}

}
