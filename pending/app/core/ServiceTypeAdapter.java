/*
 * Converts DoormanServicesJSON.License.Service, whose one field dis2 holds a Dis2License, to and
 * from a JSON object keyed by integer ids. Write gives the id to the callback and delegates the
 * nested value to an adapter chosen by AdapterBinder. Read resolves each key with the CodeResolver
 * and parses the matching value with Gson's Dis2License adapter. Each read therefore passes down
 * through the Dis2License adapter.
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

public final class ServiceTypeAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;

    private CodeResolver codeResolver;

    private Callback callback;

    public ServiceTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }


    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null Service becomes a bare JSON null, not an empty object.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        DoormanServicesJSON.License.Service service = (DoormanServicesJSON.License.Service) obj;
        Gson gson = this.gson;
        Callback callback = this.callback;
        jsonWriter2.beginObject();
        if (!((Object) service == service.dis2)) {
            // dis2 is written under id 30, and the callback puts out the name before the nested
            // Dis2License object.
            callback.writeId(jsonWriter2, 30);
            Class<DoormanServicesJSON.License.Service.Dis2License> dis2LicenseClass = DoormanServicesJSON.License.Service.Dis2License.class;
            DoormanServicesJSON.License.Service.Dis2License dis2License = service.dis2;
            // The adapter is picked from the declared Dis2License class and the current value.
            AdapterBinder.adapterFor(gson, dis2LicenseClass, dis2License).write(jsonWriter2, dis2License);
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
        DoormanServicesJSON.License.Service service = new DoormanServicesJSON.License.Service();
        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Only id 64 fills dis2. Other keys have their values skipped, so a Service read from
            // an object without id 64 keeps dis2 at its constructor default.
            if (readId != 64) {
                jsonReader.skipValue();
            } else if (notNull) {
                service.dis2 = (DoormanServicesJSON.License.Service.Dis2License) gson.getAdapter(TypeToken.get(DoormanServicesJSON.License.Service.Dis2License.class)).read(jsonReader);
            } else {
                // An explicit null clears dis2, and nextNull consumes the token.
                service.dis2 = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return service;
    }
}
