/*
 * A streaming Gson adapter for ProductJson that maps field names to numeric codes in both
 * directions. Writing emits each name through the callback, and reading resolves each name through
 * the code resolver and branches on the code. Unknown names are skipped and a JSON null yields a
 * null product. Numeric values that cannot be read as an int fail as JsonSyntaxException.
 */
package app.core;

import java.io.IOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class ProductJsonAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private CodeResolver codeResolver;
	private Callback callback;

	public ProductJsonAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
		this.gson = gson;
		this.codeResolver = codeResolver;
		this.callback = callback;
	}
	
	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		// A null value becomes a JSON null; any other value must be a ProductJson, or the cast
		// below throws.
		if (value == null) {
			out.nullValue();
			return;
		}

		ProductJson productJson = (ProductJson) value;
		Callback callback = this.callback;
		out.beginObject();
		callback.writeName(out, 40);
		out.value(Integer.valueOf(productJson.subscriptionLength));
		callback.writeName(out, 70);
		out.value(Integer.valueOf(productJson.subscriptionLicenseSize));
		// a product is never the same reference as its type string, so the type is always written
		if ((Object) productJson != productJson.subscriptionType) {
			callback.writeName(out, 51);
			out.value(productJson.subscriptionType);
		}
		out.endObject();
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			ProductJson productJson = new ProductJson();
			CodeResolver codeResolver = this.codeResolver;
			in.beginObject();
			while (in.hasNext()) {
				// field names are resolved to numeric codes
				int code = codeResolver.readName(in);
                // Peeked once here, before any value is consumed, so every branch knows whether it
                // must consume a null.
                boolean notNull = in.peek() != JsonToken.NULL;
				if (code != 18) {
					if (code != 24) {
						if (code != 47) {
							// Codes not handled here are skipped, so extra fields do not break
							// parsing.
							in.skipValue();
						} else if (notNull) {
							try {
								// JsonReader.nextInt also accepts quoted numbers, but a value such
								// as 1.5 throws NumberFormatException, which is rewrapped here as
								// a syntax error.
								productJson.subscriptionLicenseSize = in.nextInt();
							} catch (NumberFormatException e) {
								throw new JsonSyntaxException(e);
							}
						} else {
							// A null integer is consumed and leaves the field unchanged, which is
							// 0 unless an earlier entry set it.
							in.nextNull();
						}
					} else if (notNull) {
						// A boolean token is turned into text, so true is stored as "true"; other
						// non-null tokens go through nextString.
						productJson.subscriptionType = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
					} else {
						// Unlike the integer fields, a null type is explicitly stored as null.
						productJson.subscriptionType = null;
						in.nextNull();
					}
				} else if (notNull) {
					try {
						productJson.subscriptionLength = in.nextInt();
					} catch (NumberFormatException e) {
						throw new JsonSyntaxException(e);
					}
				} else {
					in.nextNull();
				}
			}
			in.endObject();
			return productJson;
		}
		return null;
	}
}
