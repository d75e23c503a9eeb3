/*
 * Observes a stream of `Result` values for the presenter that creates it. `onNext` takes the
 * `VpnError` code from a success result, logs "errorObserver: Error <code>", and passes the result
 * on together with three function objects: a `VpnErrorResultHandler` bound to this observer,
 * `ErrorLogger.INSTANCE` and `ErrorObserverCompletion.INSTANCE`. `onError` logs a fixed message,
 * and `onComplete` only advances the counters. All instances share the static key tables, offsets
 * and counters that `decodeMessage` reads and updates.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorObserver extends io.reactivex.observers.DisposableObserver {
    private static int charShift = 65;
    private static int index;
    private static int nextIndex = 1;
    private static short[] shortKeys;
    /**
     * The call sites pass constants that are close to the negatives of `baseOffset` and
     * `charOffset`, so the sums computed in `decodeMessage` stay small.
     */
    private static int baseOffset = 367991596;
    private static int charOffset = 719160372;
    private static byte[] byteKeys = {};
    /**
     * Set once in the constructor and never reassigned.
     */
    final VpnErrorPresenter presenter;

    ErrorObserver(VpnErrorPresenter vpnErrorPresenter) {
        super();
        presenter = vpnErrorPresenter;
    }

    @Override
    public final void onNext(Object errorResult) {
        // A value that is not a `Result` fails at this cast, before the null check runs.
        Result result = (Result) errorResult;
        Preconditions2.checkNotNullParameter(result, "error");
        StringBuilder error = new StringBuilder().append("errorObserver: Error ");
        String code = null;
        Result success;
        // Only a `SuccessResult` can supply a code. For any other result, `success` is null.
        if (result instanceof Result.SuccessResult) {
            int step = index + 81;
            nextIndex = step % 128;
            int parity = step % 2;
            success = result;
        } else {
            int step = index + 93;
            nextIndex = step % 128;
            if (step % 2 == 0) {
                ((ErrorObserver) null).superHashCode();
            }
            success = null;
        }
        Result.SuccessResult successResult = (Result.SuccessResult) success;
        if (successResult != null) {
            VpnError value = (VpnError) successResult.data;
            // A null payload also leaves `code` null. `StringBuilder` then appends the text
            // "null", giving "errorObserver: Error null".
            if (value != null) {
                code = value.value;
                int step = nextIndex + 13;
                index = step % 128;
                int parity = step % 2;
            }
        }
        String message = error.append(code).toString();
        short s = (short) (View.resolveSizeAndState(0, 0, 0) - 13);
        long uptimeMillis = SystemClock.uptimeMillis();
        Logger2.log("",
                decodeMessage(s, -719160292 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (byte) Color.argb(0, 0, 0, 0), TextUtils.indexOf("", '0', 0, 0) - 65,
                        -367991596 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), message, true);
        // Receives the original result, not only the extracted code.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) new VpnErrorResultHandler(this), (Function1) ErrorLogger.INSTANCE,
                (Function0) ErrorObserverCompletion.INSTANCE);
    }

    @Override
    public final void onError(Throwable throwable) {
        int step = index + 85;
        nextIndex = step % 128;
        int parity = step % 2;
        // Only the log line depends on the throwable. It is not passed anywhere else.
        Preconditions2.checkNotNullParameter(throwable, "");
        short s = (short) (TextUtils.lastIndexOf("", '0') - 12);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Logger2.log("",
                decodeMessage(s, -719160292 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (byte) KeyEvent.keyCodeFromString(""), (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 66,
                        -367991596 - Gravity.getAbsoluteGravity(0, 0)).intern(), "error observer:", true);
        int step2 = index + 47;
        nextIndex = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string by accumulating key deltas from the byte or short key table.
    private static String decodeMessage(short s, int n, byte b, int n2, int n3) {
        // A non-null but empty byte table makes the method return before it reads any key.
        if (byteKeys != null && byteKeys.length == 0) return "";
        StringBuilder result = new StringBuilder();
        // Callers pass `n2` close to `-charShift`, so `count` is usually a small character count.
        // A value of -1 means the count must instead be read from the key table.
        int count = n2 + charShift;
        boolean fromKeys;
        if (count == -1) {
            int step = index + 85;
            nextIndex = step % 128;
            int parity = step % 2;
            fromKeys = true;
        } else {
            fromKeys = false;
        }
        if (fromKeys) {
            byte[] keys = byteKeys;
            if (keys != null) {
                // The byte table is used whenever it exists. The short table is read only when the
                // byte table is null.
                count = (byte) (keys[baseOffset + n3] + charShift);
            } else {
                count = (short) (shortKeys[baseOffset + n3] + charShift);
                int step = index + 19;
                nextIndex = step % 128;
                int parity = step % 2;
            }
        }
        if (count > 0) {
            int step = nextIndex + 29;
            index = step % 128;
            int parity = step % 2;
            // Reading starts at the last key position and walks backwards, one key for each
            // character after the first.
            int position = n3 + count - 2 + baseOffset + (fromKeys ? 1 : 0);
            // The first character comes straight from `n` plus `charOffset`, without using any
            // key.
            char c = (char) (n + charOffset);
            result.append(c);
            for (int i = 1; i < count; i++) {
                short key;
                if (byteKeys != null) {
                    int loopStep = nextIndex + 73;
                    index = loopStep % 128;
                    int loopParity = loopStep % 2;
                    key = (byte) (byteKeys[position] + s);
                } else {
                    key = (short) (shortKeys[position] + s);
                }
                position--;
                // Each character is the previous one plus the key XOR `b`, so every decoded
                // character depends on all the keys before it.
                c += key ^ b;
                result.append(c);
            }
            return result.toString();
        }
        return result.toString();
    }

    @Override
    public final void onComplete() {
        int step = nextIndex + 81;
        index = step % 128;
        int parity = step % 2;
    }

    private int superHashCode() {
        // Returns `Object`'s identity-based hash.
        return super.hashCode();
    }
}
