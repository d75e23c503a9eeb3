/*
 * Encrypts and decrypts byte arrays and Base64 text with AES in counter mode through the
 * Cryptography library, using a key that deriveKey fills in from the passphrase and salt.
 * deriveKey writes into the same key array the cipher calls read, so it must run before any
 * encryption or decryption. String encryption prepends the prefix, encodes as UTF-8, encrypts and
 * Base64-encodes; decryption reverses these steps and rejects plaintext that does not begin with
 * the prefix. Failures are reported as null results rather than exceptions. Two static counters
 * shared by all instances advance on each call.
 */
package app.core;

import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.common.cryptography.Cryptography;

/**
 * Symmetric AES cipher (counter mode) keyed from a passphrase.
 */
public final class TokenCipher implements Codec2 {

    // Masks used by the string decoder.
    private static long decoderLongMask;
    /**
     * Set only by initDecoderMasks, which the static initializer calls.
     */
    private static char decoderCharMask;
    private static int decoderIntMask;
    // Counters that steer the branches below; updated on every call.
    private static int flowCounter;
    private static int flowState;
    /**
     * Allocated with 32 bytes and filled in place by deriveKey; the array reference itself never
     * changes after construction.
     */
    private final byte[] key;
    private final String passphrase;
    private final byte[] salt;
    /**
     * Copied before each cipher call, so the library never alters this stored array and every call
     * starts from the IV the constructor received.
     */
    private final byte[] iv;
    /**
     * May be null or empty, in which case decryptString returns the plaintext without a prefix
     * check.
     */
    private final String prefix;

    /**
     * Creates a new instance.
     *
     * @param passphrase The passphrase the key is derived from.
     * @param salt       The salt for the key derivation.
     * @param iv         The IV (initialization vector).
     * @param prefix     The prefix prepended to strings before encrypting, and stripped after decrypting.
     */
    public TokenCipher(final String passphrase, final byte[] salt, final byte[] iv, final String prefix) {
        this.key = new byte[32];
        this.passphrase = passphrase;
        this.prefix = prefix;
        this.salt = salt;
        this.iv = iv;
    }

