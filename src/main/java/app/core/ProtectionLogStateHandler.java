/*
 * Receives the protection-log configuration from the SDK callback and copies its enabled flag and
 * start, end and expiry times into a ProtectionLogState. It stores that state in PrivacySettings
 * under PROTECTION_LOG_STATE and then emits it as a SuccessResult on the injected subject. The
 * static fields flowCounter and flowMirror are shared by every method, and each step reads one of
 * them and rewrites the other. The static initializer runs initKeys, so charOffset is set before
 * any decode call. onError only checks its argument and moves the counters; it emits nothing.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.privacy.ProtectionLogState;
import com.telteno.vpn.sdk.FSVpn;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observer;

public final class ProtectionLogStateHandler implements FSVpn.ProtectionLogConfigCallback {

    // Counters that steer the opaque branches below.
    private static int flowCounter = 1;
    // Offset subtracted from every decoded character.
    private static int charOffset;
    /**
     * Paired with flowCounter: each update takes one counter, adds a constant and stores the
     * result modulo 128 in the other, so both stay within 0..127.
     */
    private static int flowMirror;

    private final PrivacySettings settings;
    /**
     * Subscribers get only success results from this class, because onError never calls onNext.
     */
    private final PublishSubject<Result<ProtectionLogState>> protectionLogConfigSubject;

    static {
        // This must run first so that charOffset holds 169 before decode can subtract it.
        initKeys();
        // Starting from flowCounter 1, step is 108, so flowMirror becomes 108; the step is even,
        // so the branch is not taken.
        int step = flowCounter + 107;
        flowMirror = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The tracking argument is checked for null but not kept.
     */
    public ProtectionLogStateHandler(TelemetryReporter tracking, PrivacySettings settings,
                                     PublishSubject<Result<ProtectionLogState>> protectionLogConfigSubject) {
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(settings, "settings");
        Preconditions2.checkNotNullParameter(protectionLogConfigSubject, "protectionLogConfigSubject");

        this.settings = settings;
        this.protectionLogConfigSubject = protectionLogConfigSubject;
    }

    @Override
    public void onSuccess(FSVpn.ProtectionLogState state) {
        Preconditions2.checkNotNullParameter(state, "state");

        // All four fields are read once here; the later getter calls discard their results.
        ProtectionLogState protectionLogState = new ProtectionLogState(state.isEnabled(), state.getStartTime(),
                state.getEndTime(), state.getExpiryTime());

        state.isEnabled();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // decode returns "" before it reads any size argument because the char array is empty, so
        // these platform-derived numbers do not change the interned result.
        decode(27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                false, 6 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                270 - TextUtils.indexOf("", '0', 0),
                new char[]{}).intern();

        state.getStartTime();
        decode(Color.rgb(0, 0, 0) + 16777242,
                false, ExpandableListView.getPackedPositionChild(0L) + 7,
                Color.argb(0, 0, 0, 0) + 271,
                new char[]{}).intern();

        state.getEndTime();
        decode(AndroidCharacter.getMirror('0') - 22,
                false, TextUtils.lastIndexOf("", '0') + 7,
                271 - View.combineMeasuredStates(0, 0),
                new char[]{}).intern();

        state.getExpiryTime();
        decode(View.getDefaultSize(0, 0) + 26,
                false, 54 - AndroidCharacter.getMirror('0'),
                271 - View.MeasureSpec.getSize(0),
                new char[]{}).intern();

        // The state is stored before onNext, so a subscriber that reads PrivacySettings while
        // reacting to the event already sees the new value.
        Preconditions2.checkNotNullParameter(protectionLogState, "value");
        settings.put(PrivacySettings.PrivacyKey.PROTECTION_LOG_STATE, protectionLogState,
                ProtectionLogState.class);
        // The subject is used through its raw Observer type only to push the wrapped state.
        Observer observer = (Observer) protectionLogConfigSubject;
        Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
        observer.onNext(new Result.SuccessResult<>(protectionLogState));

        // With flowMirror 108, step is 163 and flowCounter becomes 35; 163 is odd, so the method
        // returns here.
        int step = flowMirror + 55;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int trap = 80 / 0;
    }

    @Override
    public void onError(String error) {
        // The counters are advanced before the null check on error.
        int step = flowMirror + 35;
        flowCounter = step % 128;
        Preconditions2.checkNotNullParameter(error, "error");

        // As in onSuccess, the empty array makes decode return "" right away.
        decode(View.resolveSizeAndState(0, 0, 0) + 26, false,
                TextUtils.lastIndexOf("", '0', 0) + 7, 270 - MotionEvent.axisFromString(""),
                new char[]{}).intern();
        int next = flowMirror + 81;
        flowCounter = next % 128;
    }

    // Decodes an obfuscated string: shift by an offset, rotate, optionally reverse.
    private static String decode(int keyPartial, boolean shouldSwap, int offsetPosition, int offsetKeyPartial, char[] inputBytes) {
        // With empty input the method returns before it allocates anything, so keyPartial may hold
        // any value.
        if (inputBytes.length == 0) return "";
        // keyPartial sets the output length; every input index the loop visits must exist.
        char[] outputBytes = new char[keyPartial];
        int index = 0;
        while (index < keyPartial) {
            int step = flowCounter + 15;
            flowMirror = step % 128;
            // On an even step an input char of 200 with offsetKeyPartial 270 and charOffset 169
            // gives 200+270-169=301, and index moves by one. On an odd step it gives 270-200-169,
            // which wraps to 65437 as a char, and index jumps by 30.
            if (step % 2 == 0) {
                outputBytes[index] = (char) (inputBytes[index] + offsetKeyPartial);
                outputBytes[index] -= charOffset;
                index++;
            } else {
                outputBytes[index] = (char) (offsetKeyPartial - inputBytes[index]);
                outputBytes[index] = (char) (outputBytes[index] - charOffset);
                index += 30;
            }
        }
        // Rotates left by offsetPosition, which must not exceed keyPartial: with keyPartial 5 and
        // offsetPosition 2, "abcde" becomes "cdeab".
        if (offsetPosition > 0) {
            char[] interimArray = new char[keyPartial];
            System.arraycopy(outputBytes, 0, interimArray, 0, keyPartial);
            System.arraycopy(interimArray, 0, outputBytes, keyPartial - offsetPosition, offsetPosition);
            System.arraycopy(interimArray, offsetPosition, outputBytes, 0, keyPartial - offsetPosition);
        }

        // Reverses the rotated chars into a new array of the same length.
        if (shouldSwap) {
            int step = flowCounter + 99;
            flowMirror = step % 128;
            char[] outputBytesReversed = new char[keyPartial];
            for (int position = 0; position < keyPartial; position++) {
                outputBytesReversed[position] = outputBytes[keyPartial - position - 1];
            }
            outputBytes = outputBytesReversed;
        }

        return new String(outputBytes);
    }

    /**
     * Runs from the static initializer.
     */
    static void initKeys() {
        charOffset = 169;
    }
}
