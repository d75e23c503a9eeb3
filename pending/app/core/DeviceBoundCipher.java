package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * Cipher based on the {@link TokenCipher} class with a key bound to the device ID and the
 * package name. On Google TV devices the data is passed through unchanged.
 */
public final class DeviceBoundCipher implements Codec2 {
    private final boolean disabled;
    private final TokenCipher cipher;

    /** Holds the singleton instance. */
    private static Codec2 instance;

    /** Key bytes passed to the {@link TokenCipher}. */
    private static final byte[] keyBytes = {};

    /** Initialization vector passed to the {@link TokenCipher}. */
    private static final byte[] ivBytes = {};

    /**
     * Obtains a singleton instance of {@link DeviceBoundCipher}
     *
     * @param context current context.
     * @return instance of {@link DeviceBoundCipher}
     */
    public static Codec2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceBoundCipher(context);
        }

        return instance;
    }

    private DeviceBoundCipher(Context context) {
        this(context, null);
    }

    public DeviceBoundCipher(Context context, String customKey) {
        if (!context.getPackageManager().hasSystemFeature("com.google.android.tv")) {
            final String finalKey = customKey != null ? customKey : Settings.Secure.getString(context.getContentResolver(), "android_id") + '|' + context.getPackageName();
            final TokenCipher cipher = new TokenCipher(finalKey, keyBytes, ivBytes, "");

            disabled = false;
            this.cipher = cipher.isInitialized() ? cipher : null;
        } else {
            disabled = true;
            this.cipher = null;
        }
    }

    @Override public byte[] encrypt(byte[] data) {
        if (disabled) {
            return data;
        }

        final byte[] result = cipher == null ? null : cipher.encrypt(data);
        return result == null ? data : result;
    }

    @Override public byte[] decrypt(byte[] encoded) {
        if (disabled) {
            return encoded;
        }

        final byte[] result = cipher == null ? null : cipher.decrypt(encoded);
        return result == null ?encoded:result;
    }

    @Override public String decrypt(String hex) {
        if (disabled) {
            return hex;
        }

        final String result = cipher == null ? null : cipher.decrypt(hex);
        return result == null ? hex : result;
    }

    @Override public String encrypt(String hex) {
        if (disabled) {
            return hex;
        }

        final String result = cipher == null ? null : cipher.encrypt(hex);
        return result == null ? hex : result;
    }
}
