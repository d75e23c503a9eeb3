/*
 * Converts a VpnProtection object to and from JSON; it wraps a single VpnProperties value. write
 * emits the key through the Callback and passes the nested value to the adapter AdapterBinder
 * chooses for VpnProperties. read resolves each key to an int through CodeResolver, parses
 * VpnProperties with the adapter Gson supplies, and skips any other key. The adapter keeps no
 * state between calls beyond its three collaborators.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class VpnProtectionAdapter2 extends TypeAdapter implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;


    public VpnProtectionAdapter2(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null VpnProtection is written as a JSON null, not as {}.
        if (value == null) {
            out.nullValue();
            return;
        }

        final VpnProtection object = (VpnProtection) value;
        final Gson gson = this.gson;
        final Callback callback = this.callback;

        out.beginObject();

        if ((Object) object != object.properties) {

            // The key must be written before the value, or JsonWriter rejects the value inside an
            // object.
            callback.writeName(out, 19);
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                    (Class<VpnProperties>) VpnProperties.class, object.properties);

            typeAdapter.write(out, object.properties);
        }

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A top-level JSON null is consumed and gives null back to the caller.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final VpnProtection object = new VpnProtection();
        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            // The value is peeked before it is consumed, so the null branch can clear the field
            // and then step over the token.
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                case 89:

                    if (nonNull) {
                        TypeToken<VpnProperties> typeToken = (TypeToken<VpnProperties>)
                                TypeToken.get(VpnProperties.class);

                        // The nested VpnProperties is parsed by whatever adapter this Gson
                        // instance returns for that class.
                        object.properties = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        // An explicit null clears properties. If the key is missing, the field
                        // keeps its constructor value.
                        object.properties = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown keys are skipped together with their whole value.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return object;
    }
}
