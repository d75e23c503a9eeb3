/*
 * Converts the HttpsEnabled object of browsing protection properties to and from a JSON object
 * with a single Boolean member, readOnly. write emits callback code 77 and writes the Boolean
 * directly, while read accepts the value only under code 112 and skips members with any other
 * code. A JSON null at the top level maps to a null object in both directions.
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

public final class HttpsEnabledAdapter extends TypeAdapter implements GeneratedAdapter
{
	private Callback callback;
	private CodeResolver codeResolver;
	private Gson gson;
	
	public HttpsEnabledAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
		this.gson = gson;
		this.codeResolver = codeResolver;
		this.callback = callback;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		if(value == null){
			out.nullValue();
			return;
		}
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled httpsenabled = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled)value;
		// No nested type is written, so write needs the callback but not gson.
		Callback callback1 = callback;
        out.beginObject();
        // an object is never its own field, so the field is always written, even when null
        if((Object)httpsenabled != httpsenabled.readOnly) {
            callback1.write(out, 77);
            // JsonWriter.value(Boolean) writes a JSON null when readOnly is null, so the member is
            // complete in every case.
            out.value(httpsenabled.readOnly);
        }
        out.endObject();
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		if(in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled httpsenabled = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled();
		// gson is only used to obtain the Boolean adapter for readOnly.
		Gson gson1 = gson;
		CodeResolver coderesolver1 = codeResolver;
		in.beginObject();
		while (in.hasNext()) {
			int i = coderesolver1.resolve(in);
			boolean flag = false;
			if(in.peek() != JsonToken.NULL)
				flag = true;
			// A switch with a single case; new codes can be added as further cases before the
			// closing brace.
			switch(i){
			default:
				in.skipValue();
				break;
			case 112:
				if(flag)
					httpsenabled.readOnly = (Boolean)gson1.getAdapter(TypeToken.get(Boolean.class)).read(in);
				else{
					httpsenabled.readOnly = null;
					// Consumes the null so that the reader is at the next member name or at the
					// end of the object.
					in.nextNull();
				}
				break;
				
			}
		}
		// An empty object reaches this point without setting readOnly, which keeps its constructor
		// value.
		in.endObject();
		return httpsenabled;
	}

}
