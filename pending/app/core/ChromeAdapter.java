/*
 * Converts the Chrome settings object, which has two string fields, to and from JSON through Gson.
 * When writing, it emits each field as a callback-issued one-character code followed by the
 * string. When reading, it maps each key to an integer id through the code resolver and fills the
 * matching field, turning boolean tokens into text along the way. Fields that are missing from the
 * input stay at whatever the new instance holds.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ChromeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public ChromeAdapter(final Gson instance, final CodeResolver resolver, final Callback callback) {
        this.gson = instance;
        this.codeResolver = resolver;
        this.callback = callback;
    }

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        final com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor.Chrome chromeVar = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor.Chrome) value;
        final Callback callbackVar = this.callback;

        out.beginObject();
        {
            // Each field has its own block, and in each one the callback must run directly before
            // out.value so that code and value stay paired.
            if ((Object) chromeVar != chromeVar.resource_id_chrome_lite_mode_switch) {
                callbackVar.write(out, '7');
                out.value(chromeVar.resource_id_chrome_lite_mode_switch);
            }
        }
        {
            if ((Object) chromeVar != chromeVar.resource_id_chrome_lite_mode_switch_old) {
                callbackVar.write(out, '\\');
                out.value(chromeVar.resource_id_chrome_lite_mode_switch_old);
            }
        }
        out.endObject();
    }

    @Override
    public Object read(final JsonReader in) throws IOException {
        // A top-level JSON null is consumed and returns null instead of an object with empty
        // fields.
        if (in.peek() == JsonTokenKind.NULL) {
            in.skipValue();
            return null;
        }

        final com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor.Chrome chromeVar = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.ActivityMonitor.Chrome();
        final CodeResolver codeResolverVar = this.codeResolver;

        in.beginObject();
        while (in.hasNext()) {
            // The resolver also consumes the key, and only ids 85 and 86 are recognised; each id
            // is bound to exactly one field.
            int fieldId = codeResolverVar.resolve(in);
            boolean hasValue = in.peek() != JsonTokenKind.NULL;

            switch (fieldId) {
                case 85: {
                    if (hasValue) {
                        // A boolean token is turned into its text, so true is stored as "true".
                        // Any other token is read with nextString, which fails on arrays and
                        // objects.
                        chromeVar.resource_id_chrome_lite_mode_switch = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        chromeVar.resource_id_chrome_lite_mode_switch = null;
                        // The null token still has to be consumed so that the loop moves on to the
                        // next key.
                        in.nextNull();
                    }
                    break;
                }
                case 86: {
                    if (hasValue) {
                        chromeVar.resource_id_chrome_lite_mode_switch_old = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        chromeVar.resource_id_chrome_lite_mode_switch_old = null;
                        in.nextNull();
                    }
                    break;
                }
                default: {
                    // Unknown ids have their value skipped whole, which lets newer inputs with
                    // extra keys still parse.
                    in.skipValue();
                    break;
                }
            } // end switch
        }

        // Closes the object; a key that appears twice leaves the later value in the field.
        in.endObject();
        return chromeVar;
    }
}
