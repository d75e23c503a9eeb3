/*
 * Subscribes to referrer Results; for each item it logs the item, then hands it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with three callbacks bound to this observer.
 * ReferrerResultHandler either dispatches referrer activation data or publishes a loading state,
 * ReferrerErrorHandler publishes the error, and ReferrerCompleteHandler publishes a loading state.
 * onError and onComplete on the stream itself only log. The static counters are shared by all
 * instances and by decrypt.
 */
package app.core;

import app.core.R;
/**
 * Наблюдатель для получения реферальной информации.
 * Обрабатывает результат запроса о рефералах и диспатчит параметры активации.
 */
public final class ReferrerObserver extends io.reactivex.observers.DisposableObserver {
    ReferrerObserver(ActivationUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onNext(Object value) {
        Result item = (Result)value;
        Preconditions2.checkNotNullParameter(item, "generationResult");
        // The logged message is the prefix followed by the Result's toString output.
        StringBuilder sb = new StringBuilder("Referrer observer onNext: ");
        sb.append(item);
        Logger2.log("", decrypt(new char[]{}).intern(), sb.toString(), true);
        // New handler objects are created for each item, and each holds this observer so it can
        // reach useCase when it is invoked.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(item, new ReferrerResultHandler(this), new ReferrerErrorHandler(this), new ReferrerCompleteHandler(this));
        int counter = stateCounter + 17;
        stateIndex = counter % 128;
    }

    @Override
    public final void onComplete() {
        int counter = stateIndex + 39;
        stateCounter = counter % 128;
        String tag;
        boolean logFlag;
        // The two branches differ only in the final flag passed to Logger2.log, which is chosen by
        // the parity of counter.
        if (counter % 2 != 0) {
            tag = decrypt(new char[]{}).intern();
            logFlag = false;
        } else {
            tag = decrypt(new char[]{}).intern();
            logFlag = true;
        }
        Logger2.log("", tag, "Referrer is received", logFlag);
        counter = stateIndex + 81;
        stateCounter = counter % 128;
    }

    @Override
    public final void onError(Throwable error) {
        Preconditions2.checkNotNullParameter(error, "");
        StringBuilder sb = new StringBuilder("Referrer observer onError: ");
        sb.append(error);
        Logger2.log("", decrypt(new char[]{}).intern(), sb.toString(), true);
        int counter = stateIndex + 115;
        stateCounter = counter % 128;
    }

    /**
     * Package-visible so that the three referrer handler classes can reach the use case through
     * the observer.
     */
    final ActivationUseCase useCase;

    private static long key = 1015038397694267949L;
    private static int stateCounter;
    private static int stateIndex = 1;

    // Декодирует строку, скрытую обфускатором
    private static String decrypt(char[] data) {
        // An empty array yields an empty string. Otherwise data[0] is a seed, and output character
        // i-1 is (i * seed XOR data[i]) XOR key truncated to 16 bits, so the result is one
        // character shorter than the input.
        if (data.length == 0) return "";
        char first = data[0];
        char[] v0 = new char[data.length - 1];
        int v4 = 1;
        while((v4 < data.length ? 1 : 0) != 0) {
            stateCounter = (stateIndex + 99) % 128;
            long v2 = key;
            v0[v4 - 1] = ((char)((long)(v4 * first ^ data[v4]) ^ v2));
            ++v4;
        }

        String result = new String(v0);
        stateCounter = (stateIndex + 3) % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
