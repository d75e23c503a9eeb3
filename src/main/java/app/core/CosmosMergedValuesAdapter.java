/*
 * Serializes the top-level CosmosMergedValues object, with its android and common sections, to a
 * JSON object and reads it back. write emits android with callback code 49 and then common with
 * code 11, each through the adapter AdapterBinder picks for its class and value. read resolves
 * each member to a code and, through a switch, sends code 49 to common and code 69 to android
 * using gson's adapters, skipping members with any other code. The nested Common section is
 * handled by a separate adapter, and a JSON null at the top level maps to a null result.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CosmosMergedValuesAdapter extends TypeAdapter implements GeneratedAdapter {

	/**
	 * Used only by write, to emit each section's code before its value.
	 */
	private Callback callback;
	/**
	 * Used only by read, to produce the code compared in the switch.
	 */
	private CodeResolver codeResolver;
	private Gson gson;
	
	public CosmosMergedValuesAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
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
		
		CosmosMergedValues cosmosmergedvalues = (CosmosMergedValues)value;
		Gson gson1 = gson;
		Callback callback1 = callback;
		out.beginObject();
		// an object is never its own field, so each field is always written, even when null
		if((Object)cosmosmergedvalues != cosmosmergedvalues.android){
			// android is emitted before common, so output order is fixed even though read accepts
			// either order.
			callback1.write(out, 49);
			Class<CosmosMergedValues.Android> class1 = CosmosMergedValues.Android.class;
			CosmosMergedValues.Android android = cosmosmergedvalues.android;
			// The adapter gets both class and value, so a null android is still passed on to it
			// for writing.
			AdapterBinder.adapterFor(gson1, class1, android).write(out, android);
		}
		if((Object)cosmosmergedvalues != cosmosmergedvalues.common){
			callback1.write(out, 11);
			Class<CosmosMergedValues.Common> class2 = CosmosMergedValues.Common.class;
			CosmosMergedValues.Common common = cosmosmergedvalues.common;
			AdapterBinder.adapterFor(gson1, class2, common).write(out, common);
		}
		out.endObject();
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		if(in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		// Sections absent from input keep their constructor values; only explicit nulls clear
		// them.
		CosmosMergedValues cosmosmergedvalues = new CosmosMergedValues();
		Gson gson1 = gson;
		CodeResolver coderesolver1 = codeResolver;
		in.beginObject();
		while(in.hasNext()){
			int i = coderesolver1.resolve(in);
			boolean flag = false;
			// The value token, not the member name, decides whether a nested adapter is called.
			if(in.peek() != JsonToken.NULL)
				flag = true;
			switch(i){
			default:
				// Unknown codes are skipped as whole values so that the following member is read
				// correctly.
				in.skipValue();
				break;

			case 49:
				if(flag)
					cosmosmergedvalues.common = (CosmosMergedValues.Common)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Common.class)).read(in);
				else{
					cosmosmergedvalues.common = null;
					// Consumes the null so the next resolve starts at a member name.
					in.nextNull();
				}
				break;

			case 69:
				if(flag)
					cosmosmergedvalues.android = (CosmosMergedValues.Android)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Android.class)).read(in);
				else{
					cosmosmergedvalues.android = null;
					in.nextNull();
				}
				break;
			}
		}
		// Reached when hasNext is false, closing the top-level object before returning it.
		in.endObject();
		return cosmosmergedvalues;
	}

}
