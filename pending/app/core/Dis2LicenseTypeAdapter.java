/*
 * Converts DoormanServicesJSON.License.Service.Dis2License, whose single field analytics holds a
 * LicenseStatus, to and from a JSON object keyed by integer ids. Write gives the id to the
 * callback and delegates the nested value to an adapter chosen by AdapterBinder. Read resolves
 * each key through the CodeResolver and parses the matching value with Gson's LicenseStatus
 * adapter. The three collaborators are injected once and kept for every call.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class Dis2LicenseTypeAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;

    private CodeResolver codeResolver;

    private Callback callback;

    public Dis2LicenseTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null Dis2License is written as a bare JSON null rather than an empty object.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        DoormanServicesJSON.License.Service.Dis2License dis2License = (DoormanServicesJSON.License.Service.Dis2License) obj;
        Gson gson = this.gson;
        Callback callback = this.callback;
        jsonWriter2.beginObject();
        if (!((Object) dis2License == dis2License.analytics)) {
            // The analytics field goes out under id 75, and the callback puts out its name before
            // the nested LicenseStatus object is written.
            callback.writeId(jsonWriter2, 75);
            Class<DoormanServicesJSON.License.Service.LicenseStatus> licenseStatusClass = DoormanServicesJSON.License.Service.LicenseStatus.class;
            DoormanServicesJSON.License.Service.LicenseStatus licenseStatus = dis2License.analytics;
            // adapterFor receives the declared class and the current value, so the adapter that
            // writes analytics is picked from both.
            AdapterBinder.adapterFor(gson, licenseStatusClass, licenseStatus).write(jsonWriter2, licenseStatus);
        }
        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Consuming the null token with skipValue keeps the reader in step with the caller.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DoormanServicesJSON.License.Service.Dis2License dis2License = new DoormanServicesJSON.License.Service.Dis2License();
        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Only id 23 is recognised. Every other key's value is skipped, so an object without
            // id 23 gives a Dis2License whose analytics keeps its constructor default.
            if (readId != 23) {
                jsonReader.skipValue();
            } else if (notNull) {
                dis2License.analytics = (DoormanServicesJSON.License.Service.LicenseStatus) gson.getAdapter(TypeToken.get(DoormanServicesJSON.License.Service.LicenseStatus.class)).read(jsonReader);
            } else {
                // An explicit null clears analytics, and nextNull consumes the token.
                dis2License.analytics = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return dis2License;
    }
}
