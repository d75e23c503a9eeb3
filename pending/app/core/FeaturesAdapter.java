/*
 * Converts the Features object nested in DoormanServicesJSON.LicenseClientData for Gson. Its
 * single member, vpn, is an object handled by the adapter Gson supplies for Features.Vpn. write
 * wraps that member in a JSON object whose name comes from the callback by an integer code. read
 * walks the object, resolves each name to an integer, fills vpn when its case matches and skips
 * every other member.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class FeaturesAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public FeaturesAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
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

        // The cast throws ClassCastException for an object of any other type, so this adapter
        // serves Features alone.
        DoormanServicesJSON.LicenseClientData.Features toWrite = (DoormanServicesJSON.LicenseClientData.Features) object;
        Gson gson = this.gson;
        Callback callback = this.callback;

        writer.beginObject();

        // The self-comparison guard lets a null vpn through, so the member is written with a null
        // value.
        if ((Object) toWrite != toWrite.vpn) {
            callback.writeFieldName(writer, 108);
            AdapterBinder.bind(gson, DoormanServicesJSON.LicenseClientData.Features.Vpn.class, toWrite.vpn).write(writer, toWrite.vpn);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        // Created before the loop, so an object with no matching member still returns an instance,
        // with vpn left at whatever the Features constructor gives it.
        DoormanServicesJSON.LicenseClientData.Features result = new DoormanServicesJSON.LicenseClientData.Features();

        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;

        reader.beginObject();

        while (reader.hasNext()) {

            int code = codeResolver.resolve(reader);
            boolean lenient = reader.peek() != JsonToken.NULL;

            switch (code) {

                case 74:
                    if (lenient) {
                        result.vpn = (DoormanServicesJSON.LicenseClientData.Features.Vpn) gson.getAdapter(TypeToken.get(DoormanServicesJSON.LicenseClientData.Features.Vpn.class)).read(reader);
                        continue;
                    }
                    // JSON null clears vpn, then the switch breaks to the nextNull that consumes
                    // the token.
                    result.vpn = null;
                    break;

                default:

                    // Unknown members are skipped in full so the reader lands on the next name.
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
