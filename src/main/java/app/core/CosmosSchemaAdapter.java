/*
 * Converts the root CosmosSchema object to and from JSON; its one field is a nested Common value.
 * write emits the key through the Callback as a numeric id and delegates Common to the adapter
 * that AdapterBinder picks. read resolves each key to an int with CodeResolver and parses Common
 * with the adapter Gson provides. Each nested layer is then handled by its own class's adapter.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CosmosSchemaAdapter extends TypeAdapter implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;


    public CosmosSchemaAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null root is written as a JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }

        final CosmosSchema object = (CosmosSchema) value;
        final Gson gson = this.gson;
        final Callback callback = this.callback;

        out.beginObject();

        if ((Object) object != object.common) {

            // The key must come before the value, or JsonWriter refuses the nested object.
            callback.writeName(out, 11);
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                (Class<Common>) Common.class, object.common);

            typeAdapter.write(out, object.common);
        }

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A JSON null document is consumed and returns null rather than an empty CosmosSchema.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final CosmosSchema object = new CosmosSchema();
        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            // The value is peeked before it is read, so the null branch can still consume it.
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId) {
                case 49:

                    if (nonNull) {

                        TypeToken<Common> typeToken = (TypeToken<Common>)
                                TypeToken.get(Common.class);

                        object.common = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        // An explicit null clears common, and a repeated key keeps the last value.
                        object.common = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown top-level keys are skipped with everything nested inside them.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return object;
    }
}
