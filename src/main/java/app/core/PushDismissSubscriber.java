/*
 * Reacts to dismissal results from NotificationController, to which
 * PushNotificationHandler.execute subscribes it. Each Result goes to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with three functions: one for IntPair data,
 * ErrorIgnoringHandler for an Exception and UnitSupplier as the no-argument case. For IntPair data
 * whose first value is 26, the second value is the id removed from the stored in-app push
 * messages, so execute does not replay a dismissed message.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PushDismissSubscriber implements Observer {
    final PushNotificationHandler owner;

    PushDismissSubscriber(PushNotificationHandler handler) {
        owner = handler;
    }

    @Override
    public final void onNext(Object value) {
        Result result = (Result)value;
        Preconditions2.checkNotNullParameter(result, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1)(new Function1() {
            public final void parse(IntPair data) {
                Preconditions2.checkNotNullParameter(data, "dismissedNotificationData");
                // Only a first value of 26 removes anything; every other value falls through with
                // no effect.
                if (data.first == 26) {
                    PushNotificationHandler.getAppSettings(owner).removeInAppPushMessage(data.second);
                }

            }

            @Override
            public Object invoke(Object object) {
                parse(((IntPair)object));
                return Unit.INSTANCE;
            }
        }), (Function1)ErrorIgnoringHandler.INSTANCE, (Function0)UnitSupplier.INSTANCE);
    }

    @Override
    public final void onError(Throwable error) {
        Preconditions2.checkNotNullParameter(error, "");
        // Beyond the null check, handling ends here; the error is not rethrown or passed on.
        decode(new char[]{}).intern();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The Disposable is checked but not kept, so this subscriber holds no handle to cancel its
        // subscription.
        Preconditions2.checkNotNullParameter(disposable, "");
    }

    // Decodes an obfuscated string literal; the first four chars are the seed
    private static String decode(final char[] array) {
        // The text is blank in this build.
        if (array.length == 0) {
            return "";
        }
        // StringDecoder.decode first transforms the array with key; the loop then XORs each char
        // from index 4 onward with one of the first four chars (cycling by i % 4) and with (i - 4)
        // * key, and ^= narrows the long back to char.
        final char[] decoded = StringDecoder.decode(PushDismissSubscriber.key, array);
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] ^= decoded[i % 4] ^ (i - 4) * PushDismissSubscriber.key;
        }
        // The first four chars are dropped, so a decoded array of n chars gives a string of n - 4;
        // it must hold at least four chars or the String constructor throws.
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Used both by StringDecoder.decode and by the per-char XOR, so changing it changes every
     * string this class decodes.
     */
    private static long key = -8649619577532393834L;
}
