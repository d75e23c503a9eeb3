/*
 * Converts Common objects to and from JSON with Gson's streaming API, handling one nested
 * Properties object. write sends the key through the shared Callback as a numeric id and hands the
 * Properties value to the adapter that AdapterBinder picks. read walks the object's keys, turns
 * each one into an int through CodeResolver, and lets the adapter Gson supplies parse Properties.
 * The three collaborators are set once in the constructor and reused on every call.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CommonAdapter2 extends TypeAdapter implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;


    /**
     * Stores the collaborators as given, with no checks; the adapter keeps no other state between
     * calls.
     */
    public CommonAdapter2(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null Common becomes a JSON null instead of an empty object, and read turns that null
        // back into null.
        if (value == null) {
            out.nullValue();
            return;
        }

        final Common object = (Common) value;
        final Gson gson = this.gson;
        final Callback callback = this.callback;

        out.beginObject();

        if ((Object) object != object.properties) {

            // The key goes out as a numeric id through the Callback, so the key text is kept
            // outside this class. It must come before the value, because JsonWriter rejects a bare
            // value inside an object.
            callback.writeName(out, 19);
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                                                (Class<Properties>) Properties.class,
                                                    object.properties);

            typeAdapter.write(out, object.properties);
        }

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A top-level JSON null is consumed and yields null, not an empty Common, so the caller's
        // reader moves past it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final Common object = new Common();
        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId) {
                case 89:

                    if (nonNull) {
                        TypeToken<Properties> typeToken = (TypeToken<Properties>)
                                TypeToken.get(Properties.class);

                        object.properties = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        // An explicit null clears the field, and nextNull consumes the token so
                        // that hasNext moves on to the next key. If a key repeats, the later value
                        // overwrites the earlier one.
                        object.properties = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // skipValue drops a whole unknown value, nested objects and arrays included,
                    // so extra keys do not stop parsing.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return object;
    }
}
