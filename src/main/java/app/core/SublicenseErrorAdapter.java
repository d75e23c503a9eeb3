/*
 * A Gson TypeAdapter for a SublicenseError with two string fields, code and message. write emits a
 * JSON object and writes each property name through the Callback, using numeric ids. read maps
 * each incoming name to a numeric id through the CodeResolver: 65 fills code, 11 fills message,
 * and any other id is skipped.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.services.avenue.AvenueManager;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class SublicenseErrorAdapter extends TypeAdapter implements GeneratedAdapter {
    private CodeResolver resolver;
    private Gson gson;
    private Callback callback;

    public SublicenseErrorAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
        this.gson = gson;
        this.resolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null error is written as JSON null rather than an empty object.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        com.telteno.ucf.services.avenue.AvenueManager.ProvisionSublicenseContainer.SublicenseError sublicenseError = (com.telteno.ucf.services.avenue.AvenueManager.ProvisionSublicenseContainer.SublicenseError) obj;
        Callback callback = this.callback;
        jsonWriter2.beginObject();
        // Always true for a non-null error, so null fields are written as well
        if ((Object) sublicenseError != sublicenseError.code) {
            callback.write(jsonWriter2, 29);
            jsonWriter2.value(sublicenseError.code);
        }
        if ((Object) sublicenseError != sublicenseError.message) {
            callback.write(jsonWriter2, 10);
            jsonWriter2.value(sublicenseError.message);
        }
        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // JSON null is consumed and yields null instead of an empty error.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        AvenueManager.ProvisionSublicenseContainer.SublicenseError sublicenseError = new AvenueManager.ProvisionSublicenseContainer .SublicenseError();
        CodeResolver codeResolver = this.resolver;
        jsonReader.beginObject();
        // Fields may come in any order; if a name repeats, the later value overwrites the earlier
        // one.
        while (jsonReader.hasNext()) {
            int k = codeResolver.resolve(jsonReader);
            // The token type is captured before the switch so that a JSON null is consumed with
            // nextNull and is never read as a string.
            boolean z = jsonReader.peek() != JsonToken.NULL;
                switch (k){
                    case 11:
                        if (!z) {
                            sublicenseError.message = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            // A boolean is kept as text, so true becomes "true", and nextString
                            // also accepts a number as its text; an object or array here makes
                            // nextString throw IllegalStateException.
                            sublicenseError.message = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue;
                        }
                    case  65:
                        if (!z) {
                            sublicenseError.code = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            sublicenseError.code = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue;
                        }
                    default:
                        // Unknown fields are skipped whole, including nested objects and arrays.
                        jsonReader.skipValue();
                        continue;
                }
        }
        jsonReader.endObject();
        return sublicenseError;
    }
}
