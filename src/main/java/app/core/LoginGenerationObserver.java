package app.core;

import app.core.R;
import io.reactivex.observers.DisposableObserver;

public final class LoginGenerationObserver extends DisposableObserver<Result<Boolean>> {
    private static long key = 2635755387891516323L;
    private static int counter;
    private static int step = 1;
    final LoginPresenter presenter;

    LoginGenerationObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Result value) {
        Preconditions2.checkParameter(value, "generationResult");
        decode(new char[]{}).intern();
        Result<Boolean> generationResult = (Result<Boolean>) value;
        R.RequestBridge.handle(generationResult, new LoginResultHandler(this), IgnoreErrorAction.INSTANCE, new HideLoginCallback(this));
        int next = step + 71;
        counter = next % 128;
    }

    @Override
    public final void onComplete() {
        int next = counter + 47;
        step = next % 128;
        decode(new char[]{}).intern();
        int after = step + 5;
        counter = after % 128;
    }

    @Override
    public final void onError(Throwable e) {
        int next = step + 15;
        counter = next % 128;
        if (next % 2 == 0) {
            Preconditions2.checkParameter(e, "");
            decode(new char[]{}).intern();
        } else {
            Preconditions2.checkParameter(e, "");
            decode(new char[]{}).intern();
        }
    }

    // Each character after the first four is mixed with one of the first four and a position-based key.
    private static String decode(char[] data) {
        if (data.length == 0) return ""; // blank table: nothing to decode
        int next = counter + 29;
        step = next % 128;
        char[] chars = KeyStream.expand(key, data);
        int position = 4;
        while (position < chars.length) {
            chars[position] = (char) (int) (chars[position] ^ chars[position % 4] ^ (position - 4) * key);
            position++;
            int after = step + 71;
            counter = after % 128;
        }
        return new String(chars, 4, chars.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
