/*
 * Runs as a task that reads the connected and metered states from the injected controller and
 * returns both in a new NetworkState. A private routine shifts each character of an input array by
 * a static amount, then can rotate and reverse the result. A nested Runnable hands a
 * ConfigFlagTask.ItemDispatcher to the scoped runner in the dependencies, so each run reschedules
 * the active transport contexts.
 */
package app.core;

import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;

import kotlin.Unit;
import kotlin.Unit;

public final class NetworkStatusTask extends LiveTaskRunner {
    // The step fields only steer the opaque branches below.
    private static int stepCounter;
    private static int charShift;
    private static int stepSeed = 1;
    /**
     * Source of both network flags; it is assigned only in the constructor.
     */
    private final TimeLimitControl timeLimit;

    static {
        clinit();
        int step = stepCounter + 55;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            ((NetworkStatusTask) null).baseHashCode();
        }
    }

    public NetworkStatusTask(TimeLimitControl networkStatus) {
        Preconditions2.checkNotNullParameter(networkStatus, "networkStatus");
        this.timeLimit = networkStatus;
    }

    @Override
    public final Object execute(Object obj) {
        // The argument is cast to Unit before the check, as in the other tasks.
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        int length = (Process.myTid() >> 22) + 22;
        int rotation = 16 - TextUtils.getOffsetBefore("", 0);
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        transform(length, false, rotation, (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 186, new char[] {}).intern();
        // Connected is read before metered, and the two are passed to NetworkState in that order.
        boolean connected = this.timeLimit.isConnected();
        boolean metered = this.timeLimit.isMetered();
        NetworkState status = new NetworkState(connected, metered);
        int step = stepCounter + 59;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            return status;
        }
        return status;
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String transform(int length, boolean reverse, int rotation, int shift, char[] input) {
        // Empty input returns at once. Otherwise the input must hold at least length chars,
        // because the loop indexes it up to length-1.
        if (input.length == 0) return "";
        char[] result = new char[length];
        int index = 0;
        for (int position = 0; position < length; position++) {
            // Each char gets shift added and charShift subtracted; e.g. with shift 186 and
            // charShift 85, 'A' (65) becomes 166.
            result[position] = (char) (input[position] + shift);
            result[position] -= charShift;
        }
        // Rotates left by rotation, moving the first rotation chars to the end; e.g. length 5 with
        // rotation 2 turns abcde into cdeab. rotation must not exceed length, or split goes
        // negative and arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        // Reversal runs after rotation, so with both applied, cdeab becomes baedc.
        if (reverse) {
            char[] reversed = new char[length];
            while (index < length) {
                int entryStep = stepCounter + 55;
                stepSeed = entryStep % 128;
                int entryParity = entryStep % 2;
                reversed[index] = result[length - index - 1];
                index++;
                int exitStep = stepCounter + 79;
                stepSeed = exitStep % 128;
                int exitParity = exitStep % 2;
            }
            result = reversed;
        }
        return new String(result);
    }

    static void clinit() {
        charShift = 85;
    }

    /**
     * Runnable that passes a new ItemDispatcher, built over the same dependencies, to the scoped
     * runner.
     */
    public static final class DispatchRunnable implements Runnable {
        private BackgroundRestrictionNotifier.Dependencies dependencies;

        private DispatchRunnable() {
        }

        public DispatchRunnable(BackgroundRestrictionNotifier.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final void run() {
            BackgroundRestrictionNotifier.Dependencies dependencies = this.dependencies;
            // Each run builds a new dispatcher that shares this runnable's dependencies.
            dependencies.scopedRunner.runScoped(new ConfigFlagTask.ItemDispatcher(dependencies));
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
