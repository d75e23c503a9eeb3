/*
 * Converts CosmosManager.CosmosValues to and from JSON for Gson, covering its effSchema and
 * mergedValues fields. When writing, each field is preceded by a callback.write call with a
 * numeric code and is then passed to an adapter obtained from AdapterBinder. When reading, each
 * property name becomes an int through the CodeResolver, and the code picks the field whose value
 * Gson's own adapter reads.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.telteno.ucf.services.cosmos.CosmosManager;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class CosmosValuesAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * Gson supplies nested adapters, codeResolver is used only by read, and callback is used only
     * by write.
     */
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public CosmosValuesAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter out, Object object) throws IOException {
        // A null holder becomes JSON null rather than an empty object.
        if (object == null) {
            out.nullValue();
            return;
        }

        CosmosManager.CosmosValues value = (CosmosManager.CosmosValues) object;
        Gson gson = this.gson;
        Callback callback = this.callback;

        out.beginObject();

        // identity check against the holder itself, so the field is always written
        if ((Object) value != value.effSchema) {
            callback.write(out, 76);
            AdapterBinder.write(gson, CosmosSchema.class, value.effSchema).write(out, value.effSchema);
        }
        if ((Object) value != value.mergedValues) {
            callback.write(out, 102);
            AdapterBinder.write(gson, CosmosMergedValues.class, value.mergedValues).write(out, value.mergedValues);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // The null token is consumed so the reader moves past it, and the result is null rather
        // than an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        CosmosManager.CosmosValues instance = new CosmosManager.CosmosValues();

        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();
        while (in.hasNext()) {
            int code = codeResolver.resolve(in);
            // This is checked before the switch because a null field value must be consumed with
            // nextNull and not handed to a nested adapter.
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (code) {
                // Code 3 fills effSchema and code 60 fills mergedValues. Any other code skips the
                // value, so unknown properties are ignored.
                case 3:
                    if (notNull) {
                        instance.effSchema = (CosmosSchema) gson.getAdapter(TypeToken.get(CosmosSchema.class)).read(in);
                    } else {
                        instance.effSchema = null;
                        in.nextNull();
                    }
                    break;
                case 60:
                    if (notNull) {
                        instance.mergedValues = (CosmosMergedValues) gson.getAdapter(TypeToken.get(CosmosMergedValues.class)).read(in);
                    } else {
                        instance.mergedValues = null;
                        in.nextNull();
                    }
                    break;
                default: {
                    in.skipValue();
                }
            }
        }
        in.endObject();
        return instance;
    }
}
