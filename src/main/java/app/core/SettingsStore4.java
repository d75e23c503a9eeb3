/*
 * Keeps typed settings for a set of keys as a map from each key's integer id to a string. Strings
 * are stored as given and other values as Gson JSON, persisted as one file under the app's
 * settings directory and encrypted by the device-bound codec when enabled. Every put method goes
 * through store, which saves at once and notifies listeners unless a batch edit is open. Batches
 * nest, collect the changed keys, and save and notify once when the outermost one ends. Reads go
 * through lookup, which falls back to the defaults map.
 */
package app.core;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

public class SettingsStore4<T extends ApiVersionSource> {

    /**
     * Guards listeners, values, changedKeys and editDepth; Java monitors are reentrant, so putAll
     * and store can take it again while already holding it.
     */
    private final Object lock = new Object();
    /**
     * Listeners called with each changed key; addListener keeps duplicates out, and
     * notifyListeners iterates over a copy.
     */
    private final ArrayList<Callback2> listeners;
    /**
     * Keys written during the current outermost batch, in first-write order and without repeats;
     * the first startBatchEdit creates it, so it is null until then.
     */
    private volatile ArrayList<T> changedKeys;

    private final Context context;
    private final String fileName;
    private final File settingsDir;
    /**
     * Fallback values keyed by the key object itself, not by its id, consulted only when the id
     * has no entry in values.
     */
    private final Map<T, Object> defaults;
    private final boolean encrypted;
    private final Codec2 codec;
    /**
     * Current settings by key id; an entry may be null, which a null put writes and which then
     * hides any default for that key.
     */
    private volatile Map<Integer, String> values;
    /**
     * Nesting count of open batch edits; zero means each store saves immediately.
     */
    private volatile int editDepth = 0;

    public final Gson gson;
    public static final ThreadLocal<DateFormat> dateFormat;
    private static Date epoch;
    private static int[] keyTable;

    private SettingsStore4(Context context, String settingsName, Map<T, Object> defaults, Boolean encryptionEnabled) {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("");
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        this.gson = builder.create();
        this.listeners = new ArrayList<>();
        synchronized (this.lock) {
            this.context = context;
            this.fileName = settingsName;
            this.settingsDir = new File(this.context.getFilesDir(), "settings");
            if (!this.settingsDir.exists()) {
                this.settingsDir.mkdir();
            }

            // A null defaults map becomes an empty one so lookup can call containsKey without a
            // null check.
            if (defaults == null) {
                this.defaults = new HashMap<>();
            } else {
                this.defaults = defaults;
            }

            this.encrypted = encryptionEnabled;
            // The codec exists only when encryption is on, and load and save touch it only in that
            // case.
            if (this.encrypted) {
                this.codec = DeviceBoundCipher.getInstance(context);
            } else {
                this.codec = null;
            }

            // Loaded last because load needs settingsDir and, for encrypted stores, the codec
            // assigned above.
            this.values = this.load();
        }
    }

    /**
     * Deletes every plain file in the settings directory, for all stores at once; live instances
     * keep their in-memory values and write them back on their next save. A null listFiles result
     * ends the method quietly.
     */
    public static void deleteAllSettings(Context context) {
        File dir = new File(context.getFilesDir(), "settings");
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) return;
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Both public constructors turn encryption on.
     */
    public SettingsStore4(Context context, String settingsName) {
        this(context, settingsName, null, Boolean.TRUE);
    }

    public SettingsStore4(Context context, String settingsName, Map<T, Object> defaults) {
        this(context, settingsName, defaults, Boolean.TRUE);
    }

    /**
     * Opens or nests a batch; only the outermost call creates a fresh changedKeys list. Each call
     * needs one matching notifyAllChanged, or putAll's own pairing.
     */
    public final void startBatchEdit() {
        synchronized (this.lock) {
            ++this.editDepth;
            if (this.editDepth == 1) {
                this.changedKeys = new ArrayList<>();
            }
        }
    }

