/*
 * Receives scan results and passes each to R.RequestBridge.handle with a fresh ScanResultHandler,
 * the shared ScanErrorHandler and the shared ScanCompleteAction. The presenter pauses it while
 * scanning is disabled and disposes it when cleared.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScanResultObserver extends PauseableObserver {
    private static int seedA = 1;
    private static int key = 10;
    private static int seedB;
    final ScanStatusPresenter presenter;

    ScanResultObserver(ScanStatusPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void handleNext(Object value) {
        Result result = (Result) value;
        Preconditions2.checkParameter(result, "");
        decode(31 - TextUtils.indexOf("", '0', 0), true, 2 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 110,
                new char[]{}).intern();
        R.RequestBridge.handle(result, (Function1) new ScanResultHandler(this),
                (Function1) ScanErrorHandler.INSTANCE, (Function0) ScanCompleteAction.INSTANCE);
        seedB = (seedA + 89) % 128;
    }

    /**
     * Shifts each char by charAdjustment minus the static key, rotates the result left by shift
     * places and, when v is set, reverses it. The empty input passed at the call returns the empty
     * string at once.
     */
    private static String decode(int length, boolean v, int shift, int charAdjustment, char[] chars) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0)) {
            return "";
        }
        seedA = (seedB + 71) % 128;
        char[] arr = new char[length];
        int pos = 0;
        int counter = 0;
        for (; counter < length; ++counter) {
            // Example: charAdjustment 110 with key 10 raises each char by 100, so 'A' (65) becomes
            // 165.
            arr[counter] = (char) (chars[counter] + charAdjustment);
            arr[counter] -= key;
        }
        if (shift > 0) {
            seedA = (seedB + 95) % 128;
            char[] newarr = new char[length];
            System.arraycopy(arr, 0, newarr, 0, length);
            // Example: length 4, shift 1 turns "abcd" into "bcda"; shift must not exceed length.
            int dupePos = length - shift;
            System.arraycopy(newarr, 0, arr, dupePos, shift);
            System.arraycopy(newarr, shift, arr, 0, dupePos);
        }
        if (v) {
            seedB = (seedA + 119) % 128;
            char[] reversed;
            if (seedB % 2 == 0) {
                reversed = new char[length];
            } else {
                reversed = new char[length];
                pos = 1;
            }

            for (; pos < length; ++pos) {
                seedB = (seedA + 99) % 128;
                reversed[pos] = arr[length - pos - 1];
                seedB = (seedA + 43) % 128;
            }

            arr = reversed;
        }
        String returntrue = new String(arr);
        seedA = (seedB + 27) % 128;
        return returntrue;
    }
}
