/*
 * An RxJava DisposableObserver that drops items while paused is true and otherwise passes them to
 * the subclass's handleNext. onComplete has no effect apart from updating a counter; onError
 * passes the error to Preconditions2.read, then logs through Logger2.log with a string from
 * decode. The static initializer calls initKeys, and the shared counters counter and counter2 are
 * updated on each callback.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class PauseableObserver<T> extends io.reactivex.observers.DisposableObserver<T> {
    private static int counter = 1;
    private static int counter2;
    private static char key = 0;
    private static long key2 = 9096863833698672051L;
    /**
     * Checked once per item in onNext; items that arrive while it is true are discarded, not
     * buffered, and are not delivered later.
     */
    public boolean paused = false;
    public abstract void handleNext(T t);
    @Override
    public final void onNext(T t) {
        int c = counter2 + 31;
        counter = c % 128;
        boolean skip = paused;
        if (c % 2 == 0) {
        }
        if (!skip) {
            int d = counter2 + 13;
            counter = d % 128;
            handleNext(t);
        } else {
            return;
        }
    }
    @Override
    public void onComplete() {
        int c = counter + 25;
        counter2 = c % 128;
        if (c % 2 == 0) {
            return;
        }
    }
    @Override
    public void onError(Throwable e) {
        int c = counter2 + 13;
        counter = c % 128;
        // decode below gets empty arrays, so it returns at its first check before the log call is
        // made.
        Preconditions2.read(e, "");
        Logger2.log("", decode((char)(20285 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), new char[]{}, -1809459699 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, new char[]{}).intern(), "PauseableObserver Error:", true);
        int c2 = counter + 65;
        counter2 = c2 % 128;
        int d2 = c2 % 2;
    }
    private static int salt = 0;
    /**
     * Returns an empty string when m1 or data is empty; otherwise m1 needs at least four chars and
     * data at least three, and the output has m2's length, each char being m2[i] XORed with a
     * mixed value and the keys.
     */
    private static String decode(char keyChar, char[] data, int mixerSeed, char[] m1, char[] m2) {
        // The text is blank in this build.
        if (m1.length == 0 || data.length == 0) {
            return "";
        }
        int c = counter + 55;
        counter2 = c % 128;
        int d = c % 2;
        // Cloning keeps CharMixer.read and the edits below from changing the caller's arrays.
        char[] mix1 = m1.clone();
        char[] mix2 = data.clone();
        mix1[0] = (char)(keyChar ^ mix1[0]);
        mix2[2] += (char) mixerSeed;
        char[] out = new char[m2.length];
        for (int i = 0; i < out.length;) {
            int c3 = counter + 63;
            counter2 = c3 % 128;
            int d2 = c3 % 2;
            CharMixer.read(mix1, mix2, i);
            out[i] = (char)(m2[i] ^ mix1[(i + 3) % 4] ^ key2 ^ salt ^ key);
            i++;
        }
        String s = new String(out);
        int c4 = counter + 25;
        counter2 = c4 % 128;
        if (c4 % 2 != 0) {
            try {
                return s;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return s;
        }
    }
    /**
     * Resets key, key2 and salt to the same values as their field initializers; the static block
     * calls it once when the class loads.
     */
    static void initKeys() {
        key = '\0';
        key2 = 9096863833698672051L;
        salt = 0;
    }
    static {
        initKeys();
        int _c = counter + 7;
        counter2 = _c % 128;
        int _d = _c % 2;
        boolean v = _d != 0;
        if (v) {
        }
    }
}
