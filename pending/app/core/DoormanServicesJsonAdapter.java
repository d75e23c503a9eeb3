/*
 * Converts DoormanServicesJSON to and from JSON for Gson. write emits an object with four members,
 * naming each through the callback by an integer code and serializing nested values with adapters
 * from AdapterBinder. read builds a fresh instance from an object whose member names the code
 * resolver turns into integers, and a switch picks the field each integer fills. A JSON null at
 * the top level becomes a Java null in both directions, and the three collaborators are set once
 * in the constructor and only read afterwards.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class DoormanServicesJsonAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * Used by write and read to obtain adapters for the three nested object types and for the
     * string list held in denied_apis.
     */
    private Gson gson;
    /**
     * Turns each member name met in read into the integer the switch dispatches on; integers with
     * no case fall to default.
     */
    private CodeResolver codeResolver;
    /**
     * Writes member names in write from integer codes, so the JSON names come from the callback
     * and not from this class.
     */
    private Callback callback;

    public DoormanServicesJsonAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {

        if (object == null) {
            writer.nullValue();
            return;
        }

        DoormanServicesJSON toWrite = (DoormanServicesJSON) object;
        Gson gson = this.gson;
        Callback callback = this.callback;

        writer.beginObject();

        // The guard compares the object with its own field, so it also passes for a null field:
        // the name is then written and null is handed to the bound adapter.
        if ((Object) toWrite != toWrite.allowed_apis) {
            callback.writeFieldName(writer, 64);
            AdapterBinder.bind(gson, DoormanServicesJSON.AllowedApis.class, toWrite.allowed_apis).write(writer, toWrite.allowed_apis);
        }
        if ((Object) toWrite != toWrite.denied_apis) {
            callback.writeFieldName(writer, 33);
            // denied_apis is bound as a collection through StringListTypeToken, unlike the three
            // single-object fields.
            AdapterBinder.bindCollection(gson, new StringListTypeToken(), toWrite.denied_apis).write(writer, toWrite.denied_apis);
        }
        if ((Object) toWrite != toWrite.license) {
            callback.writeFieldName(writer, 17);
            AdapterBinder.bind(gson, DoormanServicesJSON.License.class, toWrite.license).write(writer, toWrite.license);
        }
        if ((Object) toWrite != toWrite.license_client_data) {
            callback.writeFieldName(writer, 63);
            AdapterBinder.bind(gson, DoormanServicesJSON.LicenseClientData.class, toWrite.license_client_data).write(writer, toWrite.license_client_data);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {

        // A top-level JSON null is consumed and yields null rather than an empty
        // DoormanServicesJSON.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        DoormanServicesJSON result = new DoormanServicesJSON();

        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;

        reader.beginObject();

        while (reader.hasNext()) {

            int code = codeResolver.resolve(reader);
            // True when the next token is anything but JSON null; a non-null value is read inside
            // its case and the loop continues, bypassing the nextNull at the bottom.
            boolean lenient = reader.peek() != JsonToken.NULL;

            switch (code) {

                case 34:

                    if (lenient) {
                        // The list adapter's result is cast to ArrayList before it is stored.
                        result.denied_apis = (ArrayList) gson.getAdapter(new StringListTypeToken()).read(reader);
                        continue;
                    }
                    // A null value clears the field and breaks out of the switch, so the nextNull
                    // after it consumes the token before the next name is read.
                    result.denied_apis = null;
                    break;

                case 41:

                    if (lenient) {
                        result.license_client_data = (DoormanServicesJSON.LicenseClientData) gson.getAdapter(TypeToken.get(DoormanServicesJSON.LicenseClientData.class)).read(reader);
                        continue;
                    }
                    result.license_client_data = null;
                    break;

                case 27:

                    if (lenient) {
                        result.allowed_apis = (DoormanServicesJSON.AllowedApis) gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.class)).read(reader);
                        continue;
                    }
                    result.allowed_apis = null;
                    break;

                case 109:

                    if (lenient) {
                        result.license = (DoormanServicesJSON.License) gson.getAdapter(TypeToken.get(DoormanServicesJSON.License.class)).read(reader);
                        continue;
                    }
                    result.license = null;
                    break;

                default:

                    // Any member whose code has no case, object or array included, is skipped
                    // whole, so the reader stays in step with the next name.
                    reader.skipValue();
                    continue;
            }

            // the value was a JSON null: consume it
            reader.nextNull();
        }

        reader.endObject();
        return result;
    }
}
