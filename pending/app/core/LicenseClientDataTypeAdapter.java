/*
 * Converts DoormanServicesJSON.LicenseClientData to and from a JSON object keyed by integer ids.
 * The object holds two string fields and a nested Features object. Write gives each id to the
 * callback and writes the strings directly, while Features goes through an adapter chosen by
 * AdapterBinder. Read resolves each key with the CodeResolver, reads strings inline and parses
 * Features with Gson's adapter for that class.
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

public final class LicenseClientDataTypeAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;

    private CodeResolver codeResolver;

    private Callback callback;

    public LicenseClientDataTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null LicenseClientData is written as a bare JSON null.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        DoormanServicesJSON.LicenseClientData licenseClientData = (DoormanServicesJSON.LicenseClientData) obj;
        Gson gson = this.gson;
        Callback callback = this.callback;
        // The write ids are fcm_sender_id 15, features 88 and product_variant 20. Each value
        // follows the name that writeId puts out.
        jsonWriter2.beginObject();
        if (!((Object) licenseClientData == licenseClientData.fcm_sender_id)) {
            callback.writeId(jsonWriter2, 15);
            // value(String) writes a JSON null when fcm_sender_id is null.
            jsonWriter2.value(licenseClientData.fcm_sender_id);
        }
        if (!((Object) licenseClientData == licenseClientData.features)) {
            callback.writeId(jsonWriter2, 88);
            Class<DoormanServicesJSON.LicenseClientData.Features> featuresClass = DoormanServicesJSON.LicenseClientData.Features.class;
            DoormanServicesJSON.LicenseClientData.Features features = licenseClientData.features;
            // The nested writer is picked from the declared Features class and the current value,
            // then it writes the Features object in place.
            AdapterBinder.adapterFor(gson, featuresClass, features).write(jsonWriter2, features);
        }
        if (!((Object) licenseClientData == licenseClientData.product_variant)) {
            callback.writeId(jsonWriter2, 20);
            jsonWriter2.value(licenseClientData.product_variant);
        }
        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DoormanServicesJSON.LicenseClientData licenseClientData = new DoormanServicesJSON.LicenseClientData();
        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The resolver consumes the key, so the peek that follows sees the value's token.
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Read ids map as 1 to features, 13 to product_variant and 83 to fcm_sender_id. For
            // example, id 13 with the value true stores the text "true" in product_variant. Any
            // other id has its value skipped.
            if (readId != 1) {
                if (readId != 13) {
                    if (readId != 83) {
                        jsonReader.skipValue();
                    } else if (notNull) {
                        // A boolean token is kept as its text; strings and numbers come back as
                        // text through nextString.
                        licenseClientData.fcm_sender_id = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        licenseClientData.fcm_sender_id = null;
                        jsonReader.nextNull();
                    }
                } else if (notNull) {
                    licenseClientData.product_variant = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                } else {
                    // An explicit null clears the field, and nextNull consumes the token so the
                    // next key can be read.
                    licenseClientData.product_variant = null;
                    jsonReader.nextNull();
                }
            } else if (notNull) {
                // The Features adapter consumes the whole nested value, so the loop continues at
                // the next key of this object.
                licenseClientData.features = (DoormanServicesJSON.LicenseClientData.Features) gson.getAdapter(TypeToken.get(DoormanServicesJSON.LicenseClientData.Features.class)).read(jsonReader);
            } else {
                licenseClientData.features = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return licenseClientData;
    }
}
