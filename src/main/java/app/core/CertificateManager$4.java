/*
 * Receives the key-pair result for CertificateManager on the given Looper. A message whose what is
 * 1 carries a KeyPairHolder, which is stored on the manager; the manager's thread reference is
 * then cleared, and the ResultCallback learns whether a key pair is present. Other messages get
 * the default Handler behaviour. decodeText builds the log strings by shifting, rotating and
 * reversing characters of its source.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class CertificateManager$4 extends Handler {
    private static int state = 1;
    private static int counter;
    private CertificateManager certificateManager;
    private CertificateManager.ResultCallback resultCallback;

    CertificateManager$4(CertificateManager certificateManager, Looper looper, CertificateManager.ResultCallback resultCallback) {
        super(looper);
        this.certificateManager = certificateManager;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void handleMessage(Message message) {
        boolean ready = false;
        state = (counter + 11) % 128;
        // Any other what value is passed to the base handler without touching the manager or the
        // callback.
        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }
        AppLog.logDebug(decodeText(9, 264, 11, "").intern(), decodeText(4, 259, 18, "").intern());
        // message.obj must be a KeyPairHolder here, or the cast throws ClassCastException before
        // the callback runs.
        this.certificateManager.keyPairHolder = (CertificateManager.KeyPairHolder) message.obj;
        // The thread reference is cleared before the callback, so it is already null by the time
        // onResult runs.
        this.certificateManager.thread = null;
        CertificateManager.ResultCallback resultCallback = this.resultCallback;
        if (this.certificateManager.keyPairHolder.keyPair != null) {
            counter = (state + 85) % 128;
            ready = true;
        }
        // ready is true only when the holder carries a non-null key pair.
        resultCallback.onResult(ready);
    }

    private static String decodeText(int rotation, int offset, int length, String source) {
        char[] sourceChars = source.toCharArray();
        // An empty source returns an empty string before any character work.
        if (sourceChars.length == 0) {
            return "";
        }
        char[] chars = new char[length];
        state = (counter + 37) % 128;
        for (int i = 0; i < length; i++) {
            // The two steps add offset and subtract 161, a net shift of offset minus 161; with
            // offset 259 each char rises by 98.
            chars[i] = (char) (sourceChars[i] + offset);
            chars[i] = (char) (chars[i] - 161);
        }
        // Same left rotation as in the other helpers: the first rotation chars move to the end
        // before the whole array is reversed.
        if (rotation > 0) {
            counter = (state + 79) % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
            counter = (state + 77) % 128;
        }
        char[] reversed = new char[length];
        int i = 0;
        while (i < length) {
            int step = state + 31;
            counter = step % 128;
            if (step % 2 != 0) {
                reversed[i] = chars[(length << i) + 1];
                i += 27;
            } else {
                reversed[i] = chars[(length - i) - 1];
                i++;
            }
        }
        return new String(reversed);
    }
}
