/*
 * Converts a doorman Api entry to and from JSON. The entry has two string maps (headers and
 * params), a service URL string and an integer ttl. write emits each key as a numeric id through
 * the Callback and hands the maps to AdapterBinder with the HeadersTypeToken or ParamsTypeToken
 * type. read resolves keys to ints through CodeResolver and fills the fields in whatever order the
 * keys arrive. ttl is the one value written on every call and read into a primitive.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Api;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class DoormanApiAdapter extends TypeAdapter implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;


    public DoormanApiAdapter(final Gson gson, final CodeResolver codeResolver, final Callback callback)
    {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException
    {
        // A null Api becomes a JSON null, which read maps back to null.
        if (value == null) {
            out.nullValue();
            return;
        }

        final Api        object = (Api) value;
        final Gson       gson = this.gson;
        final Callback   callback = this.callback;

        out.beginObject();

        if ((Object) object != object.headers) {

            callback.writeName(out, 41);
            // The token carries the full generic type HashMap<String, String>, so the adapter can
            // be chosen for a map of strings and not for a raw HashMap.
            TypeAdapter typeAdapter = AdapterBinder.adapterForToken(gson,
                (TypeToken<HashMap<String, String>>) new HeadersTypeToken(), object.headers);

            typeAdapter.write(out, object.headers);
        }

        if ((Object) object != object.params) {

            callback.writeName(out, 4);
            TypeAdapter typeAdapter = AdapterBinder.adapterForToken(gson,
                                            (TypeToken<HashMap<String, String>>) new ParamsTypeToken(),
                                                object.params);

            typeAdapter.write(out, object.params);
        }

        if ((Object) object != object.serviceUrl) {
            // JsonWriter.value(String) writes a JSON null when the string is null.
            callback.writeName(out, 84);
            out.value(object.serviceUrl);
        }

        // ttl has no unset state, so it is always written; a default ttl of 0 comes out as 0.
        callback.writeName(out, 74);
        out.value(Integer.valueOf(object.ttl));

        out.endObject();
    }


    @Override
    public final Object read(final JsonReader in) throws IOException
    {
        // A JSON null is consumed and returns null instead of an empty Api.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final Api                       object = new Api();
        final Gson                      gson = this.gson;
        final CodeResolver              codeResolver = this.codeResolver;

        in.beginObject();

        while (in.hasNext()) {

            // Field names are mapped to numeric ids; unknown ids are skipped
            final int fieldId = codeResolver.resolve(in);
            final boolean nonNull = in.peek() != JsonToken.NULL;

            switch (fieldId) {

                case 61:

                    if (nonNull) {
                        // A new ParamsTypeToken is built on each key so Gson can look up the
                        // adapter for HashMap<String, String>.
                        object.params = gson.getAdapter(
                                (TypeToken<HashMap<String, String>>) new ParamsTypeToken()).read(in);
                    }
                    else {
                        object.params = null;
                        in.nextNull();
                    }

                    break;

                case 32:

                    // A null ttl token is consumed without changing ttl, so the field keeps
                    // whatever value new Api() set.
                    if (nonNull) {

                        try {
                            // nextInt also accepts a quoted number such as "30". Text such as
                            // "abc", or a fraction such as 1.5, raises NumberFormatException,
                            // which is rethrown as JsonSyntaxException so that callers see one
                            // kind of parse error.
                            object.ttl = in.nextInt();
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else {
                        in.nextNull();
                    }
                    break;

                case 104:

                    if (nonNull) {
                        object.headers = gson.getAdapter(
                                (TypeToken<HashMap<String, String>>) new HeadersTypeToken()).read(in);
                    }
                    else {
                        object.headers = null;
                        in.nextNull();
                    }
                    break;

                case 53:

                    // Besides booleans, nextString also returns a number token as its text, so
                    // 8080 is stored as "8080".
                    if (nonNull) {
                        // Boolean tokens are accepted and stored as their string form
                        object.serviceUrl = (in.peek() != JsonToken.BOOLEAN) ?
                                                in.nextString() :
                                                    Boolean.toString(in.nextBoolean());
                    }
                    else {
                        object.serviceUrl = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // This is the last case, so it needs no break. Unknown keys are skipped with
                    // their whole value.
                    in.skipValue();
            }
        }

        in.endObject();
        return object;
    }
}
