/*
 * Converts a TrackingProtection object to and from JSON; it wraps a single
 * TrackingProtectionProperties value. write emits the key as a numeric id through the Callback and
 * delegates the nested value to the adapter that AdapterBinder selects for
 * TrackingProtectionProperties. read walks the keys, turns each one into an int with CodeResolver,
 * and parses the nested properties with the adapter Gson returns for that class. The pattern is
 * the same as the other single-field wrappers, and each works on its own class.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class TrackingProtectionAdapter2 extends TypeAdapter implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;


    public TrackingProtectionAdapter2(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null TrackingProtection is written as a JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }

        final TrackingProtection object = (TrackingProtection) value;
        final Gson gson = this.gson;
        final Callback callback = this.callback;

        out.beginObject();

        if ((Object) object != object.properties) {

            // The key has to come before the value, or JsonWriter refuses a value inside an
            // object.
            callback.writeName(out, 19);
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                    (Class<TrackingProtectionProperties>) TrackingProtectionProperties.class,
                        object.properties);

            typeAdapter.write(out, object.properties);
        }

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A JSON null is consumed and yields null, leaving the reader on the next token for the
        // caller.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final TrackingProtection object = new TrackingProtection();
        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            // The value is peeked before it is consumed, so the null case can clear the field and
            // still advance with nextNull.
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                case 89:

                    if (nonNull) {
                        TypeToken<TrackingProtectionProperties> typeToken = (TypeToken<TrackingProtectionProperties>)
                                TypeToken.get(TrackingProtectionProperties.class);

                        // Parsing of the nested object is left entirely to Gson's adapter for
                        // TrackingProtectionProperties, so its keys are not seen here.
                        object.properties = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        // An explicit null clears properties. With no key at all, the field keeps
                        // the value from new TrackingProtection(), and a repeated key keeps the
                        // last value.
                        object.properties = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unrecognised ids are skipped together with any nested structure.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return object;
    }
}
