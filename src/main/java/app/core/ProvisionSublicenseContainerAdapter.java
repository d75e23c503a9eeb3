/*
 * Gson adapter that converts an AvenueManager.ProvisionSublicenseContainer to and from a JSON
 * object holding its data, error and transaction_id fields. Writing emits each field name through
 * the callback by numeric code and hands nested objects to adapters obtained through
 * AdapterBinder. Reading asks the codeResolver for a code for each field and switches on it,
 * skipping codes it does not know. A null container maps to JSON null, and JSON null maps back to
 * a null container.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import com.telteno.ucf.services.avenue.AvenueManager;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class ProvisionSublicenseContainerAdapter extends TypeAdapter implements GeneratedAdapter {
    private Callback callback;
    private CodeResolver codeResolver;
    private Gson gson;

    /**
     * write uses gson and callback; read uses gson and codeResolver.
     */
    public ProvisionSublicenseContainerAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        AvenueManager.ProvisionSublicenseContainer provisionSublicenseContainer = (AvenueManager.ProvisionSublicenseContainer) value;
        Gson gson = this.gson;
        Callback callback = this.callback;
        writer.beginObject();
        if ((Object) provisionSublicenseContainer != provisionSublicenseContainer.data) {
            // The number passed to callback selects the field name written; write uses 57, 80 and
            // 12, while read matches 43, 81 and 100.
            callback.write(writer, 57);
            ProvisionSublicense provisionSublicense = provisionSublicenseContainer.data;
            // AdapterBinder picks the adapter from the declared class together with the actual
            // value.
            AdapterBinder.getAdapter(gson, ProvisionSublicense.class, provisionSublicense).write(writer, provisionSublicense);
        }
        if ((Object) provisionSublicenseContainer != provisionSublicenseContainer.error) {
            callback.write(writer, 80);
            AvenueManager.ProvisionSublicenseContainer.SublicenseError sublicenseError = provisionSublicenseContainer.error;
            AdapterBinder.getAdapter(gson, AvenueManager.ProvisionSublicenseContainer.SublicenseError.class, sublicenseError).write(writer, sublicenseError);
        }
        if ((Object) provisionSublicenseContainer != provisionSublicenseContainer.transaction_id) {
            callback.write(writer, 12);
            // JsonWriter writes a JSON null when the string is null.
            writer.value(provisionSublicenseContainer.transaction_id);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and yields no container.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        AvenueManager.ProvisionSublicenseContainer provisionSublicenseContainer = new AvenueManager.ProvisionSublicenseContainer();
        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;
        reader.beginObject();
        while (reader.hasNext()) {
            int code = codeResolver.resolve(reader);
            // Peeking once before the switch lets each case either read the value or consume the
            // null token.
            boolean notNull = reader.peek() != JsonToken.NULL;
            // codes identify the container's fields
            switch (code) {
                case 43:
                    if (notNull) {
                        provisionSublicenseContainer.data = (ProvisionSublicense) gson.getAdapter(TypeToken.get(ProvisionSublicense.class)).read(reader);
                    } else {
                        provisionSublicenseContainer.data = null;
                        reader.nextNull();
                    }
                    break;
                case 81:
                    if (notNull) {
                        provisionSublicenseContainer.error = (AvenueManager.ProvisionSublicenseContainer.SublicenseError) gson.getAdapter(TypeToken.get(AvenueManager.ProvisionSublicenseContainer.SublicenseError.class)).read(reader);
                    } else {
                        provisionSublicenseContainer.error = null;
                        reader.nextNull();
                    }
                    break;
                case 100:
                    if (notNull) {
                        // A boolean token is stored as text, so true becomes "true"; number tokens
                        // are also accepted, since nextString returns them as text.
                        provisionSublicenseContainer.transaction_id = reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        provisionSublicenseContainer.transaction_id = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Values with unknown codes are skipped so that extra fields in the JSON do
                    // not stop parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Fields missing from the JSON keep the defaults of the new container.
        return provisionSublicenseContainer;
    }
}
