/*
 * Protects stored info XML values with one of two schemes, chosen once in the constructor. On
 * devices that DeviceInfo2.isSpecialDevice reports, it uses an AesCodec built from empty key
 * material. Otherwise it uses a TokenCipher keyed from the token SubscriptionInfoHelper reads, or
 * from empty key material when that read returns null. Both schemes take the caller's identifier,
 * or the android id joined to the package name with a pipe. decode and encode hand back their
 * input unchanged when decryption yields nothing or the codec throws.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

import com.telteno.ucf.provisioning.subscription.SubscriptionInfoHelper;

final class InfoXmlStore {

    final boolean useDefaultKey;
    final TokenCipher tokenCipher;

    private final Codec<String> codec;

    private final static byte[] emptyKey = {};
    private final static byte[] emptyIv = {};

    /**
     * @param context       The current parent Context.
     * @param falsePositive True to create the codec even when the default key is not used.
     * @param onionAddress  Identifier used with the key; defaults to the android id and package name.
     */
    public InfoXmlStore(Context context, boolean falsePositive, String onionAddress) {
        final String string = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String raw = context.getPackageName();

        // Default identifier: android id and package name.
        String salt = onionAddress != null ? onionAddress : string + "|" + raw;

        useDefaultKey = DeviceInfo2.isSpecialDevice();

        final byte[] token = useDefaultKey ? emptyKey : SubscriptionInfoHelper.read(context);

        byte[] key;
        byte[] iv;

        // The first 16 token bytes become the key and the next 16 the IV, so a token shorter than
        // 32 bytes makes arraycopy throw.
        if (token != null && !useDefaultKey) {
            key = new byte[16];
            iv = new byte[16];
            System.arraycopy(token, 0, key, 0, 16);
            System.arraycopy(token, 16, iv, 0, 16);
        } else {
            key = emptyKey;
            iv = emptyIv;
        }

        TokenCipher tokenCipher = null;
        if(!useDefaultKey) {
            TokenCipher cipher = new TokenCipher(salt, key, iv, "InfoXml|");
            // The cipher is kept only when deriveKey reports success; otherwise tokenCipher stays
            // null and decode returns values unchanged.
            tokenCipher = cipher.deriveKey() ? cipher : null;
        }
        this.tokenCipher = tokenCipher;

        // A non-special device without falsePositive gets no codec, and encode then returns its
        // input as is, because the call on the null codec throws inside the try.
        if (falsePositive || useDefaultKey) {
            this.codec = new AesCodec(salt, key, iv, "InfoXml|");
        } else {
            this.codec = null;
        }
    }

    public final String decode(String value) {
        final String result;
        if (!useDefaultKey) {
            result = tokenCipher != null ? tokenCipher.decryptString(value) : null;
            return result != null ? result : value;
        }
        try {
            result = codec.decode(value);
            return result;
        } catch (Exception white) {
            return value;
        }
    }

    public final String encode(String value) {
        try {
            return codec.encode(value);
        } catch (Exception black) {
            return value;
        }
    }
}
