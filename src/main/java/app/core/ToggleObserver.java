/*
 * Forwards each Boolean from the time-limit LiveData to an AppLockController's mediator as a
 * success result. It uses postValue, so the update is queued for the main thread. Its decode
 * routine builds a per-index key stream with CharMixer over clones of two input arrays, so the
 * caller's arrays stay unmodified. The single call in onChanged passes an empty array and returns
 * at once.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import androidx.lifecycle.Observer;

final class ToggleObserver<T> implements Observer<Boolean> {
    /**
     * Set once by the constructor; its mediator receives every value this observer sees.
     */
    private AppLockController lockController;

    ToggleObserver(AppLockController appLockController) {
        this.lockController = appLockController;
    }

    // Decodes an encoded string constant.
    private static String decode(char seed, char[] keyState, int shift, char[] initial, char[] encoded) {
        // Later steps need initial to have at least four chars and keyState at least three, but an
        // empty input returns before either is touched.
        if (encoded.length == 0) return "";
        try {
            int next = guardCounter + 11;
            guardMirror = next % 128;
            int parity = next % 2;
            Object copy;
            Exception failure;
            try {
                copy = initial.clone();
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            char[] mixA;
            char[] mixB;
            int length;
            char[] decoded;
            int index;
            try {
                mixA = (char[]) copy;
                mixB = (char[]) keyState.clone();
                // The seed is folded into the first char of the cloned initial array and the shift
                // into the third char of the cloned key state, so each call starts its stream from
                // different values.
                mixA[0] = (char) (seed ^ mixA[0]);
                mixB[2] += (char) shift;
                length = encoded.length;
                decoded = new char[length];
                index = 0;
            } catch (Exception e) {
                throw e;
            }
            while (true) {
                if ((index < length ? 0 : 1) != 0) {
                    return new String(decoded);
                }
                CharMixer.mix(mixA, mixB, index);
                // Index 0 uses mixA[3], index 1 uses mixA[0], and so on; the long and int keys are
                // cut to 16 bits by the char cast.
                decoded[index] = (char) (int) (encoded[index] ^ mixA[(index + 3) % 4] ^ longKey
                        ^ intKey ^ charKey);
                index++;
                int mirror;
                try {
                    mirror = guardMirror;
                } catch (Exception e) {
                    failure = e;
                    break;
                }
                int after = mirror + 47;
                guardCounter = after % 128;
                int afterParity = after % 2;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrowing through the generic helper lets checked exceptions escape without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    private static int intKey;
    private static long longKey;
    @Override // app.core.Observer3
    public final void onChanged(Boolean bool) {
        Boolean value = bool;
        // These arguments are computed on every change, but decode returns before reading them
        // because the input array is empty.
        decode((char) (46141 - View.resolveSize(0, 0)), new char[0], TextUtils.indexOf("", "", 0, 0) + 1016734797, new char[0], new char[0]).intern();
        // postValue only stores the value and schedules delivery, so if several changes arrive
        // before delivery, observers see only the last one.
        AppLockController.getStateLiveData(this.lockController).postValue(new Result.SuccessResult(value));
        int next = guardCounter + 29;
        guardMirror = next % 128;
        if ((next % 2 != 0 ? 82 : 35) != 35) {
            try {
                ((ToggleObserver) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Round-robin state driving the guard branches.
    private static int guardCounter = 1;
    private static int guardMirror;
    /**
     * charKey is folded into every decoded char; intKey and longKey stay at their default of 0
     * because nothing in this class assigns them.
     */
    private static char charKey = '\u00cf';

    /**
     * The unchecked cast to T means the compiler asks for no throws clause, and the original
     * Throwable is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
