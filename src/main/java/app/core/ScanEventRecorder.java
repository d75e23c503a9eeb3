/*
 * Records each ProvisioningState it is given into the _avScanState LiveData of the view model held
 * by the DashboardScanStateObserver that built it, and returns Unit. Before that it calls a
 * private decode helper and interns and discards the result; because byteKeys is an empty array,
 * decode returns at its first check. With a filled table the helper builds a string whose first
 * char comes from shift and whose later chars accumulate table entries. Its static counters are
 * shared by invoke, decode and every instance.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanEventRecorder extends Lambda implements Function1 {
    private static int counter = 1;
    private static int altCounter = 0;
    private static byte[] byteKeys = {};
    private static short[] shortKeys = null;
    private static int offsetA = -345185295;
    private static int offsetB = 1379806999;
    private static int base = 73;
    private DashboardScanStateObserver observer;

    ScanEventRecorder(DashboardScanStateObserver so) {
        super(1);
        this.observer = so;
    }

    @Override
    public final Object invoke(Object arg) {
        int tmp = counter + 121; // 0x79
        altCounter = tmp % 128;
        int d = tmp % 2;

        // A non-ProvisioningState argument throws ClassCastException here, before anything is
        // written.
        ProvisioningState state = (ProvisioningState) arg;
        Preconditions2.checkNotNullParameter(state, "");

        // Dummy obfuscated calls
        long ts = SystemClock.uptimeMillis();
        float len = PointF.length(0.0f, 0.0f);
        decode(
                (short) ((ts < 0L ? -1 : (ts == 0L ? 0 : 1)) - 1),
                (len > 0.0f ? 1 : (len == 0.0f ? 0 : -1)) + 345185360,
                (byte) (TextUtils.getCapsMode("", 0, 0) - 93),
                -74 - (android.os.Process.myTid() >> 22),
                Color.alpha(0) - 1379806999)
                .intern();

        // Actual logic: record the state
        observer.viewModel._avScanState.setValue(state);

        Unit result = Unit.INSTANCE;
        tmp = counter + 99; // 'c'
        altCounter = tmp % 128;

        if (tmp % 2 != 0) {
        }

        return result;
    }

    /**
     * The output length is remaining, taken from offset + base, or from the table entry at offsetB
     * + length when that sum is -1; a count of zero or less gives an empty string.
     */
    private static String decode(short key, int shift, byte xorKey, int offset, int length) {
        // The text is blank in this build.
        if (byteKeys != null && byteKeys.length == 0) return "";
        StringBuilder sb = new StringBuilder();

        int remaining = offset + base;

        int contextFlag = (remaining == -1) ? 1 : 0;
        int contextVal = 0;

        if (contextFlag != 0) {
            if (byteKeys != null) {
                // The byte table wins whenever byteKeys is non-null; shortKeys is read only when
                // byteKeys is null.
                remaining = (byte) (byteKeys[offsetB + length] + base);
            } else {
                remaining = (short) (shortKeys[offsetB + length] + base);
            }
        }

        if (remaining > 0) {
            int tmp = altCounter + 45; // '-'
            counter = tmp % 128;
            int d1 = tmp % 2;

            int idx = length + remaining - 2 + offsetB;
            if (contextFlag != 0) {
                tmp = counter + 63; // '?'
                altCounter = tmp % 128;
                int d2 = tmp % 2;
                contextVal = 1;
            }
            idx += contextVal;

            char result = (char) (shift + offsetA);
            sb.append(result);

            tmp = altCounter + 119; // 0x77
            counter = tmp % 128;
            int d3 = tmp % 2;

            int i = 1;
            while (i < remaining) {
                tmp = altCounter + 105; // 'i'
                counter = tmp % 128;
                int d4 = tmp % 2;

                if (d4 == 0) {
                }

                short value;
                if (byteKeys == null) {
                    value = (short) (shortKeys[idx] + key);
                } else {
                    value = (byte) (byteKeys[idx] + key);
                }

                idx--;
                // Each step adds (table[idx] + key) XOR xorKey to the previous char, so the chars
                // form a running sum over the table read from idx downward.
                result += value ^ xorKey;
                sb.append(result);
                i++;
            }
            return sb.toString();
        }

        return sb.toString();
    }
}
