/*
 * Converts DoormanServicesJSON.License.Service.LicenseStatus, which holds two string fields, to
 * and from a JSON object keyed by integer ids. Write gives each id to the callback and writes the
 * string. Read asks the CodeResolver for each key's id and stores the value in the matching field.
 * No Gson adapter is looked up in either direction, because both fields are plain strings.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class LicenseStatusTypeAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;

    private CodeResolver codeResolver;

    private Callback callback;

    public LicenseStatusTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null LicenseStatus is written as a JSON null, and read maps that back to null.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        DoormanServicesJSON.License.Service.LicenseStatus licenseStatus = (DoormanServicesJSON.License.Service.LicenseStatus) obj;
        Callback callback = this.callback;
        jsonWriter2.beginObject();
        // expires is written under id 113 and state under id 26. value(String) puts out a JSON
        // null for a null string.
        if (!((Object) licenseStatus == licenseStatus.expires)) {
            callback.writeId(jsonWriter2, 113);
            jsonWriter2.value(licenseStatus.expires);
        }
        if (!((Object) licenseStatus == licenseStatus.state)) {
            callback.writeId(jsonWriter2, 26);
            jsonWriter2.value(licenseStatus.state);
        }
        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DoormanServicesJSON.License.Service.LicenseStatus licenseStatus = new DoormanServicesJSON.License.Service.LicenseStatus();
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Id 59 fills expires and id 96 fills state; any other key's value is skipped.
            if (readId != 59) {
                if (readId != 96) {
                    jsonReader.skipValue();
                } else if (notNull) {
                    // A boolean token is stored as "true" or "false". Other tokens go through
                    // nextString, which returns a number as its text, so a numeric state is still
                    // stored as a string.
                    licenseStatus.state = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                } else {
                    licenseStatus.state = null;
                    jsonReader.nextNull();
                }
            } else if (notNull) {
                licenseStatus.expires = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
            } else {
                // An explicit null clears expires, and nextNull consumes the token so the loop
                // stays on the next key.
                licenseStatus.expires = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return licenseStatus;
    }
}
