package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

/**
 * Root adapter: CosmosSchema holds common, which nests Properties, VpnProtection and VpnProperties
 * beneath it.
 */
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
    public final void write(final JsonWriter out, final Object value)
    {
        // A null value stops here and nothing further is written.
        if (value == null) {
            out.MediaBrowserCompat$CustomActionResultReceiver();
            return;
        }

        final CosmosSchema object = (CosmosSchema) value;
        final Gson gson = this.gson;
        final Callback callback = this.callback;

        out.IconCompatParcelizer();

        if ((Object) object != object.common) {

            // common is written under id 11 and read back as id 49. Each id belongs to its own
            // lookup.
            callback.writeName(out, 11);
            final TypeAdapter typeAdapter = AdapterBinder.adapterForClass(gson,
                (Class<Common>) Common.class, object.common);

            typeAdapter.write(out, object.common);
        }

        out.RemoteActionCompatParcelizer();
    }


    @Override
    public final Object read(final JsonReader in)
    {
        // A top-level JSON null returns null instead of an empty CosmosSchema.
        if (in.RatingCompat() == JsonToken.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }

        final CosmosSchema object = new CosmosSchema();
        final Gson gson = this.gson;
        final CodeResolver codeResolver = this.codeResolver;

        in.IconCompatParcelizer();

        while (in.MediaBrowserCompat$MediaItem()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            final boolean nonNull = in.RatingCompat() != JsonToken.NULL;

            switch (fieldId) {
                case 49:

                    if (nonNull) {

                        TypeToken<Common> typeToken = (TypeToken<Common>)
                                new TypeToken(Common.class);

                        object.common = gson.getAdapter(typeToken).read(in);
                    }
                    else {
                        // An explicit null clears common. A later duplicate key overrides an
                        // earlier one.
                        object.common = null;
                        in.MediaSessionCompat$QueueItem();
                    }
                    break;

                default:
                    in.MediaSessionCompat$Token();
                    break;
            }
        }

        in.write();
        return object;
    }
}
