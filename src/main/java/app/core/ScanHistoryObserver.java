/*
 * Receives scan-history results and passes each to R.RequestBridge.handle with a fresh
 * ScanHistoryHandler and the shared history error and completion callbacks, so the handler can
 * prune notifications through this observer's presenter. It is one of the five observers the
 * presenter pauses, resumes and disposes.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScanHistoryObserver extends PauseableObserver {
    private static int seedA = 1;
    private static int seedB = 64;
    private static int key;
    /**
     * Read by ScanHistoryHandler to reach the store and notifications.
     */
    final ScanStatusPresenter presenter;

    ScanHistoryObserver(ScanStatusPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void handleNext(Object value) {
        Result result = (Result) value;
        Preconditions2.checkParameter(result, "");
        decode(32 - View.MeasureSpec.getSize(0), false,
                Color.argb(0, 0, 0, 0) + 22, (ViewConfiguration.getTouchSlop() >> 8) + 164,
                new char[]{}).intern();
        R.RequestBridge.handle(result, (Function1) new ScanHistoryHandler(this),
                (Function1) ScanHistoryErrorHandler.INSTANCE, (Function0) ScanHistoryCompleteAction.INSTANCE);
        key = (seedA + 43) % 128;
        if (key % 2 != 0) {
        }
    }

    /**
     * For each char, either adds charAdjustment and subtracts seedB, or multiplies by
     * charAdjustment and adds seedB, chosen by the parity of key. It then rotates the result left
     * by shift places and reverses it when v is set. An empty input returns the empty string
     * before any of this, as at the call.
     */
    private static String decode(int length, boolean v, int shift, int charAdjustment, char[] chars) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0)) {
            return "";
        }
        char[] arr = new char[length];
        for (int counter = 0; counter < length; counter++) {
            key = (seedA + 119) % 128;
            if (key % 2 != 0) {
                arr[counter] = (char) (chars[counter] * charAdjustment);
                arr[counter] += seedB;
            } else {
                arr[counter] = (char) (chars[counter] + charAdjustment);
                arr[counter] -= seedB;
            }
        }
        if (shift > 0) {
            char[] newarr = new char[length];
            System.arraycopy(arr, 0, newarr, 0, length);
            // Example: length 4, shift 1 turns "abcd" into "bcda"; the first shift chars move to
            // the end.
            int pos = length - shift;
            System.arraycopy(newarr, 0, arr, pos, shift);
            System.arraycopy(newarr, shift, arr, 0, pos);
        }
        if (v) {
            char[] reversed = new char[length];
            for (int pos = 0; pos < length; pos++) {
                key = (seedA + 59) % 128;
                // Example with v set: "abcd" becomes "dcba".
                reversed[pos] = arr[length - pos - 1];
            }

            arr = reversed;
        }
        String returntrue = new String(arr);
        seedA = (key + 19) % 128;
        return returntrue;
    }
}