    /**
     * Closes one batch level; when it was the outermost, endBatchEdit has already saved and
     * returned the changed keys, and each is sent to listeners here, outside the lock. A nested
     * level returns null and nothing is sent.
     */
    public final void notifyAllChanged() {
        ArrayList<T> changed = this.endBatchEdit();
        if (changed != null) {
            Iterator<T> keyIterator = changed.iterator();

            while (keyIterator.hasNext()) {
                T key = keyIterator.next();
                this.notifyListeners(key);
            }

        }
    }

    private Boolean isBatchEditing() {
        synchronized (this.lock) {
            return this.editDepth > 0;
        }
    }

    /**
     * Deletes the file and empties the in-memory map without notifying listeners, so defaults
     * become visible again for every key. An open batch keeps its changedKeys.
     */
    public void clear() {
        synchronized (this.lock) {
            File f = new File(this.settingsDir, this.fileName);
            f.delete();
            this.values = new HashMap<>();
        }
    }

    /**
     * Strings are kept as given rather than JSON-quoted, so abc is stored as abc; anything else is
     * serialized with cls. A null value stores a null entry, which masks the key's default.
     */
    public final <R> void put(T key, R value, Class<R> cls) {
        if (value != null) {
            String serializedValue;
            if (value instanceof String) {
                serializedValue = (String) value;
            } else {
                serializedValue = this.gson.toJson(value, cls);
            }

            this.store(key, serializedValue);
        } else {
            this.store(key, null);
        }

    }

    /**
     * Same as put but takes a generic Type, so parameterized values such as lists keep their
     * element type in the JSON.
     */
    public final <R> void store(T key, R value, Type type) {
        if (value != null) {
            String serializedValue;
            if (value instanceof String) {
                serializedValue = (String) value;
            } else {
                serializedValue = this.gson.toJson(value, type);
            }

            this.store(key, serializedValue);
        } else {
            this.store(key, null);
        }

    }

    public final void putString(T key, String value) {
        this.store(key, value);
    }

    /**
     * Stores the int as its JSON text, so 42 becomes the string 42, which getInt parses back.
     */
    public final void putInt(T key, int value) {
        String jsonVal = this.gson.toJson(Integer.valueOf(value), Integer.TYPE);
        this.store(key, jsonVal);
    }

    public final void putLong(T key, long value) {
        String jsonVal = this.gson.toJson(Long.valueOf(value), Long.TYPE);
        this.store(key, jsonVal);
    }

    public final void putBoolean(T key, boolean value) {
        String jsonVal = this.gson.toJson(Boolean.valueOf(value), Boolean.TYPE);
        this.store(key, jsonVal);
    }

    /**
     * Uses the same per-thread formatter as getDate and lookup, so the stored text parses back
     * with the same pattern; null stores a null entry.
     */
    public final void putDate(T key, Date value) {
        String valueStr = value == null ? null : dateFormat.get().format(value);
        this.store(key, valueStr);
    }

    /**
     * Writes all entries as one batch: a single save, then one notification per distinct key once
     * the outermost batch closes. If a write throws, the batch is undone as below and the
     * exception is rethrown.
     */
    public final void putAll(Map<T, Object> values) {
        ArrayList<T> keys;
        synchronized (this.lock) {
            this.startBatchEdit();

            try {
                Iterator entryIterator = values.entrySet().iterator();

                while (true) {
                    if (!entryIterator.hasNext()) {
                        keys = this.endBatchEdit();
                        break;
                    }

                    Map.Entry<T, Object> entry = (Map.Entry) entryIterator.next();
                    Object v = entry.getValue();
                    // Dates go through the shared formatter to match putDate; other values are
                    // serialized by their runtime class, and a null value reaches store with a
                    // null class and becomes a null entry.
                    if (v instanceof Date) {
                        T key = entry.getKey();
                        Date dt = (Date) v;
                        String valueStr = dt == null ? null : dateFormat.get().format(dt);
                        this.store(key, valueStr);
                    } else {
                        this.store(entry.getKey(), v, v == null ? null : v.getClass());
                    }
                }
            } catch (Throwable e) {
                // Roll back the batch and reload the persisted values
                synchronized (this.lock) {
                    // Inside an enclosing batch only this level is closed, and the outer batch
                    // keeps its pending changes.
                    if (this.editDepth != 1) {
                        --this.editDepth;
                        throw e;
                    }

                    // As the only open batch, drop the pending keys and reload from disk,
                    // discarding the writes made so far in this call.
                    this.editDepth = 0;
                    this.changedKeys.clear();

                    this.values = this.load();
                }
                throw e;
            }
        }

        // keys is null when an outer batch is still open; its listeners are notified when that
        // batch closes.
        if (keys != null) {
            Iterator<T> keyIterator = keys.iterator();

            while (keyIterator.hasNext()) {
                T key = keyIterator.next();
                this.notifyListeners(key);
            }
        }
    }

