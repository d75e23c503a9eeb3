package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

public final class ProvisionSublicenseAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private CodeResolver codeResolver;
    private Callback callback;

    public ProvisionSublicenseAdapter(final Gson instance, final CodeResolver resolver, final Callback callback) {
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
        final com.telteno.ucf.interfaces.avenue.ProvisionSublicense provisionSublicenseVar = (com.telteno.ucf.interfaces.avenue.ProvisionSublicense) value;
        final Callback callbackVar = this.callback;

        out.beginObject();
        {
            if ((Object) provisionSublicenseVar != provisionSublicenseVar.has_profile) {
                callbackVar.write(out, 'Z');
                out.value(provisionSublicenseVar.has_profile);
            }
        }
        {
            if ((Object) provisionSublicenseVar != provisionSublicenseVar.license_uuid_privacy) {
                callbackVar.write(out, 'h');
                out.value(provisionSublicenseVar.license_uuid_privacy);
            }
        }
        {
            if ((Object) provisionSublicenseVar != provisionSublicenseVar.profile_user_type) {
                callbackVar.write(out, '\"');
                out.value(provisionSublicenseVar.profile_user_type);
            }
        }
        {
            if ((Object) provisionSublicenseVar != provisionSublicenseVar.profile_uuid) {
                callbackVar.write(out, '*');
                out.value(provisionSublicenseVar.profile_uuid);
            }
        }
        {
            if ((Object) provisionSublicenseVar != provisionSublicenseVar.shared_secret_privacy) {
                callbackVar.write(out, '\u0000');
                out.value(provisionSublicenseVar.shared_secret_privacy);
            }
        }
        {
            if ((Object) provisionSublicenseVar != provisionSublicenseVar.user_client_uuid) {
                callbackVar.write(out, '8');
                out.value(provisionSublicenseVar.user_client_uuid);
            }
        }
        {
            if ((Object) provisionSublicenseVar != provisionSublicenseVar.user_uuid) {
                callbackVar.write(out, 'i');
                out.value(provisionSublicenseVar.user_uuid);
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

        final com.telteno.ucf.interfaces.avenue.ProvisionSublicense provisionSublicenseVar = new com.telteno.ucf.interfaces.avenue.ProvisionSublicense();
        final Gson gsonVar = this.gson;
        final CodeResolver codeResolverVar = this.codeResolver;

        in.beginObject();
        while (in.hasNext()) {
            int fieldId = codeResolverVar.resolve(in);
            boolean hasValue = in.peek() != JsonTokenKind.NULL;

            switch (fieldId) {
                case 0: {
                    if (hasValue) {
                        provisionSublicenseVar.has_profile = (java.lang.Boolean) gsonVar.getAdapter(TypeToken.get(java.lang.Boolean.class)).read(in);
                    } else {
                        provisionSublicenseVar.has_profile = null;
                        in.nextNull();
                    }
                    break;
                }
                case 31: {
                    if (hasValue) {
                        provisionSublicenseVar.user_client_uuid = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        provisionSublicenseVar.user_client_uuid = null;
                        in.nextNull();
                    }
                    break;
                }
                case 35: {
                    if (hasValue) {
                        provisionSublicenseVar.shared_secret_privacy = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        provisionSublicenseVar.shared_secret_privacy = null;
                        in.nextNull();
                    }
                    break;
                }
                case 45: {
                    if (hasValue) {
                        provisionSublicenseVar.profile_user_type = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        provisionSublicenseVar.profile_user_type = null;
                        in.nextNull();
                    }
                    break;
                }
                case 55: {
                    if (hasValue) {
                        provisionSublicenseVar.user_uuid = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        provisionSublicenseVar.user_uuid = null;
                        in.nextNull();
                    }
                    break;
                }
                case 71: {
                    if (hasValue) {
                        provisionSublicenseVar.license_uuid_privacy = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        provisionSublicenseVar.license_uuid_privacy = null;
                        in.nextNull();
                    }
                    break;
                }
                case 79: {
                    if (hasValue) {
                        provisionSublicenseVar.profile_uuid = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : java.lang.Boolean.toString(in.nextBoolean());
                    } else {
                        provisionSublicenseVar.profile_uuid = null;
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
        return provisionSublicenseVar;
    }
}
