/*
 * Receives provisioning results from the controller's provisioning source. It passes each result
 * to a dispatcher with three handlers: StatusHandler for a success, SilentErrorHandler for an
 * error and UnitSupplier as the last argument. The two static counters are only stepped modulo 128
 * and never change any result, so onError, onComplete and onSubscribe have no visible effect
 * beyond the null check on the subscription.
 */
package app.core;

import app.core.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DataSubscriber implements Observer {
    private static int index;
    private static long KEY;
    private static int lastIndex;
    /**
     * Both fields are read by StatusHandler through this subscriber to apply protection and to
     * reach the FREA group.
     */
    final ObserveProvisioningStateUseCaseParams params;
    final ProtectionController2 controller;

    @Override
    public void onError(Throwable error) {
        int i = index + 1;
        lastIndex = i % 128;
        int j = index + 121;
        lastIndex = j % 128;
    }

    @Override
    public void onComplete() {
        int i = lastIndex + 115;
        index = i % 128;
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        int i = lastIndex + 83;
        index = i % 128;
        Preconditions2.checkNotNullParameter(subscription, "");
        int j = index + 111;
        lastIndex = j % 128;
    }

    DataSubscriber(ProtectionController2 controller, ObserveProvisioningStateUseCaseParams parameters) {
        this.controller = controller;
        this.params = parameters;
    }

    @Override
    public final void onNext(Object value) {
        // A value that is not a Result fails here with ClassCastException before any handler runs.
        Result result = (Result) value;
        Preconditions2.checkNotNullParameter(result, "");
        // The array is empty, so decrypt returns "" at once and the interned string is discarded.
        decrypt(new char[]{ }).intern();
        // StatusHandler is built around this subscriber, so it sees the same controller and
        // params.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) new StatusHandler(this),
                (Function1) SilentErrorHandler.INSTANCE, (Function0) UnitSupplier.INSTANCE);
        int i = index + 97;
        lastIndex = i % 128;
    }

    // The first char is the per-string key, the rest is XOR-encoded with it and KEY
    private static String decrypt(char[] chars) {
        if (chars.length == 0) {
            return "";
        }
        int i = lastIndex + 29;
        index = i % 128;
        char first = chars[0];
        char[] result = new char[chars.length - 1];
        for (int pos = 1; pos < chars.length; pos++) {
            int j = lastIndex + 37;
            index = j % 128;
            result[pos - 1] = (char) (int) (chars[pos] ^ pos * first ^ KEY);
        }
        return new String(result);
    }

    static {
       index = 1;
       lastIndex = 0;
        KEY = -1410200474925600508L;
    }
}
