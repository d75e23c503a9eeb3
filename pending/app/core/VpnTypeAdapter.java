/*
 * Converts DoormanServicesJSON.LicenseClientData.Features.Vpn, whose one field is enabled, to and
 * from a JSON object keyed by integer ids. Write always puts out enabled under id 7. Read maps
 * each key with the CodeResolver and parses the matching value with Gson's Boolean adapter.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class VpnTypeAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;

    private CodeResolver codeResolver;

    private Callback callback;

    public VpnTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null Vpn is written as a JSON null, and read returns null for it.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        DoormanServicesJSON.LicenseClientData.Features.Vpn vpn = (DoormanServicesJSON.LicenseClientData.Features.Vpn) obj;
        Callback callback = this.callback;
        jsonWriter2.beginObject();
        // Unlike the object-valued adapters, there is no condition here, so every written Vpn
        // object carries the enabled key.
        callback.writeId(jsonWriter2, 7);
        jsonWriter2.value(vpn.enabled);
        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DoormanServicesJSON.LicenseClientData.Features.Vpn vpn = new DoormanServicesJSON.LicenseClientData.Features.Vpn();
        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Only id 38 fills enabled; the value of any other key is skipped.
            if (readId != 38) {
                jsonReader.skipValue();
            } else if (notNull) {
                // The value is read through Gson's Boolean adapter from the shared Gson instance,
                // not with nextBoolean directly.
                vpn.enabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader);
            } else {
                // A JSON null is consumed, but enabled is left as it was, so it keeps its
                // constructor default.
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return vpn;
    }
}
