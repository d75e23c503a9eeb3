/*
 * Handles the reply to a JSON request sent for CertificateManager: a successful import sets the
 * manager's error code, removes a stored preference and tells the ResponseListener the outcome.
 * Parse, I/O and network failures all go to persist. persist records a positive subscription value
 * both as the manager's error code and as a stored preference. The static index and lastIndex
 * counters advance mod 128 on most paths, and their parity chooses between otherwise similar
 * branches, while decode turns int arrays into the log tags, messages and preference keys.
 */
package app.core;

import app.core.R;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class CertificateManager$1 extends JsonRequestBase {
    /**
     * Shared by every instance and by decode; it is updated from index and read for its parity.
     */
    private static int lastIndex;
    private static int index = 1;
    /**
     * Each decode call works on its own clone of this array rather than on the shared one.
     */
    private static int[] keys = new int[0];
    private CertificateManager certificateManager;
    private CertificateManager.ResponseListener listener;

    CertificateManager$1(CertificateManager certificateManager, String url, JSONObject payload, CertificateManager.ResponseListener listener) {
        super(url, payload);
        this.certificateManager = certificateManager;
        this.listener = listener;
    }

    @Override
    protected final void handleResponse(JSONObject response) {
        AppLog.logDebug(decode(new int[0], 11).intern(), decode(new int[0], 22).intern());
        try {
            // When importCertificate returns false neither branch runs, so the listener is not
            // called at all.
            if (this.certificateManager.importCertificate(response)) {
                // For example index 1 gives (1 + 103) % 128 = 104, an even value, which takes the
                // second branch.
                lastIndex = (index + 103) % 128;
                if (lastIndex % 2 != 0) {
                    CertificateManager.setErrorCode(this.certificateManager, 1);
                    VpnApplication.getPreferencesEditor().remove(decode(new int[0], 93).intern()).apply();
                    this.listener.onStatus(false);
                } else {
                    CertificateManager.setErrorCode(this.certificateManager, 0);
                    VpnApplication.getPreferencesEditor().remove(decode(new int[0], 22).intern()).apply();
                    this.listener.onStatus(true);
                }
            }
        } catch (JSONException e) {
            // Both failure kinds are logged and then handed to persist with a fixed message, so
            // the listener is not notified on these paths either.
            AppLog.logError(decode(new int[0], 11).intern(), e);
            persist(decode(new int[0], 21).intern());
        } catch (IOException e) {
            AppLog.logError(decode(new int[0], 11).intern(), e);
            persist(decode(new int[0], 27).intern());
        }
        // This runs after both success and caught failures, so the next call starts from a counter
        // derived from this one.
        index = (lastIndex + 59) % 128;
    }

    @Override
    protected final void deliverError(NetworkErrorResult errorResult) {
        // Network failures skip the listener and only go through persist, with the error's own
        // description.
        index = (lastIndex + 107) % 128;
        persist(errorResult.describe());
        index = (lastIndex + 101) % 128;
    }

    private void persist(String body) {
        AppLog.logInfo(decode(new int[0], 11).intern(), decode(new int[0], 25).intern() + body);
        // Only a value above zero is recorded; zero or a negative value leaves the error code and
        // preferences untouched.
        int errorCookie = VpnApplication.getNotifier().getSubscriptionNowAsInt();
        if (errorCookie > 0) {
            lastIndex = (index + 109) % 128;
            // Both branches store the same value in the manager and differ only in the preference
            // key used.
            if (lastIndex % 2 == 0) {
                CertificateManager.setErrorCode(this.certificateManager, errorCookie);
                VpnApplication.getPreferencesEditor().putInt(decode(new int[0], 22).intern(), errorCookie).apply();
            } else {
                CertificateManager.setErrorCode(this.certificateManager, errorCookie);
                VpnApplication.getPreferencesEditor().putInt(decode(new int[0], 47).intern(), errorCookie).apply();
            }
            lastIndex = (index + 3) % 128;
        }
    }

    private static String decode(int[] data, int length) {
        char[] block;
        char[] chars;
        int[] keyCopy;
        int start;
        // Empty input yields an empty string before any counter or key is touched.
        if (data.length == 0) {
            return "";
        }
        lastIndex = (index + 91) % 128;
        if (lastIndex % 2 != 0) {
            block = new char[3];
            chars = new char[data.length];
            keyCopy = keys.clone();
            start = 1;
        } else {
            block = new char[4];
            chars = new char[(data.length << 1)];
            keyCopy = keys.clone();
            start = 0;
        }
        // Each iteration unpacks two ints into four chars, high 16 bits first, passes the block
        // and the key copy to R.If.read, and writes the four results to chars starting at twice
        // the loop index.
        for (int i = start; i < data.length; i += 2) {
            lastIndex = (index + 3) % 128;
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            R.If.read(block, keyCopy);
            chars[i << 1] = block[0];
            chars[(i << 1) + 1] = block[1];
            chars[(i << 1) + 2] = block[2];
            chars[(i << 1) + 3] = block[3];
            lastIndex = (index + 73) % 128;
        }
        // Only the first length chars are kept, so length must not exceed the filled array.
        return new String(chars, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
