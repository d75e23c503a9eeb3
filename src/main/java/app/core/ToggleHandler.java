/*
 * Takes a Boolean and sets it as the view model's trackingProtectionActive, reaching the view
 * model through the held SiteListObserver, then returns Unit. The decodeString call passes empty
 * data, so it returns "" and changes no state.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToggleHandler extends Lambda implements Function1 {
    private static int stateA = 1;
    private static int stateB;
    private static int offsetKey = 0x39;
    private SiteListObserver siteListObserver;

    @Override
    public final Object invoke(Object obj) {
        stateA = (stateB + 41) % 128;

        // Unboxing the argument means a null throws NullPointerException.
        boolean active = (Boolean) obj;
        decodeString(
                24 - TextUtils.indexOf("", ""),
                false,
                10 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                160 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                new char[]{}
        ).intern();

        // The Boolean is autoboxed, and setValue has to run on the main thread.
        siteListObserver.viewModel.trackingProtectionActive.setValue(active);

        Unit unit = Unit.INSTANCE;

        stateA = (stateB + 93) % 128;
        return unit;
    }

    /**
     * Empty data returns "" whatever the other arguments are. Otherwise len must not exceed
     * data.length.
     */
    private static String decodeString(int len, boolean reverse, int shift, int add, char[] data) {
        if (data.length == 0) return "";
        try {
            char[] out = new char[len];

            for (int i = 0; i < len; i++) {
                // Each char becomes data + add - offsetKey. For example, 65 with add 160 gives 65
                // + 160 - 57 = 168.
                out[i] = (char) (data[i] + add);
                out[i] = (char) (out[i] - offsetKey);
                stateA = (stateB + 99) % 128;
            }

            if (shift > 0) {
                stateB = (stateA + 21) % 128;

                char[] tmp = new char[len];
                System.arraycopy(out, 0, tmp, 0, len);

                // This is a left rotation by shift places, which needs shift ≤ len so that pivot
                // stays non-negative.
                int pivot = len - shift;
                System.arraycopy(tmp, 0, out, pivot, shift);
                System.arraycopy(tmp, shift, out, 0, pivot);

                stateA = (stateB + 15) % 128;
            }

            if (reverse) {
                char[] tmp = new char[len];

                stateA = (stateB + 29) % 128;

                int index = 0;
                while (index < len) {
                    int counter = stateA + 95;
                    stateB = counter % 128;
                    if (counter % 2 != 0) {
                        tmp[index] = out[(len + index) % 1];
                        index += 92;
                        continue;
                    }
                    // On even counters the chars are copied in reverse order.
                    tmp[index] = out[len - index - 1];
                    index++;
                }

                out = tmp;
            }

            return new String(out);

        } catch (Exception e) {
            throw e;
        }
    }

    ToggleHandler(SiteListObserver siteListObserver) {
        super(1);
        this.siteListObserver = siteListObserver;
    }
}
