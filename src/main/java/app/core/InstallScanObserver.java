/*
 * Receives install-scan status results, logs a fixed message for each, and passes the result to
 * R.RequestBridge.handle with a fresh InstallScanStateHandler plus the shared install-scan error
 * and completion callbacks. The presenter pauses it while scanning is disabled.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InstallScanObserver extends PauseableObserver {
    private static long key = -2305373304956324445L;
    private static int seedB;
    private static int seedA = 1;
    final ScanStatusPresenter presenter;

    InstallScanObserver(ScanStatusPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void handleNext(Object value) {
        Result result = (Result) value;
        Preconditions2.checkParameter(result, "");
        Logger2.log("", decode(new char[]{}).intern(), "Install scan state onNext", true);
        R.RequestBridge.handle(result, (Function1) new InstallScanStateHandler(this),
                (Function1) InstallScanErrorHandler.INSTANCE, (Function0) InstallScanCompleteAction.INSTANCE);
        seedA = (seedB + 109) % 128;
    }

    /**
     * Takes the first char as a multiplier: each later char at position pos is XOR-ed with pos
     * times that char and with the static key, so the output is one char shorter than the input.
     * The empty array passed at the call returns the empty string.
     */
    private static String decode(char[] chars) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0)) {
            return "";
        }
        char first = chars[0];
        char[] arr = new char[chars.length - 1];
        int pos = 1;
        while (pos < chars.length) {
            seedB = (seedA + 41) % 128;
            arr[pos - 1] = (char) (int) (chars[pos] ^ pos * first ^ key);
            ++pos;
        }
        String decoded = new String(arr);
        seedB = (seedA + 71) % 128;
        if (seedB % 2 != 0) {
            int throw$ = 49 / 0;
        }
        return decoded;
    }
}
