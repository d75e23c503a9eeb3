package app.core;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.observers.DisposableObserver;

/**
 * Handles the results emitted by the browser connection subscription.
 */
public final class BrowserResultObserver extends DisposableObserver {
    private static char[] keyChars = {};
    final BrowserController controller;

    BrowserResultObserver(BrowserController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onNext(Object item) {
        Result result = (Result) item;
        Preconditions2.read(result, "");
        decode(false, new int[]{}, new byte[]{}).intern();
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) new ForwardHandler(this), (Function1) SilentErrorHandler.INSTANCE, (Function0) CompleteHandler.INSTANCE);
    }

    @Override
    public final void onComplete() {
        decode(false, new int[]{}, new byte[]{}).intern();
    }

    @Override
    public final void onError(Throwable e) {
        Preconditions2.read(e, "");
        String str = decode(false, new int[]{}, new byte[]{});
        str.intern();
    }

    // params holds offset, length, subtracted value and rotation into keyChars.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        if (params.length == 0) return ""; // blank table: nothing to decode
        int offset = params[0];
        int length = params[1];
        int adjust = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(keyChars, offset, chars, 0, length);
        if (bits != null) {
            char[] unpacked = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, chars, rest, rotation);
            System.arraycopy(copy, rotation, chars, 0, rest);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (adjust > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
