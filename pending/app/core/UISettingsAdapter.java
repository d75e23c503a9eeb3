/*
 * Converts a UI-settings object to and from JSON through Gson, and it carries one nested object.
 * When writing, it emits a one-character code through the callback and then hands the nested value
 * to the adapter chosen by AdapterBinder. When reading, it resolves each key to an integer id and
 * reads the matching nested value with the adapter Gson returns for that class.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

public final class UISettingsAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public UISettingsAdapter(final Gson instance, final CodeResolver resolver, final Callback callback) {
        this.gson = instance;
        this.codeResolver = resolver;
        this.callback = callback;
    }

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        // A null value is written as a plain JSON null and no braces are opened.
        if (value == null) {
            out.nullValue();
            return;
        }
        final com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings uISettingsVar = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings) value;
        final Gson gsonVar = this.gson;
        final Callback callbackVar = this.callback;

        out.beginObject();
        {
            if ((Object) uISettingsVar != uISettingsVar.xiaomi) {
                // The code has to be written immediately before the nested value, otherwise key
                // and value would come apart in the output.
                callbackVar.write(out, 'm');
                AdapterBinder.bind(gsonVar, com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings.Xiaomi.class, uISettingsVar.xiaomi).write(out, uISettingsVar.xiaomi);
            }
        }
        out.endObject();
    }

    @Override
    public Object read(final JsonReader in) throws IOException {
        // A JSON null in place of the object is consumed, and the method returns null.
        if (in.peek() == JsonTokenKind.NULL) {
            in.skipValue();
            return null;
        }

        final com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings uISettingsVar = new com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings();
        final Gson gsonVar = this.gson;
        final CodeResolver codeResolverVar = this.codeResolver;

        in.beginObject();
        while (in.hasNext()) {
            // The id comes from the resolver, which consumes the key; only one id is recognised
            // here.
            int fieldId = codeResolverVar.resolve(in);
            boolean hasValue = in.peek() != JsonTokenKind.NULL;

            switch (fieldId) {
                case '\\': {
                    if (hasValue) {
                        // On the read side the nested value uses the adapter Gson resolves for the
                        // nested class, not AdapterBinder.
                        uISettingsVar.xiaomi = (com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings.Xiaomi) gsonVar.getAdapter(TypeToken.get(com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings.Xiaomi.class)).read(in);
                    } else {
                        // An explicit null sets the field to null and is consumed so that reading
                        // continues.
                        uISettingsVar.xiaomi = null;
                        in.nextNull();
                    }
                    break;
                }
                default: {
                    // Values with unknown ids are skipped whole.
                    in.skipValue();
                    break;
                }
            } // end switch
        }

        in.endObject();
        return uISettingsVar;
    }
}