    /**
     * Returns the stored or default string, or null when neither exists or the lookup fails.
     */
    public final String getString(T key) {
        try {
            String val = this.lookup(key);
            return val;
        } catch (Exception e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            restoreString(9 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)), new int[]{}).intern();
            return null;
        }
    }

    /**
     * Missing keys and unparsable values both give 0, so a stored 0 cannot be told apart from
     * absence.
     */
    public final int getInt(T key) {
        int res = 0;
        try {
            String val = this.lookup(key);
            if (val != null) {
                res = ((Integer) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(Integer.TYPE)
                        .cast(this.gson.fromJson(new StringReader(val), Integer.TYPE))).intValue();
            }
        } catch (Exception e) {
            restoreString(7 - ExpandableListView.getPackedPositionChild(0L), new int[]{}).intern();
            res = 0;
            return res;
        }
        return res;
    }

    public final long getLong(T key) {
        long res = 0L;
        try {
            String val = this.lookup(key);
            if (val != null) {
                res = ((Long) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(Long.TYPE)
                        .cast(this.gson.fromJson(new StringReader(val), Long.TYPE))).longValue();
            }
        } catch (Exception e) {
            float minVolume = AudioTrack.getMinVolume();
            restoreString((minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 8, new int[]{}).intern();
            res = 0L;
            return res;
        }
        return res;
    }

    /**
     * A missing key gives FALSE and a failed parse gives false.
     */
    public final Boolean getBoolean(T key) {
        try {
            String val = this.lookup(key);
            return val == null ? Boolean.FALSE
                    : (Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(Boolean.class)
                            .cast(this.gson.fromJson(new StringReader(val), Boolean.class));
        } catch (Exception e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            restoreString(8 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), new int[]{}).intern();
            return false;
        }
    }

    /**
     * A missing key or a parse failure returns the shared epoch Date at time 0 rather than null.
     */
    public final Date getDate(T key) {
        try {
            String val = this.lookup(key);
            if (val != null) {
                return (Date) (dateFormat.get().parse(val));
            }
        } catch (Exception e) {
            restoreString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8, new int[]{}).intern();
        }
        return epoch;
    }

    /**
     * Deserializes the stored JSON as type, giving null when the key is absent or parsing or the
     * cast fails; a value put as a raw String is read back by Gson as JSON text.
     */
    public final <R> R get(T key, Class<R> type) {
        R defaultValue = null;
        try {
            String val = this.lookup(key);
            if (val != null) {
                return app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(type)
                        .cast(this.gson.fromJson(new StringReader(val), type));
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            restoreString((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 7, new int[]{}).intern();
            return null;
        }
    }

    /**
     * The cast to R is unchecked here, so a type mismatch only surfaces where the caller uses the
     * result.
     */
    public final <R> R get(T key, Type type) {
        try {
            String val = this.lookup(key);
            if (val != null) {
                return (R) this.gson.fromJson(new StringReader(val), type);
            } else {
                return null;
            }
        } catch (Exception e) {
            restoreString(7 - (byte) KeyEvent.getModifierMetaStateMask(), new int[]{}).intern();
            return null;
        }
    }

    /**
     * Returns false for a listener already registered by equals, so each is called at most once
     * per change.
     */
    public final boolean addListener(Callback2 listener) {
        synchronized (this.lock) {
            if (this.listeners.contains(listener)) {
                return false;
            } else {
                return this.listeners.add(listener);
            }
        }
    }

    public final boolean removeListener(Callback2 listener) {
        synchronized (this.lock) {
            return this.listeners.remove(listener);
        }
    }

    /**
     * Checks that no two keys share a getKeyId value, since values is keyed by id and two such
     * keys would read and overwrite one entry. For ids 1, 2, 1 it returns false at the third key;
     * an empty array gives true.
     */
    protected static boolean allDistinct(ApiVersionSource[] keys) {
        HashSet<Integer> keyIds = new HashSet<>();
        int count = keys.length;

        for (int i = 0; i < count; ++i) {
            ApiVersionSource key = keys[i];
            int id = key.getKeyId();
            if (keyIds.contains(id)) {
                return false;
            }

            keyIds.add(id);
        }

        return true;
    }

    /**
     * Copies the list under the lock and then calls listeners outside it, so a callback may add or
     * remove listeners without a concurrent modification of the list being iterated.
     */
    private void notifyListeners(T key) {
        ArrayList<Callback2> listeners;
        synchronized (this.lock) {
            listeners = new ArrayList<>(this.listeners);
        }

        Iterator<Callback2> listenerIterator = listeners.iterator();

        while (listenerIterator.hasNext()) {
            Callback2 listener = listenerIterator.next();

            // A throwing listener is skipped so the rest still receive the key.
            try {
                listener.onResult(key);
            } catch (Exception e) {
                restoreString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, new int[]{}).intern();
            }
        }

    }

    /**
     * Reads the whole file, decrypts it when enabled and parses it as a map from id to string. A
     * missing file, a null or empty decryption result, JSON null or any exception each yield an
     * empty map, so a damaged file resets settings instead of failing.
     */
    private Map<Integer, String> load() {
        try {
            File f = new File(this.settingsDir, this.fileName);
            FileStore store = new FileStore(f);
            byte[] data = store.readBytes();
            if (data == null) {
                return new HashMap<>();
            } else if (this.encrypted) {
                data = this.codec.decryptBytes(data);
                if (data == null || data.length == 0) {
                    return new HashMap<>();
                }
            }

            // Decoded with the platform default charset, matching getBytes in save.
            String jsonVal = new String(data);

            f.getAbsolutePath();
            restoreString((ViewConfiguration.getJumpTapTimeout() >> 16) + 8, new int[]{}).intern();
            int length = 8 - TextUtils.getOffsetAfter("", 0);
            restoreString(length, new int[]{}).intern();
            // The type token keeps the Integer key type for the parsed map.
            StringMapTypeToken mapType = new StringMapTypeToken();
            Type type = mapType.getType();
            Map map = (Map) this.gson.fromJson(new StringReader(jsonVal), type);
            return map != null ? map : new HashMap<>();
        } catch (Exception e) {
            int length = 8 - (ViewConfiguration.getTapTimeout() >> 16);
            restoreString(length, new int[]{}).intern();
            return new HashMap<>();
        }
    }

    /**
     * Serializes the whole map, encrypts it when enabled and overwrites the file; a null map is
     * written as JSON null, which load reads back as an empty map.
     */
    private void save(Map<Integer, String> data) {
        String jsonVal = data == null ? this.gson.toJson(JsonNull.INSTANCE)
                : this.gson.toJson(data, data.getClass());

        byte[] temp;
        if (this.encrypted) {
            temp = this.codec.encryptBytes(jsonVal.getBytes());
        } else {
            temp = jsonVal.getBytes();
        }

        File f = new File(this.settingsDir, this.fileName);
        FileStore store = new FileStore(f);
        store.writeBytes(temp);
        f.getAbsolutePath();
        int length = 8 - View.resolveSize(0, 0);
        restoreString(length, new int[]{}).intern();
        length = (KeyEvent.getMaxKeyCode() >> 16) + 8;
        restoreString(length, new int[]{}).intern();
    }

    /**
     * Records the value under the key's id. Outside a batch it saves the whole map and notifies
     * listeners after leaving the lock; inside a batch it only notes the key once for
     * endBatchEdit.
     */
    public final void store(T key, String value) {
        boolean killChain = false;
        synchronized (this.lock) {
            this.values.put(key.getKeyId(), value);
            if (!this.isBatchEditing()) {
                this.save(this.values);
                killChain = true;
            } else if (!this.changedKeys.contains(key)) {
                this.changedKeys.add(key);
            }
        }

        if (killChain) {
            this.notifyListeners(key);
        }

    }

    /**
     * An entry in values wins even when it is null; otherwise a String default is returned as is,
     * a Date default formatted, any other default as JSON, and a null or missing default gives
     * null.
     */
    private String lookup(T key) {
        Integer keyId = key.getKeyId();
        synchronized (this.lock) {
            if (!this.values.containsKey(keyId)) {
                boolean hasDefault = this.defaults.containsKey(key);
                if (hasDefault) {
                    Object defaultValue = this.defaults.get(key);
                    if (defaultValue instanceof String) {
                        return (String) defaultValue;
                    }

                    String serialized;
                    if (defaultValue instanceof Date) {
                        serialized = dateFormat.get().format((Date) defaultValue);
                        return serialized;
                    }

                    serialized = null;
                    if (defaultValue != null) {
                        serialized = defaultValue == null ? this.gson.toJson(JsonNull.INSTANCE)
                                : this.gson.toJson(defaultValue, defaultValue.getClass());
                    }

                    return serialized;
                }
            }

            return (String) this.values.get(keyId);
        }
    }

    /**
     * Closes one level; at the outermost it saves once and hands back a copy of the changed keys
     * before clearing the list, so later batches start empty. Calling it with no open batch throws
     * UnsupportedOperationException.
     */
    private ArrayList<T> endBatchEdit() {
        synchronized (this.lock) {
            ArrayList<T> changed = null;
            --this.editDepth;
            if (this.editDepth < 0) {
                throw new UnsupportedOperationException("endBatchEdit");
            } else {
                if (this.editDepth == 0) {
                    this.save(this.values);
                    changed = new ArrayList<>(this.changedKeys);
                    this.changedKeys.clear();
                }

                return changed;
            }
        }
    }

    // Decodes an obfuscated string of the given length
    private static String restoreString(int magic, int[] data) {
        if (data.length == 0) return ""; // blank table: decode nothing

        // Each pass splits two ints into high and low 16-bit chars, runs the four chars through
        // BlockCipher.read with a copy of keyTable, and writes them at twice the index of the
        // first int; after the first pass ptr is 2 and out[0] to out[3] are filled.
        char[] tmp = new char[4];
        char[] out = new char[data.length << 1];
        int[] keys = keyTable.clone();
        int ptr = 0;

        while (ptr < data.length) {
            tmp[0] = (char) (data[ptr] >> 16);
            tmp[1] = (char) data[ptr];
            ++ptr;
            tmp[2] = (char) (data[ptr] >> 16);
            tmp[3] = (char) data[ptr];
            ++ptr;
            BlockCipher.read(tmp, keys, false);
            out[(ptr - 2) << 1] = tmp[0];
            out[((ptr - 2) << 1) + 1] = tmp[1];
            out[((ptr - 2) << 1) + 2] = tmp[2];
            out[((ptr - 2) << 1) + 3] = tmp[3];
        }

        // Only the first magic chars of the buffer are returned.
        return new String(out, 0, magic);
    }

    /**
     * Run from the static initializer before any restoreString call reads keyTable.
     */
    static void initKeyTable() {
        keyTable = new int[] {};
    }

    static {
        initKeyTable();
        epoch = new Date(0L);
        // SimpleDateFormat keeps mutable state, so each thread gets its own instance; Locale.US
        // keeps formatting independent of the device locale.
        dateFormat = new ThreadLocal() {
            @Override
            protected final Object initialValue() {
                return new SimpleDateFormat("", Locale.US);
            }
        };
    }

}
