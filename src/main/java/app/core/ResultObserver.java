/*
 * Receives scan results from the store subscription that ScanController starts. It forwards each
 * one to R.If.MediaBrowserCompat$CustomActionResultReceiver together with three handlers: a
 * progress handler, an error handler and a no-op action. Those handlers write progress or errors
 * back into the controller's live data. Completion and terminal stream errors publish nothing. The
 * two static counters are shared by every instance and are advanced on each callback.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

public final class ResultObserver extends io.reactivex.observers.DisposableObserver {

    /**
     * Package-visible so the handlers built in onNext can reach the controller's fields and live
     * data.
     */
    final ScanController controller;
    /**
     * Every update takes the result modulo 128 of a non-negative sum, so both counters stay
     * between 0 and 127.
     */
    private static int nextCounter = 1;
    private static int counter;
    private static long xorKey = 2274107784266853073L;

    ResultObserver(ScanController scanController) {
        this.controller = scanController;
    }

    @Override
    public final void onNext(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullParameter(result, "");
        decode(new char[]{}).intern();
        // A new pair of handlers is built for each result, and each one holds this observer so it
        // can reach the controller.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new ScanResultHandler(this), new ErrorResultHandler(this), NoOpAction.INSTANCE);
        int step = nextCounter + 41;
        counter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onComplete() {
        int step = counter + 53;
        nextCounter = step % 128;
        int parity = step % 2;
        decode(new char[]{}).intern();
        int nextStep = nextCounter + 29;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            ((ResultObserver) null).superHashCode();
            return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        int step = counter + 27;
        nextCounter = step % 128;
        int parity = step % 2;
        Preconditions2.checkNotNullParameter(e, "");
        decode(new char[]{}).intern();
        int nextStep = counter + 121;
        nextCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 77 : 90) != 90) {
            ((ResultObserver) null).superHashCode();
            return;
        }
    }

    // The first char is the per-string key; the rest are XOR-decoded with it and the class key.
    private static String decode(char[] input) {
        if (input.length == 0) return "";
        int step = counter + 107;
        nextCounter = step % 128;
        int parity = step % 2;
        char key = input[0];
        char[] output = new char[input.length - 1];
        int i = 1;
        while ((i < input.length ? 0 : 1) == 0) {
            int loopStep = counter + 31;
            nextCounter = loopStep % 128;
            if ((loopStep % 2 == 0 ? 0 : 1) != 1) {
                output[i / 0] = (char) (int) (input[i] ^ i / key | xorKey);
                i += 65;
                continue;
            }
            // Each char is XORed with its position times the key char and with xorKey; the cast to
            // char keeps only the low 16 bits.
            output[i - 1] = (char) (int) (input[i] ^ i * key ^ xorKey);
            i++;
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