    @Override
    public final String encryptString(final String str) {
        int i = flowCounter + 45;
        flowState = i % 128;
        String encoded = null;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
            if (str == null) {
                return null;
            }
        } else if (str == null) {
            return null;
        }
        try {
            // The prefix is joined before encoding, so prefix "p:" with text "abc" encrypts the
            // UTF-8 bytes of "p:abc".
            byte[] encrypted = encryptBytes(new StringBuilder().append(this.prefix).append(str)
                    .toString().getBytes("UTF-8"));
            if (encrypted != null) {
                // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; encoded stays null
                // when encryptBytes returned null.
                encoded = Base64.encodeToString(encrypted, 2);
            }
        } catch (Exception ex) {
            // Any exception from encoding or encryption yields null.
            return encoded;
        }
        int i1 = flowState + 121;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return encoded;
    }

    @Override
    public final String decryptString(final String str) {
        int i = flowState + 71;
        flowCounter = i % 128;
        int i1 = i % 2;
        if (str != null) {
            String decoded;
            try {
                // A null result from decryptBytes makes the String constructor throw, which the
                // catch below turns into null.
                final byte[] decrypted = decryptBytes(Base64.decode(str, 2));
                decoded = new String(decrypted, "UTF-8");
                if (this.prefix == null) {
                    return decoded;
                }
            } catch (Exception ex) {
                return null;
            }
            int i2 = flowCounter + 33;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            checkPrefix:
            {
                int length;
                try {
                    if (i3 != 0) {
                        if (this.prefix.length() <= 0) {
                            return decoded;
                        }
                        break checkPrefix;
                    }
                    length = this.prefix.length();
                    int length1 = ((Object[]) null).length;
                } catch (Exception ex) {
                    return null;
                }
                if (length <= 0) {
                    return decoded;
                }
            }
            try {
                // Only plaintext starting with the prefix is accepted: with prefix "p:" the text
                // "p:abc" returns "abc", while text lacking the prefix ends in a null result.
                if (decoded.indexOf(this.prefix) == 0) {
                    return decoded.substring(this.prefix.length(), decoded.length());
                }
                decodeString((char) View.resolveSizeAndState(0, 0, 0),
                        new char[]{}, new char[]{},
                        ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        new char[]{}).intern();
            } catch (Exception ex) {
                return null;
            }
            int i4 = flowState + 109;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        int i2 = flowState + 73;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 38 / 0;
            return null;
        }
        return null;
    }

    @Override
    public final byte[] encryptBytes(final byte[] inBuffer) {
        int i = flowState + 29;
        flowCounter = i % 128;
        int i1 = i % 2;
        byte[] result = null;
        if (inBuffer != null) {
            byte[] read;
            int status;
            try {
                final byte[] copy = new byte[this.iv.length];
                System.arraycopy(this.iv, 0, copy, 0, this.iv.length);
                // Counter mode keeps the length, so the output buffer matches the input size.
                read = new byte[inBuffer.length];
                status = Cryptography.cipherEncryptBuffer(Cryptography.CipherAlgorithm.FSCLM_CIPHER_AES.ordinal(),
                        inBuffer, read, this.key, 16, copy, Cryptography.CipherMode.FSCLM_OPMODE_CNT.ordinal());
            } catch (Exception ex) {
                return null;
            }
            // Only a zero status from the library counts as success; otherwise result stays null.
            if (status == 0) {
                int i2 = flowState + 73;
                flowCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                result = read;
            }
            int i3 = flowCounter + 7;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                return result;
            }
            int i4 = 7 / 0;
            return result;
        }
        int i2 = flowCounter + 21;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 27 / 0;
            return null;
        }
        return null;
    }

    @Override
    public final byte[] decryptBytes(final byte[] outBuffer) {
        int i = flowCounter + 99;
        flowState = i % 128;
        int i1 = i % 2;
        if (outBuffer == null) {
            int i2 = flowState + 3;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((TokenCipher) null).superHashCode();
            }
            return null;
        }
        byte[] array;
        try {
            final byte[] copy = new byte[this.iv.length];
            System.arraycopy(this.iv, 0, copy, 0, this.iv.length);
            array = new byte[outBuffer.length];
            // A nonzero status from the library means failure and returns null instead of the
            // buffer.
            if (Cryptography.cipherDecryptBuffer(Cryptography.CipherAlgorithm.FSCLM_CIPHER_AES.ordinal(), outBuffer, array,
                    this.key, 16, copy, Cryptography.CipherMode.FSCLM_OPMODE_CNT.ordinal()) != 0) return null;
        } catch (Exception ex) {
            return null;
        }
        int i2 = flowCounter + 49;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            return array;
        }
        int length = ((Object[]) null).length;
        return array;
    }

    /**
     * Derives the AES key from the passphrase and salt.
     */
    public final boolean deriveKey() {
        // Runs a SHA-256 based derivation with 1024 iterations over the passphrase bytes and salt,
        // writing into this.key; getBytes() uses the platform default charset.
        int status = Cryptography.deriveSymmetricKey(this.passphrase.getBytes(),
                Cryptography.HashAlgorithm.FSCLM_HASH_SHA256.ordinal(), 1024, this.salt, this.key);
        boolean derived = false;
        decodeString((char) KeyEvent.getDeadChar(0, 0),
                new char[]{}, new char[]{}, KeyEvent.keyCodeFromString(""),
                new char[]{}).intern();
        // A nonzero status leaves derived false, so callers can tell the key was not produced.
        if (status == 0) {
            int i = flowCounter + 117;
            flowState = i % 128;
            if (i % 2 != 0) {
                derived = true;
            }
        }
        int i = flowCounter + 89;
        flowState = i % 128;
        int i1 = i % 2;
        return derived;
    }

    /**
     * Returns an empty string at once when keyA is empty, as in every call in this file. Otherwise
     * it works on clones of both tables so the caller's arrays stay untouched, XORs the seed into
     * the first keyA entry and adds the offset to the third keyB entry, then makes each output
     * char by XORing the input char with one of four rotating state entries advanced by
     * KeySchedule and with the three masks.
     */
    private static String decodeString(char seed, char[] enc, final char[] keyB, final int offset, final char[] keyA) {
        int i1 = flowCounter + 33;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // the tables were blanked: nothing to decode
        if (keyA.length == 0) return "";
        final char[] stateA = keyA.clone();
        final char[] stateB = keyB.clone();
        int i = 0;
        stateA[0] = (char) (seed ^ stateA[0]);
        stateB[2] += (char) offset;
        int length = enc.length;
        char[] decoded = new char[length];
        while (i < length) {
            KeySchedule.advance(stateA, stateB, i);
            decoded[i] = (char) (enc[i] ^ stateA[(i + 3) % 4] ^ decoderLongMask
                    ^ decoderIntMask ^ decoderCharMask);
            i++;
            int i4 = flowState + 99;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        return new String(decoded);
    }

    static {
        // Runs once when the class loads, so the masks are set before any decodeString call.
        flowState = 1;
        initDecoderMasks();
        int i = flowCounter + 1;
        flowState = i % 128;
        int i1 = i % 2;
    }

    static void initDecoderMasks() {
        decoderCharMask = '\uebcd';
        decoderLongMask = 0L;
        decoderIntMask = 0;
    }

    private int superHashCode() {
        // Returns Object.hashCode, since the class has no superclass but Object.
        return super.hashCode();
    }
}
