/*
 * Converts TrackingProtectionProperties to and from a JSON object whose only member, enabled, is
 * itself a nested object. write emits callback code 7 and passes the nested value to the adapter
 * that AdapterBinder picks for its class and value. read resolves each member's code, reads
 * enabled through gson's adapter only for code 38 and skips the rest. Both directions turn a JSON
 * null into a null object, and the nested Enabled type is handled by another adapter.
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

public final class TrackingProtectionPropertiesAdapter extends TypeAdapter implements GeneratedAdapter
{

	/**
	 * Only write uses the callback, to emit code 7 before the nested value.
	 */
	private Callback callback;
	/**
	 * Only read uses the resolver, to get the code compared with 38.
	 */
	private CodeResolver codeResolver;
	private Gson gson;

	public TrackingProtectionPropertiesAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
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
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties trackingprotectionproperties = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties)value;
		Gson gson1 = gson;
		Callback callback1 = callback;
		// The enclosing object is opened here even though it holds just one member.
		out.beginObject();
		// an object is never its own field, so the field is always written, even when null
		if((Object)trackingprotectionproperties != trackingprotectionproperties.enabled) {
			callback1.write(out, 7);
			Class<CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled> class1 = CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled.class;
			CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled enabled1 = trackingprotectionproperties.enabled;
			// A null enabled is still handed to the selected adapter, which decides how to write
			// it.
			AdapterBinder.adapterFor(gson1, class1, enabled1).write(out, enabled1);
		}
		out.endObject();
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// A JSON null is consumed and returned as null instead of an empty properties object.
		if(in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties trackingprotectionproperties = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties();
		Gson gson1 = gson;
		CodeResolver coderesolver1 = codeResolver;
		in.beginObject();
		while (in.hasNext()) {
			int i = coderesolver1.resolve(in);
			boolean flag = false;
			// flag reflects the value token after resolve, choosing between the nested adapter and
			// consuming a null.
			if(in.peek() != JsonToken.NULL)
				flag = true;
			if(i != 38){
				// Any code other than 38 is skipped whole, so unknown members of any shape are
				// ignored.
				in.skipValue();
			} else{
				if(flag) {
					// The nested adapter reads exactly one value, so the loop resumes at the next
					// member name.
					trackingprotectionproperties.enabled = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled)gson1.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled.class)).read(in);
				} else{
					trackingprotectionproperties.enabled = null;
					// Consuming the null is required before the next resolve call.
					in.nextNull();
				}
			}
		}
		// Reached when no members remain; an empty object leaves enabled as the constructor set
		// it.
		in.endObject();
		return trackingprotectionproperties;
	}

}
