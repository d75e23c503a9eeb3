/*
 * Republishes the store's app statistics LiveData as success results. execute adds appInfoLive()
 * as a source of the inherited mediator, with an anonymous observer built in the constructor. That
 * observer drops null stats and calls setValue synchronously for each non-null one, unlike
 * ToggleObserver, which posts. Two decode routines exist: the outer one deciphers char pairs with
 * four static keys that initKeys sets in the static block, and the inner one XOR-mixes with its
 * own longKey. Every call site here passes an empty array.
 */
package app.core;

import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AppStateController extends RequestProcessor {


    private final AppInstallStore appControl;
    private final Observer<AppControlAppStats> appStateObserver;

    // Round-robin state driving the guard branches.
    private static int guardCounter;
    private static int guardMirror;
    @Override // app.core.RequestProcessor
    public final void execute(Object obj) {
        // The source and observer never change, so repeated calls re-add the same pairing, which
        // MediatorLiveData ignores.
        int next = guardCounter + 13;
        guardMirror = next % 128;
        int parity = next % 2;
        // A non-Unit argument fails the cast before the parameter check runs.
        Preconditions2.checkParameter((Unit) obj, "parameters");
        decode(new char[0]).intern();
        liveData.addSource(this.appControl.appInfoLive(), this.appStateObserver);
        int after = guardMirror + 49;
        guardCounter = after % 128;
        int afterParity = after % 2;
    }

    public AppStateController(AppInstallStore appControl) {
        Preconditions2.checkParameter(appControl, "appControl");
        this.appControl = appControl;
        // Created once per controller, so every registration in execute reuses this same observer
        // instance.
        this.appStateObserver = new Observer<AppControlAppStats>() {
            private static long longKey = 7367417947779349862L;
            private static int guardCounter = 1;
            private static int guardMirror;
            @Override // app.core.Observer3
            public final void onChanged(AppControlAppStats appControlAppStats) {
                int next = guardCounter + 71;
                guardMirror = next % 128;
                int parity = next % 2;
                AppControlAppStats stats = appControlAppStats;
                decode(new char[0]).intern();
                // A null update is skipped, so the mediator keeps its last success value instead
                // of wrapping null.
                if (stats != null) {
                    AppStateController.getStateLiveData(AppStateController.this).setValue(new Result.SuccessResult(stats));
                }
                int after = guardMirror + 87;
                guardCounter = after % 128;
            }

            // Decodes an encoded string constant.
            private static String decode(char[] encoded) {
                // With an empty input this returns before StringDecoder is called and before any
                // counter changes.
                if (encoded.length == 0) {
                    return "";
                }
                char[] chars = StringDecoder.expand(longKey, encoded);
                int i = 4;
                while ((i < chars.length ? 0 : 1) == 0) {
                    int next = guardCounter + 107;
                    guardMirror = next % 128;
                    if ((next % 2 != 0 ? 16 : 69) != 16) {
                        // Same scheme as AppLockController: XOR with chars[i % 4] and the low 16
                        // bits of (i - 4) * longKey, advancing one char.
                        chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * longKey);
                        i++;
                        continue;
                    }
                    chars[i] = (char) (int) ((chars[i] ^ chars[i << 2]) / (i + 3 - longKey));
                    i += 0;
                }
                // The first four expanded chars act only as the mask and are left out of the
                // returned text.
                String text = new String(chars, 4, chars.length - 4);
                int after = guardCounter + 117;
                guardMirror = after % 128;
                int parity = after % 2;
                return text;
            }

        };
    }

    /**
     * Gives the anonymous observer access to the inherited liveData field; both branches return
     * the same object.
     */
    public static final MediatorLiveData getStateLiveData(AppStateController appStateController) {
        int next = guardCounter + 11;
        guardMirror = next % 128;
        int parity = next % 2;
        MediatorLiveData<Result<AppControlAppStats>> liveData = appStateController.liveData;
        int after = guardMirror + 73;
        guardCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                return liveData;
            } catch (Throwable e) {
                throw e;
            }
        }
        return liveData;
    }

    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;

    // Decodes an encoded string constant, two characters at a time.
    private static String decode(char[] encoded) {
        // An empty input returns here, before decoded[0] is read, which would otherwise throw on a
        // zero-length array.
        if (encoded.length == 0) {
            return "";
        }
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int next = guardCounter + 59;
        guardMirror = next % 128;
        int parity = next % 2;
        // The loop runs while i < encoded.length, so an odd-length input reads encoded[i + 1] past
        // the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; (i < encoded.length ? 0 : 1) != 1; i += 2) {
            try {
                int step = guardCounter + 39;
                guardMirror = step % 128;
                int stepParity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            pair[0] = encoded[i];
            int second = i + 1;
            pair[1] = encoded[second];
            CharCipher.decipher(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[second] = pair[1];
        }
        // The first deciphered char is a length prefix: if 6 input chars decipher to 4 followed by
        // five others, the result is chars 1 to 4; a prefix above decoded.length - 1 makes the
        // String constructor throw.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    static {
        // Sets guardCounter before initKeys, so the following arithmetic starts from a known value
        // whatever the field initializer did.
        guardCounter = 1;
        initKeys();
        int taken;
        try {
            int next = guardMirror + 73;
            guardCounter = next % 128;
            taken = next % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (taken != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Must run before decode, which passes these four keys to CharCipher for every pair.
     */
    static void initKeys() {
        firstKey = '\uf618';
        secondKey = '\ud13d';
        thirdKey = '\u0b42';
        fourthKey = '\u7d7b';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
