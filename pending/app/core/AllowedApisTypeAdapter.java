/*
 * Converts a DoormanServicesJSON.AllowedApis object to and from a JSON object whose property keys
 * are handled as integer ids. Write emits each of the five sub-API fields under an id given to the
 * callback, then hands the value to an adapter chosen by AdapterBinder. Read asks the CodeResolver
 * for each key's id and fills the matching field through Gson's adapter for that field's class.
 * The Gson instance, resolver and callback are injected once and shared by every call: write uses
 * the callback, read uses the resolver, and both use Gson for nested values.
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

public final class AllowedApisTypeAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * Source of the adapters for the nested Cosmos, Dis2, Fate, Push and Ucfvpn values, in both
     * write and read.
     */
    private Gson gson;

    /**
     * Turns each incoming property name into the int that read branches on; only read uses it.
     */
    private CodeResolver codeResolver;

    /**
     * Receives the id for each property that write emits; only write uses it.
     */
    private Callback callback;

    public AllowedApisTypeAdapter(Gson gson,CodeResolver codeResolver,Callback callback) {
        this.gson = gson;
        this.codeResolver = codeResolver;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // A null AllowedApis is written as a bare JSON null with no braces, which read's NULL
        // check turns back into null.
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }

        DoormanServicesJSON.AllowedApis allowedApis = (DoormanServicesJSON.AllowedApis) obj;
        Gson gson = this.gson;
        Callback callback = this.callback;
        // JsonWriter only accepts a value inside an object after a name, so each writeId call
        // below has to put the property name out before the nested adapter writes its value. The
        // write ids are cosmos 110, dis2 30, fate 95, push 98 and ucfvpn 79.
        jsonWriter2.beginObject();
            if (!((Object) allowedApis == allowedApis.cosmos)) {
                callback.writeId(jsonWriter2, 110);
                Class<DoormanServicesJSON.AllowedApis.Cosmos> cosmosClass = DoormanServicesJSON.AllowedApis.Cosmos.class;
                DoormanServicesJSON.AllowedApis.Cosmos cosmos = allowedApis.cosmos;
                // adapterFor gets the Gson instance, the declared class and the current value, so
                // the chosen adapter may depend on the value as well as on the type.
                AdapterBinder.adapterFor(gson, cosmosClass, cosmos).write(jsonWriter2, cosmos);
            }
            if (!((Object) allowedApis == allowedApis.dis2)) {
                callback.writeId(jsonWriter2, 30);
                Class<DoormanServicesJSON.AllowedApis.Dis2> dis2Class = DoormanServicesJSON.AllowedApis.Dis2.class;
                DoormanServicesJSON.AllowedApis.Dis2 dis2 = allowedApis.dis2;
                AdapterBinder.adapterFor(gson, dis2Class, dis2).write(jsonWriter2, dis2);
            }
            if (!((Object) allowedApis == allowedApis.fate)) {
                callback.writeId(jsonWriter2, 95);
                Class<DoormanServicesJSON.AllowedApis.Fate> fateClass = DoormanServicesJSON.AllowedApis.Fate.class;
                DoormanServicesJSON.AllowedApis.Fate fate = allowedApis.fate;
                AdapterBinder.adapterFor(gson, fateClass, fate).write(jsonWriter2, fate);
            }
            if (!((Object) allowedApis == allowedApis.push)) {
                callback.writeId(jsonWriter2, 98);
                Class<DoormanServicesJSON.AllowedApis.Push> pushClass = DoormanServicesJSON.AllowedApis.Push.class;
                DoormanServicesJSON.AllowedApis.Push push = allowedApis.push;
                AdapterBinder.adapterFor(gson, pushClass, push).write(jsonWriter2, push);
            }
            if ((Object) allowedApis != allowedApis.ucfvpn) {
                callback.writeId(jsonWriter2, 79);
                Class<DoormanServicesJSON.AllowedApis.Ucfvpn> ucfvpnClass = DoormanServicesJSON.AllowedApis.Ucfvpn.class;
                DoormanServicesJSON.AllowedApis.Ucfvpn ucfvpn = allowedApis.ucfvpn;
                AdapterBinder.adapterFor(gson, ucfvpnClass, ucfvpn).write(jsonWriter2, ucfvpn);
            }

        jsonWriter2.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token so the reader has moved past it before null is
        // returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Any field whose key never appears keeps whatever the no-argument constructor gave it.
        DoormanServicesJSON.AllowedApis allowedApis = new DoormanServicesJSON.AllowedApis();
        Gson gson = this.gson;
        CodeResolver codeResolver = this.codeResolver;
        jsonReader.beginObject();
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (jsonReader.hasNext()) {
            // The resolver consumes the property name, so the peek on the next line sees the
            // value's token.
            int readId = codeResolver.readId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Read ids map as 8 to cosmos, 64 to dis2, 72 to fate, 108 to push and 110 to ucfvpn.
            // For example, id 72 followed by an object goes through the Fate adapter into
            // allowedApis.fate. Any other id has its whole value skipped, nested objects included,
            // so unknown keys are ignored.
            if (readId != 8) {
                if (readId != 64) {
                    if (readId != 72) {
                        if (readId != 108) {
                            if (readId != 110) {
                                jsonReader.skipValue();
                            } else if (notNull) {
                                allowedApis.ucfvpn = (DoormanServicesJSON.AllowedApis.Ucfvpn) gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.Ucfvpn.class)).read(jsonReader);
                            } else {
                                // An explicit null clears the field, and nextNull consumes the
                                // token so the loop stays aligned on the next key.
                                allowedApis.ucfvpn = null;
                                jsonReader.nextNull();
                            }
                        } else if (notNull) {
                            allowedApis.push = (DoormanServicesJSON.AllowedApis.Push) gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.Push.class)).read(jsonReader);
                        } else {
                            allowedApis.push = null;
                            jsonReader.nextNull();
                        }
                    } else if (notNull) {
                        allowedApis.fate = (DoormanServicesJSON.AllowedApis.Fate) gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.Fate.class)).read(jsonReader);
                    } else {
                        allowedApis.fate = null;
                        jsonReader.nextNull();
                    }
                } else if (notNull) {
                    allowedApis.dis2 = (DoormanServicesJSON.AllowedApis.Dis2) gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.Dis2.class)).read(jsonReader);
                } else {
                    allowedApis.dis2 = null;
                    jsonReader.nextNull();
                }
            } else if (notNull) {
                allowedApis.cosmos = (DoormanServicesJSON.AllowedApis.Cosmos) gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.Cosmos.class)).read(jsonReader);
            } else {
                allowedApis.cosmos = null;
                jsonReader.nextNull();
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object for whoever
        // called read.
        jsonReader.endObject();
        return allowedApis;
    }
}
