/*
 * Observer for the URL results that LaunchController subscribes it to. Each onNext passes the
 * result to R.If.MediaBrowserCompat$CustomActionResultReceiver together with three callbacks, one
 * of them a ConditionalDispatcher bound to this observer. onComplete and onError only run
 * decodeString and update the counters. It holds the controller it serves so that the dispatcher
 * can reach the controller's notifications and banking protection.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.observers.DisposableObserver;

public final class UrlObserver extends DisposableObserver {
    /**
     * Both counters are shared by every instance and stored modulo 128, so they stay in 0..127.
     */
    private static int sequence = 0;
    private static char salt = '\u0ec8';
    private static int keyInt = 0;
    private static long keyLong = 0L;
    private static int counterA = 1;
    /**
     * Package-visible so that ConditionalDispatcher can pass the controller to the static getters.
     */
    final LaunchController launchController;

    UrlObserver(LaunchController launchController) {
        this.launchController = launchController;
    }

    @Override
    public final void onNext(Object value) {
        Result url = (Result) value;
        // The value must be a Result and non-null; a wrong type fails the cast first.
        Preconditions2.checkNotNullParameter(url, "url");
        decodeString((char) (15375 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                new char[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 228287104,
                new char[]{},
                new char[]{}).intern();
        // A new ConditionalDispatcher is built for each result, so every callback reads the
        // controller's current protection state.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(url, (Function1) (new ConditionalDispatcher(this)), (Function1) SilentErrorHandler.INSTANCE, (Function0) EmptyAction.INSTANCE);
        int seq = counterA + 51;
        sequence = seq % 128;
        if (seq % 2 != 0) {
        }
    }

    @Override
    public final void onComplete() {
        int seq = sequence + 19;
        counterA = seq % 128;
        decodeString((char) (15375 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                new char[]{}, Drawable.resolveOpacity(0, 0) - 228287104,
                new char[]{},
                new char[]{}).intern();
        int next = counterA + 43;
        sequence = next % 128;
    }

    @Override
    public final void onError(Throwable e) {
        int seq = counterA + 71;
        sequence = seq % 128;
        // The null check on the throwable runs after the counter update.
        Preconditions2.checkNotNullParameter(e, "");
        decodeString((char) (15375 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                new char[]{}, Color.blue(0) - 228287104,
                new char[]{},
                new char[]{}).intern();
        int next = counterA + 11;
        sequence = next % 128;
        if (next % 2 != 0) {
        }
    }

    // Decodes a string by XOR with a key state that CharMixer advances per character.
    private static String decodeString(char seed, char[] key, int keyShift, char[] state, char[] encoded) {
        // When encoded is empty the method returns before cloning, so state and key are indexed
        // only when there is input; state then needs at least 4 entries and key at least 3.
        if (encoded.length == 0) return "";
        int seq = sequence + 29;
        counterA = seq % 128;
        // Working copies leave the caller's arrays unchanged across calls.
        char[] stateCopy = (char[]) state.clone();
        char[] keyCopy = (char[]) key.clone();
        stateCopy[0] = (char) (seed ^ stateCopy[0]);
        keyCopy[2] += (char) keyShift;
        int length = encoded.length;
        char[] result = new char[length];
        int index = 0;

        while (index < length) {
            CharMixer.mixStep(stateCopy, keyCopy, index);
            // Each output char XORs the input char with state[(index+3)%4], so index 0 uses
            // state[3] and index 1 uses state[0], together with keyLong, keyInt and salt,
            // truncated to 16 bits.
            result[index] = (char) (int) (encoded[index] ^ stateCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ salt);
            index++;
            int step = counterA + 117;
            sequence = step % 128;
        }

        return new String(result);
    }
}
