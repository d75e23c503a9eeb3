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

    /** The name AgyProvider, ToolbarBrowserProvider and SettingsStore4 call: the same shared instance. */
    public static Codec2 create(Context context) {
        return getInstance(context);
    }

    /** The name ApplicationControlStore calls: the same shared instance. */
    public static Codec2 getCodec(Context context) {
        return getInstance(context);
    }

    /** The name AppDatabaseHelper calls: the same shared instance. */
    public static Codec2 forContext(Context context) {
        return getInstance(context);
    }

    private DeviceBoundCipher(Context context) {
        this(context, null);
    }

    public DeviceBoundCipher(Context context, String customKey) {
        if (!context.getPackageManager().hasSystemFeature("com.google.android.tv")) {
            final String finalKey = customKey != null ? customKey : Settings.Secure.getString(context.getContentResolver(), "android_id") + '|' + context.getPackageName();
            final TokenCipher cipher = new TokenCipher(finalKey, keyBytes, ivBytes, "");

            disabled = false;
            this.cipher = cipher.deriveKey() ? cipher : null;
        } else {
            disabled = true;
            this.cipher = null;
        }
    }

    @Override public byte[] encryptBytes(byte[] data) {
        if (disabled) {
            return data;
        }

        final byte[] result = cipher == null ? null : cipher.encryptBytes(data);
        return result == null ? data : result;
    }

    @Override public byte[] decryptBytes(byte[] encoded) {
        if (disabled) {
            return encoded;
        }

        final byte[] result = cipher == null ? null : cipher.decryptBytes(encoded);
        return result == null ?encoded:result;
    }

    @Override public String decryptString(String hex) {
        if (disabled) {
            return hex;
        }

        final String result = cipher == null ? null : cipher.decryptString(hex);
        return result == null ? hex : result;
    }

    @Override public String encryptString(String hex) {
        if (disabled) {
            return hex;
        }

        final String result = cipher == null ? null : cipher.encryptString(hex);
        return result == null ? hex : result;
    }
}
