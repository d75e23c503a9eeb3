/*
 * Bridges a privacy repository's error stream to this request processor: execute checks that its
 * argument is a Unit and hands one shared error observer to the repository, and onCleared disposes
 * that same observer. The observer is built in the constructor, so execute and onCleared always
 * act on one instance. getErrors gives outside code the inherited liveData typed as VpnError
 * results. Static int fields are rewritten as the methods run, and a static initializer sets the
 * key shift that decode subtracts.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import androidx.lifecycle.MediatorLiveData;
import io.reactivex.Observer;
import kotlin.Unit;

public final class PrivacyController2 extends RequestProcessor {

    private final PrivacyRepository privacy;

    /**
     * A null repository is rejected before any field is set. The error observer receives this
     * controller, which ties its lifetime to the controller.
     */
    public PrivacyController2(PrivacyRepository privacy) {
        Preconditions2.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
        errorObserver = new PrivacyControllerErrorObserver(this);
    }

    private final PrivacyControllerErrorObserver errorObserver;

    @Override
    public final void execute(Object parameters) {
        counter = (index + 21) % 128;
        // The cast runs first, so a non-Unit argument throws ClassCastException, while null passes
        // the cast and is then rejected by the check.
        Preconditions2.checkNotNull((Unit) parameters, "parameters");
        decode(Color.red(0) + 26, true, View.resolveSizeAndState(0, 0, 0) + 18, View.resolveSizeAndState(0, 0, 0) + 283, new char[]{}).intern();
        // The same errorObserver instance is registered here each time execute runs, and onCleared
        // later disposes it.
        privacy.observeError((Observer) errorObserver);
        index = (counter + 101) % 128;
    }

    @Override
    public final void onCleared() {
        counter = (index + 21) % 128;
        int length = TextUtils.lastIndexOf("", '0', 0) + 27;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode(length, true, 18 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 283, new char[]{}).intern();
        errorObserver.dispose();
        int step = counter + 75;
        index = step % 128;
        if (step % 2 != 0) {
            return;
        }
        ((PrivacyController2) null).superHashCode();
    }

    /**
     * Static accessor that returns the controller's inherited liveData without copying it.
     */
    public static final MediatorLiveData getErrors(PrivacyController2 controller) {
        int step = index + 13;
        counter = step % 128;
        MediatorLiveData<Result<VpnError>> errors = controller.liveData;
        if (step % 2 != 0) {
            int crash = 58 / 0;
        }
        index = (counter + 37) % 128;
        return errors;
    }

    // Shifts each char by the offset minus the key, rotates by the given amount and optionally reverses the result.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] data) {
        // Empty data returns at once, so length and rotation are never used to index it.
        if (data.length == 0) return "";
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            index = (counter + 69) % 128;
            // Data must hold at least length chars, or indexing it throws
            // ArrayIndexOutOfBoundsException.
            chars[i] = (char) (data[i] + offset);
            chars[i] -= keyShift;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Left rotation requires rotation not to exceed length. For example, with length 5 and
            // rotation 2, split is 3, so "abcde" becomes "cdeab".
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
            index = (counter + 91) % 128;
        }
        if (reverse) {
            char[] reversed = new char[length];
            index = (counter + 21) % 128;
            int i = 0;
            while (i < length) {
                int step = index + 49;
                counter = step % 128;
                if (step % 2 != 0) {
                    reversed[i] = chars[length / i % 0];
                    i += 116;
                    continue;
                }
                // The mirror index copies the last char to slot 0. For example, with length 4, i
                // of 1 reads chars[2].
                reversed[i] = chars[length - i - 1];
                i++;
            }
            chars = reversed;
        }
        return new String(chars);
    }

    /**
     * Sets the amount subtracted from every char in decode.
     */
    static void initKey() {
        keyShift = 181;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Rolling counters updated throughout the class.
    private static int index = 1;
    private static int counter;
    private static int keyShift;

    static {
        // Runs at class load, so keyShift is set before any method can call decode.
        initKey();
        counter = (index + 57) % 128;
    }


}
