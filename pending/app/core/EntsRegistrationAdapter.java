/*
 * Reads and writes EntsRegistrationJSON for Gson with the same scheme as the other generated
 * adapters in this package. write emits credentials and region under names the callback produces
 * from integer codes, and read fills a new instance from members whose names the code resolver
 * maps to integers. credentials goes through a nested adapter for
 * EntsRegistrationJSON.Credentials, region is handled as a plain string, and members with
 * unhandled codes are skipped.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

/** TypeAdapter for EntsRegistrationJSON.
 */
public final class EntsRegistrationAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public EntsRegistrationAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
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

        EntsRegistrationJSON toWrite = (EntsRegistrationJSON) object;
        Gson gson = this.gson;
        Callback callback = this.callback;

        writer.beginObject();

        // Because the guard compares the object with its field, a null credentials still reaches
        // this branch, and its name and a null value are written.
        if ((Object) toWrite != toWrite.credentials) {
            callback.writeFieldName(writer, 43);
            AdapterBinder.bind(gson, EntsRegistrationJSON.Credentials.class, toWrite.credentials).write(writer, toWrite.credentials);
        }
        if ((Object) toWrite != toWrite.region) {
            callback.writeFieldName(writer, 78);
            // region goes straight to JsonWriter.value, which writes JSON null when the String is
            // null.
            writer.value(toWrite.region);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        EntsRegistrationJSON result = new EntsRegistrationJSON();

        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;

        reader.beginObject();

        while (reader.hasNext()) {

            int code = codeResolver.resolve(reader);
            boolean lenient = reader.peek() != JsonToken.NULL;

            switch (code) {

                case 30:

                    if (lenient) {
                        // A boolean token is stored as its text, so true becomes "true"; any other
                        // token goes through nextString, which also returns a number as text, for
                        // example 42 as "42".
                        result.region = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    // On JSON null the field is cleared and the switch breaks, so the nextNull
                    // below consumes the token.
                    result.region = null;
                    break;

                case 26:

                    if (lenient) {
                        result.credentials = (EntsRegistrationJSON.Credentials) gson.getAdapter(TypeToken.get(EntsRegistrationJSON.Credentials.class)).read(reader);
                        continue;
                    }
                    result.credentials = null;
                    break;

                default:

                    // Unmatched codes discard the whole value, nested or not, and the loop reads
                    // the next name.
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
