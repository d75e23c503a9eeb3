/*
 * Runs a request that passes a TokenObserver to the PrivacyRepository's observeTimestamp, and that
 * observer posts Result<Long> values to this source's resultData. The constructor creates the
 * observer with a back-reference to this source. execute hands it over, and onCleared disposes it,
 * which cancels its subscription. The counters seed and seedNext are advanced by each method
 * without changing what it does. decode turns a char array into a string using the four key chars
 * set in the static initializer.
 */
package app.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class TokenSource extends RequestProcessor {
    /**
     * Set once by initKeys when the class loads, then read by decode for every pair.
     */
    private static char keyA;
    private static char keyD;
    private static char keyC;
    /**
     * seed and seedNext are counters kept in 0..127, updated mod 128 in each method.
     */
    private static int seed = 1;
    private static char keyB;
    private static int seedNext;
    private final PrivacyRepository privacy;
    private final TokenObserver observer;

    static {
        // Running initKeys here guarantees the keys are set before any decode call.
        initKeys();
        int step = TokenSource.seed + 95;
        TokenSource.seedNext = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void execute(Object parameters) {
        int step = TokenSource.seed + 17;
        TokenSource.seedNext = step % 128;
        int parity = step % 2;
        // The cast throws ClassCastException for parameters that are not Unit, and the check
        // rejects null.
        Preconditions2.checkNotNull((Unit) parameters, "parameters");
        // The decoded string is interned and then discarded.
        TokenSource.decode(new char[]{}).intern();
        // The observer is the one built in the constructor, so repeated execute calls pass the
        // same instance.
        this.privacy.observeTimestamp(this.observer);
        int exitStep = TokenSource.seedNext + 89;
        TokenSource.seed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    public TokenSource(PrivacyRepository privacy) {
        super();
        Preconditions2.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
        // Passing this lets the observer reach resultData through getResultLiveData.
        this.observer = new TokenObserver(this);
    }

    @Override
    public final void onCleared() {
        int step = TokenSource.seed + 103;
        TokenSource.seedNext = step % 128;
        // Both branches dispose the observer the same way.
        if ((step % 2 != 0 ? 22 : 58) != 58) {
            this.observer.dispose();
        } else {
            this.observer.dispose();
        }
        int exitStep = TokenSource.seedNext + 59;
        TokenSource.seed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Static accessor through which TokenObserver reaches resultData; it returns the field's
     * object itself, so values set on it reach this source's LiveData observers.
     */
    public static final MediatorLiveData getResultLiveData(TokenSource tokenSource) {
        int step = TokenSource.seedNext + 49;
        TokenSource.seed = step % 128;
        int parity = step % 2;
        MediatorLiveData<Result<Long>> liveData = tokenSource.resultData;
        int exitStep = TokenSource.seedNext + 113;
        TokenSource.seed = exitStep % 128;
        int exitParity = exitStep % 2;
        return liveData;
    }

    // Transforms the input two chars at a time with the key chars; the first decoded char holds the length.
    private static String decode(char[] encoded) {
        // the tables were blanked: nothing to decode
        if (encoded.length == 0) return "";
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int index = 0;
        // Each pass consumes two chars, so an odd-length input makes encoded[next] throw
        // ArrayIndexOutOfBoundsException.
        while ((index < encoded.length ? 81 : 3) != 3) {
            int step = TokenSource.seed + 5;
            TokenSource.seedNext = step % 128;
            int parity = step % 2;
            pair[0] = encoded[index];
            int next = index + 1;
            pair[1] = encoded[next];
            // The results are read back from pair, so transform has to write them into that array.
            CharCipher.transform(pair, TokenSource.keyA, TokenSource.keyB, TokenSource.keyC, TokenSource.keyD);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
            index += 2;
        }
        char c = decoded[0];
        // The length char must not exceed encoded.length - 1, or the String constructor throws;
        // for 6 encoded chars whose first decoded char is 4, the result is decoded[1..4].
        String result = new String(decoded, 1, c);
        int exitStep = TokenSource.seedNext + 97;
        TokenSource.seed = exitStep % 128;
        if ((exitStep % 2 == 0 ? 15 : 29) != 29) {
            return result;
        }
        return result;
    }

    static void initKeys() {
        // decode depends on these fixed values, so changing one changes every decoded string.
        TokenSource.keyA = '\u7ea3';
        TokenSource.keyB = '\u2622';
        TokenSource.keyC = '\uaa2d';
        TokenSource.keyD = '\ua55c';
    }
}
