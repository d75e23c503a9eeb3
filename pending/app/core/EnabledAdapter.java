/*
 * Converts the Enabled type nested under TrackingProtectionProperties to and from JSON. The type
 * has one field, a nullable Boolean readOnly. write emits the key through the Callback and writes
 * the Boolean directly, using no nested adapter. read resolves keys through CodeResolver and reads
 * the flag with the Boolean adapter this Gson instance provides, skipping all other keys.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class EnabledAdapter extends TypeAdapter implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;


    public EnabledAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null Enabled is written as a JSON null rather than an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }

        final Enabled object = (Enabled) value;
        final Callback callback = this.callback;

        out.beginObject();

        if ((Object) object != object.readOnly) {
            callback.writeName(out, 77);
            // Writing a Boolean emits true or false, and a null readOnly comes out as a JSON null.
            out.value(object.readOnly);
        }

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A top-level JSON null is consumed, and the method returns null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final Enabled object = new Enabled();
        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                case 112:
                    if (nonNull) {
                        // Whatever Boolean adapter is registered on this Gson instance decides
                        // which tokens are accepted as true or false.
                        object.readOnly = gson.getAdapter((TypeToken<Boolean>) TypeToken.get(Boolean.class)).read(in);
                    }
                    else {
                        // An explicit null clears the flag to null, so null, true and false stay
                        // distinct after parsing.
                        object.readOnly = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown keys are skipped with their whole value.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return object;
    }
}
