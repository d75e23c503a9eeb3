/*
 * Receives scan-state results and passes each to R.RequestBridge.handle with a fresh
 * ScanStateHandler and the shared state error and completion callbacks. Its onError override only
 * checks its argument.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScanStateObserver extends PauseableObserver {
    private static int seedA = 1;
    private static long key = -4090359584984645647L;
    private static int seedB;
    final ScanStatusPresenter presenter;

    ScanStateObserver(ScanStatusPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void handleNext(Object value) {
        Result result = (Result) value;
        Preconditions2.checkParameter(result, "");
        decode(new char[]{}).intern();
        R.RequestBridge.handle(result, (Function1) new ScanStateHandler(this),
                (Function1) ScanStateErrorHandler.INSTANCE, (Function0) ScanStateCompleteAction.INSTANCE);
        seedA = (seedB + 19) % 128;
        if (seedA % 2 == 0) {
        }
    }

    /**
     * Passes the input through StringDecoder.decode with key, then rewrites chars from index 4 on,
     * mixing each with one of the first four chars and (pos - 4) times key. The result leaves out
     * the first four chars, and an empty input returns the empty string at once.
     */
    private static String decode(char[] chars) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0)) {
            return "";
        }
        seedA = (seedB + 117) % 128;
        char[] decrypt_long = StringDecoder.decode(key, chars);
        int pos = 4;
        while (pos < decrypt_long.length) {
            seedA = (seedB + 119) % 128;
            if (seedA % 2 != 0) {
                decrypt_long[pos] = (char) (int) (decrypt_long[pos] ^ decrypt_long[pos % 4] ^ (pos - 4) * key);
                pos++;
                continue;
            }
            decrypt_long[pos] = (char) (int) (decrypt_long[pos] | decrypt_long[pos / 3] | (pos >>> 3) - key);
            pos += 53;
        }
        return new String(decrypt_long, 4, decrypt_long.length - 4);
    }

    /**
     * Checks the throwable and changes no notification or state.
     */
    @Override
    public final void onError(Throwable e) {
        seedA = (seedB + 113) % 128;
        Preconditions2.checkParameter(e, "");
        seedA = (seedB + 43) % 128;
        if (seedA % 2 == 0) {
        }
    }
}
