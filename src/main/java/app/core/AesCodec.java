/*
 * Turns strings into Base64 text by putting a fixed header in front, encrypting with AES in CBC
 * mode with PKCS5 padding and encoding the ciphertext, and reverses this on decode by checking for
 * the header and removing it. The constructor derives the key from a password and salt and sets up
 * one encrypting and one decrypting Cipher with the same IV. encode and decode cast their argument
 * to String and pass it to encrypt and decrypt, which reuse those two ciphers on every call.
 * Static counters shared by all instances are rewritten on each call.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.utils.encoding.ValidationException;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// AES/CBC codec with a password-derived key; every encoded value carries a fixed prefix.
public final class AesCodec implements Codec {
    /**
     * Goes in front of every plaintext before encryption, so it ends up inside the ciphertext, and
     * must be at index 0 of every decrypted text.
     */
    private final String prefix;
    /**
     * Both ciphers are built once and reused. doFinal returns each to its initialised state, so
     * every call starts from the same key and IV and equal inputs give equal outputs. Since the
     * ciphers hold state, one instance must not run calls concurrently.
     */
    private final Cipher encryptor;
    private final Cipher decryptor;

    /**
     * Any GeneralSecurityException from key derivation or cipher init, for example from an IV that
     * is not 16 bytes long, is wrapped in a RuntimeException, so construction fails rather than a
     * later call.
     */
    public AesCodec(String password, byte[] salt, byte[] iv, String prefix) {
        this.prefix = prefix;
        try {
            // Stretches the password with the salt over 1024 iterations, asking for 256 bits of
            // key material, and then uses the raw bytes as the AES key.
            SecretKey key = SecretKeyFactory.getInstance("").generateSecret(
                    new PBEKeySpec(password.toCharArray(), salt, 1024, 256));
            SecretKeySpec aes = new SecretKeySpec(key.getEncoded(), "AES");
            IvParameterSpec parms = new IvParameterSpec(iv);

            encryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            encryptor.init(Cipher.ENCRYPT_MODE, aes, parms);

            decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptor.init(Cipher.DECRYPT_MODE, aes, parms);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    private static int stateA;
    private static int stateB;
    private static byte[] byteTable;
    private static int charBase;
    private static short[] shortTable;
    private static int indexBase;
    private static int adjust;
    /**
     * Returns null for null input. Otherwise the UTF-8 bytes of prefix + text are encrypted and
     * Base64-encoded without line breaks. For prefix "v1:" and text "abc", the cipher gets 6
     * bytes, PKCS5 pads them to one 16-byte block, and the result is 24 Base64 characters.
     */
    private String encrypt(String decrypted) {
        if (decrypted == null) {
            int next = stateB + 107;
            stateA = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        try {
            return Base64.encodeToString(encryptor.doFinal((prefix + decrypted).
                    getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (IllegalBlockSizeException e) {
            // After a block-size or padding failure, the string built here is discarded and
            // control falls through past the try, so the caller gets null instead of an exception.
            e.getMessage();
            short delta = (short) (KeyEvent.getMaxKeyCode() >> 16);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1645972488;
            byte mask = (byte) Drawable.resolveOpacity(0, 0);
            double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            buildString(delta, first, mask,
                    (degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1) - 21,
                    -255013457 - TextUtils.indexOf("", "")).intern();
        } catch (BadPaddingException e2) {
            e2.getMessage();
            buildString((short) (MotionEvent.axisFromString("") + 1), 1645972488 - Gravity.getAbsoluteGravity(0, 0),
                    (byte) (KeyEvent.getMaxKeyCode() >> 16), -21 - View.getDefaultSize(0, 0),
                    -255013457 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        } catch (UnsupportedEncodingException e3) {
            // Every Java platform must support UTF-8, so this branch points to a broken runtime
            // rather than bad input.
            throw new RuntimeException("Invalid environment", e3);
        }

        int next3 = stateB + 105;
        stateA = next3 % 128;
        if (next3 % 2 != 0) {
            return null;
        }
        int length2 = ((Object[]) null).length;

        return null;
    }

    /**
     * Null passes through as null. Otherwise the text is Base64-decoded, decrypted and read as
     * UTF-8, and then the header is checked and removed.
     */
    private String decrypt(String encrypted) {
        try {
            int next = stateB + 107;
            stateA = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
                if (encrypted == null) {
                    int next2 = stateB + 109;
                    stateA = next2 % 128;
                    return encrypted;
                }
            } else if (encrypted == null) {
                int next3 = stateB + 109;
                stateA = next3 % 128;
                return encrypted;
            }

            String result;
            try {
                // DEFAULT accepts the unwrapped output of encrypt as well as text with line
                // breaks. Malformed Base64 throws IllegalArgumentException, which the catch below
                // turns into a ValidationException.
                byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
                String decrypted = new String(decryptor.doFinal(data), "UTF-8");
                // The header must start at exactly index 0. If it appears later in the text, or
                // not at all, the data is rejected.
                if (decrypted.indexOf(prefix) != 0) {
                    String message = "Header not found (invalid data): " + encrypted;
                    short delta = (short) TextUtils.getOffsetAfter("", 0);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long uptime = SystemClock.elapsedRealtime();
                    int first = 1645972489 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    byte mask = (byte) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                    int count = MotionEvent.axisFromString("") - 20;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    buildString(delta, first, mask, count,
                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 255013458).intern();
                    throw new ValidationException(message);
                }

                // Removes the header by its length. For prefix "v1:" and decrypted text "v1:abc",
                // this keeps characters 3 to 6, giving "abc".
                result = decrypted.substring(prefix.length(), decrypted.length());
            } catch (Exception e) {
                // Any failure above, including the header ValidationException just thrown, is
                // wrapped again, so the message ends with ":" followed by the input text.
                throw new ValidationException(e.getMessage() + ":" + encrypted);
            }

            int next4 = stateB + 35;
            stateA = next4 % 128;
            if (next4 % 2 != 0) {
                return result;
            }
            int length2 = ((Object[]) null).length;

            return result;
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, so the ValidationException reaches the caller as
            // it is.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable as it is, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to a type parameter lets checked throwables escape without a throws
        // clause. The RuntimeException return type only exists so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

    /**
     * Returns "" at once while byteTable is empty, which is how initTables leaves it. Otherwise it
     * starts from the character first + charBase. For each further character it adds the table
     * entry plus delta, XORed with mask, to the running char, reading the table backwards.
     */
    private static String buildString(short delta, int first, byte mask, int count, int offset) {
        if (byteTable.length == 0) return "";
        StringBuilder sb;
        boolean fromTable;
        int length;
        int i;
        int index;
        sb = new StringBuilder();
        // A count that adds up with adjust to -1 means the length is read from the table at
        // indexBase + offset instead.
        length = count + adjust;
        if (length == -1) {
            fromTable = true;
        }
        else {
            fromTable = false;
        }

        if (fromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[indexBase + offset] + adjust);
            }
            else {
                length = (short) (shortTable[indexBase + offset] + adjust);
            }
        }

        i = 1;

        if (length > 0) {
            int next = stateA + 49;
            stateB = next % 128;
            index = offset + length - 2 + indexBase;
            if (fromTable) {
                int next3 = stateA + 43;
                stateB = next3 % 128;
                index = index + 1;
            }
            char c = (char) (first + charBase);
            sb.append(c);
            while (true) {
                if (i >= length) {
                    break;
                }

                short step;
                if (byteTable != null) {
                    step = (byte) (byteTable[index] + delta);
                    index--;
                }
                else {
                    step = (short) (shortTable[index] + delta);
                    index--;
                }
                // c is a char, so the sum wraps modulo 65536.
                c += step ^ mask;

                sb.append(c);
                ++i;
                continue;
            }
        }

        String result = sb.toString();
        int next2 = stateB + 67;
        stateA = next2 % 128;
        if (next2 % 2 != 0) {
            return result;
        }
        int length2 = ((Object[]) null).length;
        return result;
    }

    /**
     * The cast to String makes any other type throw ClassCastException before encryption. Null
     * goes through and gives null.
     */
    @Override
    public final Object encode(Object decoded) {
        String result;
        int next = stateA + 73;
        stateB = next % 128;
        if (next % 2 == 0) {
            result = encrypt((String) decoded);
        } else {
            result = encrypt((String) decoded);
            int length = ((Object[]) null).length;
        }
        int next2 = stateA + 59;
        stateB = next2 % 128;
        if (next2 % 2 == 0) {
            return result;
        } else {
            int length2 = ((Object[]) null).length;
            return result;
        }
    }

    /**
     * Sets the values buildString reads. It is called from the static initialiser, so it runs
     * before any instance method.
     */
    static void initTables() {
        adjust = 20;
        charBase = -1645972423;
        indexBase = 255013457;
        byteTable = new byte[]{};
    }

    static {
        // Runs once when the class loads. A failure in initTables surfaces as
        // ExceptionInInitializerError and stops the class from loading.
        stateA = 1;
        try {
            initTables();
        } catch (Exception e) {
            throw e;
        }
        int next = stateA + 113;
        stateB = next % 128;
    }

    /**
     * Follows the same cast rule as encode. A decryption or header failure reaches the caller as a
     * ValidationException.
     */
    @Override
    public final Object decode(Object encoded) {
        String result;
        int next = stateA + 121;
        stateB = next % 128;
        if (next % 2 != 0) {
            result = decrypt((String) encoded);
            int length = ((Object[]) null).length;
        } else {
            result = decrypt((String) encoded);
        }
        int next2 = stateA + 73;
        stateB = next2 % 128;
        int tmp4 = next2 % 2;
        return result;
    }
}
