/*
 * Handles the response to a JSON request: the raw body is parsed, its public key is stored through
 * the certificate manager, and the object is re-serialized, or null is returned when parsing or
 * storing fails. handleResponse imports a certificate from the parsed response, signals the
 * listener with onStatus(false), and passes an optional nested object to the application's
 * notifier. JSON and IO failures, like network errors from deliverError, are logged and reported
 * through read as a failed result. The static counters are shared by every instance and are
 * rewritten on almost every call.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonPayloadUploader extends JsonRequestBase {
    // Opaque branch counters; they only steer equivalent branches.
    private static int branchState;
    private static int branchSeed = 1;
    private static char[] encodedChars = {};
    /**
     * Certificate manager that stores the public key and imports the certificate.
     */
    private CertificateManager manager;
    /**
     * Receives the status signal and every failure message.
     */
    private CertificateManager.ResponseListener listener;

    JsonPayloadUploader(CertificateManager certificateManager, String str, JSONObject jSONObject, JSONObject jSONObject2, CertificateManager.ResponseListener responseListener) {
        super(str, jSONObject, jSONObject2);
        this.manager = certificateManager;
        this.listener = responseListener;
    }

    @Override
    protected final byte[] transformBody(byte[] bArr) {
        JSONObject json;
        try {
            json = new JSONObject(new String(bArr));
            // A refused key yields null, the same as malformed JSON.
            if (!this.manager.putPublicKey(json)) {
                return null;
            }
        } catch (JSONException e) {
            return null;
        }
        // Example: with branchSeed 1, i is 104, so branchState becomes 104 and branchSeed becomes
        // (104 + 49) % 128 = 25; both arms of the ternary yield the same string.
        int i = branchSeed + 103;
        branchState = i % 128;
        byte[] bytes = (i % 2 == 0 ? json.toString() : json.toString()).getBytes(StandardCharsets.UTF_8);
        branchSeed = (branchState + 49) % 128;
        return bytes;
    }

    @Override
    protected final void deliverError(NetworkErrorResult errorResult) {
        int i = branchState + 43;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 12 : 57;
        // The error description reaches the listener as a failed result.
        read(errorResult.describe());
        if (i1 == 12) {
        }
    }

    @Override
    protected final void handleResponse(JSONObject jSONObject) {
        int i = branchState + 119;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            AppLogger.info(unscramble("", new int[]{}, true).intern(), unscramble("", new int[]{}, true).intern());
        } else {
            AppLogger.info(unscramble("", new int[]{}, false).intern(), unscramble("", new int[]{}, false).intern());
        }
        try {
            // A rejected certificate ends the call without notifying the listener.
            if (!this.manager.importCertificate(jSONObject)) {
                return;
            }
            // The status signal is sent only after a successful import.
            this.listener.onStatus(false);
            // The nested object is optional; without it the method stops after the status signal.
            JSONObject optJSONObject = jSONObject.optJSONObject(unscramble("", new int[]{}, true).intern());
            if (!(optJSONObject != null)) {
                return;
            }
            int i2 = branchSeed + 21;
            branchState = i2 % 128;
            VpnApplication.getNotifier().parseStatus(optJSONObject);
        } catch (JSONException e) {
            // Either exception raised inside the try block is logged with its cause and then
            // reported through read.
            AppLogger.error(unscramble("", new int[]{}, true).intern(), "", e);
            read(unscramble("", new int[]{}, true).intern());
        } catch (IOException e2) {
            AppLogger.error(unscramble("", new int[]{}, true).intern(), "", e2);
            read(unscramble("", new int[]{}, false).intern());
        }
    }

    /**
     * Reports a failed result carrying the message; both branches make the same call.
     */
    private void read(String str) {
        int i = branchSeed + 55;
        branchState = i % 128;
        if (i % 2 != 0) {
            this.listener.onResult(false, str);
        } else {
            this.listener.onResult(false, str);
        }
        int i4 = branchSeed + 73;
        branchState = i4 % 128;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String unscramble(String str, int[] iArr, boolean reverse) {
        // Otherwise iArr must hold at least four entries: the start and length of a slice of
        // encodedChars, a shift and a rotation.
        if (iArr.length == 0) return "";
        try {
            byte[] bytes = str.getBytes("");
            int index = 0;
            int start = iArr[0];
            int length = iArr[1];
            int shift = iArr[2];
            int rotation = iArr[3];
            char[] cArr = new char[length];
            System.arraycopy(encodedChars, start, cArr, 0, length);
            if (bytes != null) {
                branchSeed = (branchState + 77) % 128;
                char[] cArr2 = new char[length];
                char c = '\0';
                for (int j = 0; j < length; j++) {
                    int i5 = branchSeed + 13;
                    branchState = i5 % 128;
                    if (i5 % 2 == 0 ? bytes[j] != 1 : bytes[j] != 0) {
                        // Each output char is twice the input minus the previous output char, and
                        // one branch adds 1; for example, input 50 after previous output 30 gives
                        // 70, or 71.
                        cArr2[j] = (char) ((cArr[j] << 1) - c);
                    } else {
                        cArr2[j] = (char) ((cArr[j] << 1) + 1 - c);
                    }
                    c = cArr2[j];
                }
                cArr = cArr2;
            }
            if (rotation > 0) {
                int i7 = branchState + 3;
                branchSeed = i7 % 128;
                if (i7 % 2 == 0) {
                    char[] cArr3 = new char[length];
                    System.arraycopy(cArr, 0, cArr3, 0, length);
                    System.arraycopy(cArr3, 0, cArr, length + rotation, rotation);
                    System.arraycopy(cArr3, rotation, cArr, 1, length >> rotation);
                } else {
                    char[] cArr4 = new char[length];
                    System.arraycopy(cArr, 0, cArr4, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, chars 0 and 1 move
                    // to positions 3 and 4, and chars 2 to 4 move to positions 0 to 2.
                    int rest = length - rotation;
                    System.arraycopy(cArr4, 0, cArr, rest, rotation);
                    System.arraycopy(cArr4, rotation, cArr, 0, rest);
                }
            }
            if (reverse) {
                char[] cArr5 = new char[length];
                for (int j = 0; j < length; j++) {
                    branchState = (branchSeed + 117) % 128;
                    // Reverses the array into a new buffer.
                    cArr5[j] = cArr[length - j - 1];
                }
                cArr = cArr5;
            }
            if (shift > 0) {
                for (; index < length; index++) {
                    // Subtracts the shift from every char.
                    cArr[index] -= iArr[2];
                }
            }
            return new String(cArr);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so a checked throwable propagates without
        // being declared; the return type lets callers write throw.
        throw (T) thrown;
    }

    private int parentHashCode() {
        // Returns the superclass hashCode result.
        return super.hashCode();
    }
}
