/*
 * Converts EntsRegistrationJSON.Credentials, which holds two string fields, to and from a JSON
 * object keyed by integer ids. Write gives each id to the callback and then writes the string.
 * Read resolves each key to an id and stores the value in the matching field. Neither method looks
 * up a Gson adapter, because both fields are plain strings.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CredentialsTypeAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;

    private CodeResolver codeResolver;

    private Callback callback;

    public CredentialsTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null Credentials becomes a JSON null, and read maps that back to null.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        EntsRegistrationJSON.Credentials credentials = (EntsRegistrationJSON.Credentials) obj;
        Callback callback = this.callback;
        jsonWriter2.beginObject();
        if (!((Object) credentials == credentials.client_password)) {
            callback.writeId(jsonWriter2, 96);
            // JsonWriter.value(String) writes a JSON null when the string is null.
            jsonWriter2.value(credentials.client_password);
        }
        if (!((Object) credentials == credentials.client_uuid)) {
            callback.writeId(jsonWriter2, 69);
            jsonWriter2.value(credentials.client_uuid);
        }
        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        EntsRegistrationJSON.Credentials credentials = new EntsRegistrationJSON.Credentials();
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The resolver consumes the key, so notNull describes the value that follows it.
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Id 84 fills client_password and id 105 fills client_uuid; the value of any other id
            // is skipped.
            if (readId != 84) {
                if (readId != 105) {
                    jsonReader.skipValue();
                } else if (notNull) {
                    // A boolean token is stored as the text "true" or "false". Other tokens go
                    // through nextString, which also accepts a number and returns its text, so a
                    // numeric uuid is kept as a string.
                    credentials.client_uuid = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                } else {
                    // An explicit null clears the field, and nextNull consumes the token before
                    // the next key is read.
                    credentials.client_uuid = null;
                    jsonReader.nextNull();
                }
            } else if (notNull) {
                credentials.client_password = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
            } else {
                credentials.client_password = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return credentials;
    }
}
