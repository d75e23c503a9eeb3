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
        this.certificateManager = certificateManager;
        this.resultCallback = resultCallback;
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        boolean ready = false;
        state = (counter + 11) % 128;
        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }
        AppLog.debug(decodeText(9, 264, 11, "").intern(), decodeText(4, 259, 18, "").intern());
        CertificateManager.access$2300(this.certificateManager, (CertificateManager.KeyPairHolder) message.obj);
        CertificateManager.access$2000(this.certificateManager, null);
        CertificateManager.ResultCallback resultCallback = this.resultCallback;
        if (CertificateManager.access$2200(this.certificateManager) != null) {
            counter = (state + 85) % 128;
            ready = true;
        }
        resultCallback.write(ready);
    }

    private static String decodeText(int rotation, int offset, int length, String source) {
        char[] sourceChars = source.toCharArray();
        char[] chars = new char[length];
        state = (counter + 37) % 128;
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (sourceChars[i] + offset);
            chars[i] = (char) (chars[i] - 161);
        }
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
