/*
 * Serializes DoormanServicesJSON.License for Gson: write emits expires, service and state, and
 * read rebuilds them from a JSON object. The two string members, expires and state, are written
 * directly and read back as text, with a boolean token turned into "true" or "false". service is
 * delegated to the adapter for License.Service. Names are written through the callback from
 * integer codes and recognized on read by the code resolver, and members with unknown codes are
 * skipped.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class LicenseAdapter
    extends TypeAdapter
    implements GeneratedAdapter
{
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public LicenseAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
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

        DoormanServicesJSON.License toWrite = (DoormanServicesJSON.License) object;
        Gson gson = this.gson;
        Callback callback = this.callback;

        writer.beginObject();

        // The guard compares the object with its own field, so a null expires also passes and is
        // written under its name.
        if ((Object) toWrite != toWrite.expires) {
            callback.writeFieldName(writer, 113);
            // JsonWriter.value writes the String as a JSON string, or as JSON null when it is
            // null.
            writer.value(toWrite.expires);
        }
        if ((Object) toWrite != toWrite.service) {
            callback.writeFieldName(writer, 9);
            AdapterBinder.bind(gson, DoormanServicesJSON.License.Service.class, toWrite.service).write(writer, toWrite.service);
        }
        if ((Object) toWrite != toWrite.state) {
            callback.writeFieldName(writer, 26);
            writer.value(toWrite.state);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        // A new License is filled member by member; fields that never appear in the JSON keep the
        // values the License constructor gives them.
        DoormanServicesJSON.License result = new DoormanServicesJSON.License();

        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;

        reader.beginObject();

        while (reader.hasNext()) {

            int code = codeResolver.resolve(reader);
            boolean lenient = reader.peek() != JsonToken.NULL;

            switch (code) {

                case 59:

                    if (lenient) {
                        // For "expires": false this stores "false"; a number such as 30 is stored
                        // as "30", because nextString also accepts numeric tokens.
                        result.expires = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    result.expires = null;
                    break;

                case 96:

                    if (lenient) {
                        // state is converted the same way as expires, so a boolean or numeric
                        // state ends up as its text.
                        result.state = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    result.state = null;
                    break;

                case 20:

                    if (lenient) {
                        // service is read by the adapter Gson returns for License.Service, which
                        // consumes the whole nested value.
                        result.service = (DoormanServicesJSON.License.Service) gson.getAdapter(TypeToken.get(DoormanServicesJSON.License.Service.class)).read(reader);
                        continue;
                    }
                    result.service = null;
                    break;

                default:

                    // Members with codes outside the three cases are skipped whole, keeping the
                    // reader aligned on the next name.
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
