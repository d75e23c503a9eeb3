/*
 * Converts VpnProperties to and from JSON. The object holds three nested parts:
 * BrowsingProtection, Enabled and TrackingProtection. write emits those three in a fixed order,
 * each key given to the Callback as a numeric id and each value delegated to the adapter
 * AdapterBinder picks for its class. read accepts the keys in any order, maps each to an int
 * through CodeResolver, and parses each part with the adapter Gson provides. Enabled here is
 * VpnProperties.Enabled, a different class from the Enabled handled under
 * TrackingProtectionProperties.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class VpnPropertiesAdapter extends TypeAdapter
    implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;


    public VpnPropertiesAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null VpnProperties becomes a JSON null, which read turns back into null.
        if (value == null) {
            out.nullValue();
            return;
        }

        final VpnProperties object = (VpnProperties) value;
        final Gson gson = this.gson;
        final Callback callback = this.callback;

        out.beginObject();

        if ((Object) object != object.browsingProtection) {

            // The output order is browsingProtection, then enabled, then trackingProtection,
            // whatever order the input used.
            callback.writeName(out, 65);
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                (Class<BrowsingProtection>) BrowsingProtection.class,
                    object.browsingProtection);

            typeAdapter.write(out, object.browsingProtection);
        }

        if ((Object) object != object.enabled) {

            callback.writeName(out, 7);
            // The class passed here is VpnProperties.Enabled, which comes from the import, not
            // from the tracking-protection Enabled type.
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                (Class<Enabled>) Enabled.class, object.enabled);

            typeAdapter.write(out, object.enabled);
        }

        if ((Object) object != object.trackingProtection) {

            callback.writeName(out, 85);

            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                (Class<TrackingProtection>) TrackingProtection.class,
                    object.trackingProtection);

            typeAdapter.write(out, object.trackingProtection);
        }

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A JSON null is consumed and returns null instead of an empty VpnProperties.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final VpnProperties   object = new VpnProperties();
        final Gson      gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            // This is checked before the value is read, so the null branches can clear a field and
            // still consume the token.
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId) {
                case 12:

                    if (nonNull) {

                        TypeToken<TrackingProtection> typeToken = (TypeToken<TrackingProtection>)
                                TypeToken.get(TrackingProtection.class);

                        // Each nested part is parsed by Gson's adapter for its own class, so a
                        // change to an inner format does not touch this loop.
                        object.trackingProtection = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        // An explicit null clears that part only. The other two keep whatever was
                        // read earlier or what the constructor set.
                        object.trackingProtection = null;
                        in.nextNull();
                    }
                    break;

                case 38:

                    if (nonNull) {

                        TypeToken<Enabled> typeToken = (TypeToken<Enabled>)
                                TypeToken.get(Enabled.class);

                        object.enabled = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        object.enabled = null;
                        in.nextNull();
                    }
                    break;

                case 73:

                    if (nonNull) {

                        TypeToken<BrowsingProtection> typeToken = (TypeToken<BrowsingProtection>)
                                TypeToken.get(BrowsingProtection.class);

                        // If browsingProtection appears twice, the later object replaces the
                        // earlier one whole, with no merging.
                        object.browsingProtection = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        object.browsingProtection = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown keys are skipped together with their nested values.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return object;
    }
}
