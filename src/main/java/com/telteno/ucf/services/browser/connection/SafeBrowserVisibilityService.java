/*
 * Tracks whether the safe browser is visible in one static MutableLiveData. launch() starts this
 * service with an intent whose action and boolean extra are both keyed by the empty string.
 * onStartCommand reads that extra and posts it to the live data, and observers get the same
 * instance through getVisible(). A start with any other action, or with no intent, leaves the
 * value unchanged.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LiveData;

import app.core.BlockCipher;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;

public class SafeBrowserVisibilityService extends Service {

    private static int[] key;
    private static int seed = 1;
    /**
     * Created once in the static initializer with no value, so getValue returns null until the
     * first post.
     */
    private static MutableLiveData<Boolean> visible;
    private static int counter;

    /**
     * Returns the single shared live data; callers observe it rather than the service itself.
     */
    public static MutableLiveData<Boolean> getVisible() {
        int next = seed + 79;
        counter = next % 128;
        MutableLiveData<Boolean> liveData;
        if (next % 2 == 0) {
            liveData = visible;
        } else {
            liveData = visible;
            int length = ((Object[]) null).length;
        }
        int after = counter + 87;
        seed = after % 128;
        int afterParity = after % 2;
        return liveData;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int next = counter + 5;
        seed = next % 128;
        int parity = next % 2;
        String action;
        if (intent != null) {
            int check = seed + 47;
            counter = check % 128;
            if (check % 2 != 0) {
                action = intent.getAction();
                int length = ((Object[]) null).length;
            } else {
                action = intent.getAction();
            }
        } else {
            // The system passes a null intent when it restarts a service, and a null intent posts
            // nothing.
            action = null;
        }
        if (action != null) {
            int check = seed + 109;
            counter = check % 128;
            if (check % 2 != 0) {
                boolean equals = action.equals("");
                int length = ((Object[]) null).length;
                if (!equals) {
                    return START_NOT_STICKY;
                }
            } else if (!action.equals("")) {
                return START_NOT_STICKY;
            }
            // A missing extra posts false, because that is the default for getBooleanExtra.
            visible.postValue(Boolean.valueOf(intent.getBooleanExtra("", false)));
            // postValue hands the value to the main thread later, so getValue right after it can
            // still return the previous value.
            Object currentValue = visible.getValue();
            Object notSet = null;
            decode("Sign in".codePointAt(6) - 82, new int[]{}).intern();
        }
        return START_NOT_STICKY;
    }

    /**
     * The action and the extra key match the ones onStartCommand checks, so this is the intended
     * way to change the visible flag.
     */
    public static void launch(Context context, boolean isVisible) {
        Intent intent = new Intent(context, SafeBrowserVisibilityService.class);
        intent.setAction("");
        intent.putExtra("", isVisible);
        context.startService(intent);
        int next = seed + 87;
        counter = next % 128;
        int parity = next % 2;
    }

    @Override
    public IBinder onBind(Intent intent) {
        int next = counter + 51;
        seed = next % 128;
        if (next % 2 == 0) {
            ((SafeBrowserVisibilityService) null).superHashCode();
        }
        // Binding returns null, so visibility is only ever changed through launch().
        return null;
    }

    static void initKey() {
        key = new int[]{};
    }

    static {
        initKey();
        visible = new MutableLiveData<>();
        int next = seed + 63;
        counter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Same layout as the other decode: int pairs become four chars, are deciphered with a copy of
     * key, and the first length chars are returned; an empty array returns "".
     */
    private static String decode(int length, int[] data) {
        if (data.length == 0) return "";
        int next = counter + 73;
        seed = next % 128;
        int parity = next % 2;
        char[] block = new char[4];
        char[] decoded = new char[data.length << 1];
        int[] cipherKey = key.clone();
        int index = 0;
        while (index < data.length) {
            int step = counter + 15;
            seed = step % 128;
            int stepParity = step % 2;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int nextIndex = index + 1;
            block[2] = (char) (data[nextIndex] >> 16);
            block[3] = (char) data[nextIndex];
            BlockCipher.crypt(block, cipherKey, false);
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
            index += 2;
            int after = seed + 13;
            counter = after % 128;
            int afterParity = after % 2;
        }
        return new String(decoded, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
