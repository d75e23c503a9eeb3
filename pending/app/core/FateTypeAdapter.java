/*
 * Converts DoormanServicesJSON.AllowedApis.Fate, whose one field registration holds an
 * AllowedApis.Api, to and from a JSON object keyed by integer ids. Write sends the id through the
 * callback and hands the value to an adapter from AdapterBinder. Read maps each key to an id with
 * the CodeResolver and parses the matching value with Gson's Api adapter.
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

public final class FateTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;

    private CodeResolver codeResolver;

    private Callback callback;

    public FateTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null Fate becomes a JSON null, which read turns back into null.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        DoormanServicesJSON.AllowedApis.Fate fate = (DoormanServicesJSON.AllowedApis.Fate) obj;
        Gson gson = this.gson;
        Callback callback = this.callback;
        jsonWriter2.beginObject();
        if (!((Object) fate == fate.registration)) {
            // registration is written under id 13, and writeId must put out the name before the
            // nested Api object.
            callback.writeId(jsonWriter2, 13);
            Class<DoormanServicesJSON.AllowedApis.Api> apiClass = DoormanServicesJSON.AllowedApis.Api.class;
            DoormanServicesJSON.AllowedApis.Api api = fate.registration;
            AdapterBinder.adapterFor(gson, apiClass, api).write(jsonWriter2, api);
        }
        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed before null is returned, so the caller's reader stays
        // aligned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DoormanServicesJSON.AllowedApis.Fate fate = new DoormanServicesJSON.AllowedApis.Fate();
        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Only id 52 fills registration. Any other id has its value skipped, so unknown keys
            // are ignored and registration keeps its constructor default when id 52 is absent.
            if (readId != 52) {
                jsonReader.skipValue();
            } else if (notNull) {
                fate.registration = (DoormanServicesJSON.AllowedApis.Api) gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.Api.class)).read(jsonReader);
            } else {
                // An explicit null clears registration, and nextNull consumes the token.
                fate.registration = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return fate;
    }
}
