/*
 * Converts Properties objects, the layer under Common, to and from JSON, handling one nested
 * VpnProtection field. write emits the key through the Callback and passes the VpnProtection value
 * to the adapter AdapterBinder chooses for that class. read resolves each incoming key to an int
 * through CodeResolver, reads VpnProtection with the adapter that Gson returns, and skips
 * everything else. Neither method keeps anything between calls beyond the three collaborators
 * fixed at construction.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CommonPropertiesAdapter extends TypeAdapter implements GeneratedAdapter
{
    private Gson     gson;
    private CodeResolver codeResolver;
    private Callback callback;


    public CommonPropertiesAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null Properties is written as a JSON null rather than as {}.
        if (value == null) {
            out.nullValue();
            return;
        }

        final Properties object = (Properties) value;
        final Gson gson = this.gson;
        final Callback callback = this.callback;

        out.beginObject();

        if ((Object) object != object.vpnProtection) {

            // The name has to be written before the nested value, or JsonWriter throws for a value
            // without a name inside an object.
            callback.writeName(out, 16);
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                                                (Class<VpnProtection>) VpnProtection.class,
                                                        object.vpnProtection);

            typeAdapter.write(out, object.vpnProtection);
        }

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A JSON null is consumed here and returns null, so the caller never gets a half-filled
        // Properties.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final Properties object = new Properties();
        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            // The value token is peeked before anything is consumed, so the null branch can still
            // step over it with nextNull.
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                case 44:

                    if (nonNull) {

                        TypeToken<VpnProtection> typeToken = (TypeToken<VpnProtection>)
                                TypeToken.get(VpnProtection.class);

                        // The nested object goes to whatever adapter this Gson instance has
                        // registered for VpnProtection, so its format is set there.
                        object.vpnProtection = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        // An explicit null clears the field. When the key is absent, the field
                        // keeps the value that new Properties() gave it.
                        object.vpnProtection = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown ids are skipped whole, so input such as {"x":{"y":[1,2]}} leaves the
                    // result unchanged.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return object;
    }
}
