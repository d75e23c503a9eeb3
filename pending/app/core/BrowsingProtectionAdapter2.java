/*
 * Converts a BrowsingProtection object to and from a JSON object that holds a single properties
 * member. write sends code 19 to the callback and then hands the nested value to the adapter that
 * AdapterBinder picks from gson. read asks the code resolver for each member's code, fills
 * properties only for code 89 and skips every other member. In both directions a JSON null maps to
 * a null object, and nested values are delegated to other adapters instead of being parsed here.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class BrowsingProtectionAdapter2 extends TypeAdapter implements GeneratedAdapter
{
	/**
	 * Used only by write, to emit a member code ahead of its value.
	 */
	private Callback callback;
	/**
	 * Used only by read, to turn each incoming member into an integer code.
	 */
	private CodeResolver codeResolver;
	/**
	 * Shared by both directions to reach the adapters for the nested properties type.
	 */
	private Gson gson;
	
	public BrowsingProtectionAdapter2(Gson gson, CodeResolver codeResolver, Callback callback) {
		this.gson = gson;
		this.codeResolver = codeResolver;
		this.callback = callback;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// A null object is written as a JSON null rather than an empty object, and read turns that
		// null back into null.
		if(value == null){
			out.nullValue();
			return;
		}
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection browsingprotection = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection)value;
		Gson gson1 = gson;
		Callback callback2 = callback;
		out.beginObject();
		// an object is never its own field, so the field is always written, even when null
		if((Object)browsingprotection != browsingprotection.properties){
			callback2.write(out, 19);
			Class<CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties> class1 = CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.class;
			CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties browsingprotectionproperties = browsingprotection.properties;
			// The nested adapter is chosen from both the declared class and the runtime value, so
			// it also receives a null properties value.
			AdapterBinder.adapterFor(gson1, class1, browsingprotectionproperties).write(out, browsingprotectionproperties);
		}
		out.endObject();
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// A JSON null is consumed and yields null instead of an empty BrowsingProtection.
		if(in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection browsingprotection = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection();
		Gson gson1 = gson;
		CodeResolver coderesolver1 = codeResolver;
		in.beginObject();
		do
		{
			if(!in.hasNext())
				break;
			int i = coderesolver1.resolve(in);
			// The null test runs after resolve, so it checks the member's value token; the nested
			// adapter is only called for non-null values.
			boolean flag = false;
			if(in.peek() != JsonToken.NULL)
				flag = true;
			if(i != 89)
			{
				// Members with any other code are skipped whole, nested objects included, so
				// unknown input leaves the reader positioned at the next member.
				in.skipValue();
			} else
			{
				if(flag)
				{
					browsingprotection.properties = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties)gson1.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.class)).read(in);
				} else
				{
					browsingprotection.properties = null;
					// The null token must be consumed here, otherwise the next hasNext and resolve
					// would start on it.
					in.nextNull();
				}
			}
		} while(true);
		// Reached once hasNext reports no more members, so endObject closes the object that
		// beginObject opened.
		in.endObject();
		return browsingprotection;
	}

}
