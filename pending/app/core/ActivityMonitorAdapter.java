/*
 * Converts an activity-monitor settings object to and from JSON through Gson, and it holds a
 * single nested object under one key. When writing, it hands the writer and a one-character code
 * to the callback before the value, then passes the nested value to the adapter that AdapterBinder
 * returns. When reading, it asks the code resolver for an integer id for each key and fills a
 * freshly created object. The shared Gson instance supplies the nested adapter in both directions.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ActivityMonitorAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public ActivityMonitorAdapter(final Gson instance, final CodeResolver resolver, final Callback callback) {
        this.gson = instance;
        this.codeResolver = resolver;
        this.callback = callback;
    }

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        // A null value becomes a JSON null with no object braces, so the enclosing array or object
        // stays well formed.
        if (value == null) {
            out.nullValue();
            return;
        }
        final com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor activityMonitorVar = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor) value;
        final Gson gsonVar = this.gson;
        final Callback callbackVar = this.callback;

        out.beginObject();
        {
            if ((Object) activityMonitorVar != activityMonitorVar.chrome) {
                // The callback call must come directly before the nested write so that the code
                // and the value form one key/value pair.
                callbackVar.write(out, '#');
                AdapterBinder.bind(gsonVar, com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor.Chrome.class, activityMonitorVar.chrome).write(out, activityMonitorVar.chrome);
            }
        }
        out.endObject();
    }

    @Override
    public Object read(final JsonReader in) throws IOException {
        // A JSON null where the object should be is consumed and yields null rather than an empty
        // instance.
        if (in.peek() == JsonTokenKind.NULL) {
            in.skipValue();
            return null;
        }

        final com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor activityMonitorVar = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor();
        final Gson gsonVar = this.gson;
        final CodeResolver codeResolverVar = this.codeResolver;

        in.beginObject();
        while (in.hasNext()) {
            // The resolver consumes the key and returns an integer id, and the switch matches
            // these ids rather than the key text.
            int fieldId = codeResolverVar.resolve(in);
            boolean hasValue = in.peek() != JsonTokenKind.NULL;

            switch (fieldId) {
                case 'W': {
                    if (hasValue) {
                        activityMonitorVar.chrome = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor.Chrome) gsonVar.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor.Chrome.class)).read(in);
                    } else {
                        // An explicit null clears the field, but it must still be consumed with
                        // nextNull or the reader would not advance to the next key.
                        activityMonitorVar.chrome = null;
                        in.nextNull();
                    }
                    break;
                }
                default: {
                    // The value for any unrecognised id is skipped whole, even when nested, so
                    // extra keys in the input are ignored.
                    in.skipValue();
                    break;
                }
            } // end switch
        }

        in.endObject();
        return activityMonitorVar;
    }
}
