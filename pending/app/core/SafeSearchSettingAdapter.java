package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SafeSearchSettingAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public SafeSearchSettingAdapter(final Gson instance, final CodeResolver resolver, final Callback callback) {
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
        final com.telteno.ucf.interfaces.browser.SafeSearchSetting safeSearchSettingVar = (com.telteno.ucf.interfaces.browser.SafeSearchSetting) value;
        final Callback callbackVar = this.callback;

        out.beginObject();
        {
            if ((Object) safeSearchSettingVar != safeSearchSettingVar.domain) {
                callbackVar.write(out, '>');
                out.value(safeSearchSettingVar.domain);
            }
        }
        {
            if ((Object) safeSearchSettingVar != safeSearchSettingVar.domain_cookie) {
                callbackVar.write(out, '\u0001');
                out.value(safeSearchSettingVar.domain_cookie);
            }
        }
        {
            if ((Object) safeSearchSettingVar != safeSearchSettingVar.domain_regex) {
                callbackVar.write(out, 'I');
                out.value(safeSearchSettingVar.domain_regex);
            }
        }
        {
            if ((Object) safeSearchSettingVar != safeSearchSettingVar.domain_safesearch_parameter) {
                callbackVar.write(out, 'd');
                out.value(safeSearchSettingVar.domain_safesearch_parameter);
            }
        }
        {
            if ((Object) safeSearchSettingVar != safeSearchSettingVar.domain_safesearch_parameter_value) {
                callbackVar.write(out, 'o');
                out.value(safeSearchSettingVar.domain_safesearch_parameter_value);
            }
        }
        out.endObject();
    }

    @Override
    public Object read(final JsonReader in) throws IOException {
        if (in.peek() == JsonTokenKind.NULL) {
            in.skipValue();
            return null;
        }

        final com.telteno.ucf.interfaces.browser.SafeSearchSetting safeSearchSettingVar = new com.telteno.ucf.interfaces.browser.SafeSearchSetting();
        final CodeResolver codeResolverVar = this.codeResolver;

        in.beginObject();
        while (in.hasNext()) {
            int fieldId = codeResolverVar.resolve(in);
            boolean hasValue = in.peek() != JsonTokenKind.NULL;

            switch (fieldId) {
                case 5: {
                    if (hasValue) {
                        safeSearchSettingVar.domain_safesearch_parameter_value = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        safeSearchSettingVar.domain_safesearch_parameter_value = null;
                        in.nextNull();
                    }
                    break;
                }
                case 36: {
                    if (hasValue) {
                        safeSearchSettingVar.domain_safesearch_parameter = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        safeSearchSettingVar.domain_safesearch_parameter = null;
                        in.nextNull();
                    }
                    break;
                }
                case 48: {
                    if (hasValue) {
                        safeSearchSettingVar.domain = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        safeSearchSettingVar.domain = null;
                        in.nextNull();
                    }
                    break;
                }
                case 93: {
                    if (hasValue) {
                        safeSearchSettingVar.domain_cookie = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        safeSearchSettingVar.domain_cookie = null;
                        in.nextNull();
                    }
                    break;
                }
                case 98: {
                    if (hasValue) {
                        safeSearchSettingVar.domain_regex = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        safeSearchSettingVar.domain_regex = null;
                        in.nextNull();
                    }
                    break;
                }
                default: {
                    in.skipValue();
                    break;
                }
            } // end switch
        }

        in.endObject();
        return safeSearchSettingVar;
    }
}
