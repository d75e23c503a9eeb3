package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.KeyEvent;
import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import kotlin.Unit;

// Firebase JSON encoder context copy (JsonValueWriter) moved word for word out of VpnErrorPresenter; nothing uses it.
final class VpnErrorPresenterJsonWriter {
    public static final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
        private JsonValueWriter parent;
        private boolean open;
        public JsonWriter jsonWriter;
        private Map<Class<?>, ObjectEncoder<?>> objectEncoders;
        private Map<Class<?>, ValueEncoder<?>> valueEncoders;
        private ObjectEncoder<Object> fallbackEncoder;
        private boolean ignoreNullValues;

        private JsonValueWriter() {
        }

        public JsonValueWriter(Writer output, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
            this.parent = null;
            this.open = true;
            jsonWriter = new JsonWriter(output);
            this.objectEncoders = objectEncoders;
            this.valueEncoders = valueEncoders;
            this.fallbackEncoder = fallbackEncoder;
            this.ignoreNullValues = ignoreNullValues;
        }

        public void ensureOpen() throws IOException {
            if (open) {
                JsonValueWriter jsonValueWriter = this.parent;
                if (jsonValueWriter != null) {
                    jsonValueWriter.ensureOpen();
                    parent.open = false;
                    parent = null;
                    jsonWriter.endObject();
                    return;
                }
                return;
            }
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }

        @Override
        public ObjectEncoderContext add(String str, boolean z) throws IOException {
            ensureOpen();
            jsonWriter.name(str);
            ensureOpen();
            jsonWriter.value(z);
            return this;
        }

        @Override
        public ObjectEncoderContext add(String str, int i) throws IOException {
            ensureOpen();
            jsonWriter.name(str);
            ensureOpen();
            jsonWriter.value(i);
            return this;
        }

        @Override
        public ObjectEncoderContext add(String str, long j) throws IOException {
            ensureOpen();
            jsonWriter.name(str);
            ensureOpen();
            jsonWriter.value(j);
            return this;
        }

        @Override
        public ObjectEncoderContext add(String str, Object obj) throws IOException {
            return encodeField(str, obj);
        }

        @Override
        public ValueEncoderContext add(boolean z) throws IOException {
            ensureOpen();
            jsonWriter.value(z);
            return this;
        }

        @Override
        public ValueEncoderContext add(String str) throws IOException {
            ensureOpen();
            jsonWriter.value(str);
            return this;
        }

        public JsonValueWriter encode(Object obj) throws IOException {
            if (obj == null) {
                jsonWriter.nullValue();
                return this;
            } else if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
                return this;
            } else if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    ensureOpen();
                    if (bArr == null) {
                        jsonWriter.nullValue();
                        return this;
                    }
                    jsonWriter.value(Base64.encodeToString(bArr, 2));
                    return this;
                }
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        jsonWriter.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureOpen();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        encode(number);
                    }
                } else {
                    for (Object obj2 : (Object[]) obj) {
                        encode(obj2);
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object obj3 : (Collection) obj) {
                    encode(obj3);
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeField((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                ObjectEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
                ValueEncoder valueEncoder = this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    String name = ((Enum) obj).name();
                    ensureOpen();
                    jsonWriter.value(name);
                    return this;
                } else {
                    ObjectEncoder<Object> objectEncoder2 = this.fallbackEncoder;
                    jsonWriter.beginObject();
                    objectEncoder2.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
            }
        }

        private JsonValueWriter encodeField(String str, Object obj) throws IOException {
            if (!this.ignoreNullValues) {
                ensureOpen();
                jsonWriter.name(str);
                if (obj == null) {
                    jsonWriter.nullValue();
                    return this;
                }
                return encode(obj);
            } else if (obj == null) {
                return this;
            } else {
                ensureOpen();
                jsonWriter.name(str);
                return encode(obj);
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
