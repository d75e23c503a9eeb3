/*
 * Runs as a LiveTaskRunner task that takes a Unit, checks it is non-null, asks the FinderSetupView
 * to open Chrome and returns Unit.INSTANCE. Static counters cursor and counter are stepped modulo
 * 128 on entry and exit of execute and inside decrypt, and the key fields that decrypt reads are
 * set by initKeys() in the static block. SharedPreferencesStore is a separate KeyValueStore backed
 * by SharedPreferences, with reads and writes synchronized on the store.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewConfiguration;
import kotlin.Unit;

public final class LauncherHelper extends LiveTaskRunner {
    private static int cursor = 1;
    private static int counter;
    private final FinderSetupView activityLauncher;
    static {
        initKeys();
        int flag;
        try {
            // With cursor starting at 1, next is 30 and counter becomes 30; 30 is even, so flag is
            // 1 and the branch below is not taken.
            int next = cursor + 29;
            counter = next % 128;
            flag = next % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (flag != 1) {
            try {
                ((LauncherHelper) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final Object execute(Object obj) {
        int i = cursor + 115;
        counter = i % 128;
        int parity = i % 2;
        Unit unit = (Unit) obj;
        Preconditions2.checkNotNullParameter(unit, "parameters");
        // The sign of this timeout (-1, 0 or 1) is added into the seed passed to decrypt.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // With empty arrays, decrypt returns at its length check and never touches the key arrays;
        // the interned result is not kept.
        decrypt((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40508), new char[0], -858515685 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[0], new char[0]).intern();
        this.activityLauncher.openChrome();
        Unit unit2 = Unit.INSTANCE;
        int next = cursor + 109;
        counter = next % 128;
        int exitParity = next % 2;
        return unit2;
    }

    public LauncherHelper(FinderSetupView activityLauncher) {
        super();
        Preconditions2.checkNotNullParameter(activityLauncher, "activityLauncher");
        this.activityLauncher = activityLauncher;
    }

    public static final class SharedPreferencesStore implements KeyValueStore {
        private SharedPreferences prefs;
        private SharedPreferencesStore() {
        }

        public SharedPreferencesStore(Context context) {
            // Mode 0 is Context.MODE_PRIVATE.
            this.prefs = context.getSharedPreferences("", 0);
        }

        @Override
        public final String getString(String key, String defaultValue) {
            String string;
            synchronized (this) {
                string = this.prefs.getString(key, defaultValue);
            }
            return string;
        }

        @Override
        public final void putString(String key, String value) {
            synchronized (this) {
                // apply() updates the in-memory map at once and writes to disk asynchronously, so
                // the lock covers only the in-memory update.
                this.prefs.edit().putString(key, value).apply();
            }
        }
    }

    private static String decrypt(char seed, char[] state, int offset, char[] key, char[] data) {
        if (data.length == 0) {
            return "";
        }
        // The key and state arrays are cloned, so the caller's arrays are left unchanged.
        char[] keyCopy = key.clone();
        char[] stateCopy = state.clone();
        int index = 0;
        keyCopy[0] = (char) (keyCopy[0] ^ seed);
        // Requires key to have at least one element and state at least three.
        stateCopy[2] = (char) (stateCopy[2] + ((char) offset));
        int length = data.length;
        char[] out = new char[length];
        while (true) {
            if (!(index < length)) {
                break;
            }
            int step = counter + 43;
            cursor = step % 128;
            // counter is not changed inside the loop, so step has the same parity on every pass
            // and one call takes the same branch for every character.
            if (step % 2 != 0) {
                try {
                    CharMixer.mix(keyCopy, stateCopy, index);
                    // Indexing with (index + 3) % 4 needs key to hold at least four chars.
                    out[index] = (char) (data[index] ^ keyCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                    index++;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                CharMixer.mix(keyCopy, stateCopy, index);
                out[index] = (char) (((data[index] & keyCopy[index + 3 >> 5]) % keyLong - keyInt) % keyChar);
                index += 113;
            }
        }
        String str = new String(out);
        int next = counter + 51;
        cursor = next % 128;
        int parity = next % 2;
        return str;
    }

    static void initKeys() {
        // Called first in the static block, so these values are in place before execute can reach
        // decrypt.
        keyChar = (char) 0;
        keyLong = 0;
        keyInt = 814106737;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * These fields have no initializers, so the values set by initKeys() in the static block are
     * not reset even though the declarations come later.
     */
    private static char keyChar;
    private static long keyLong;
    private static int keyInt;
}
