/*
 * Publishes whether the time limit is active as a LiveData of results. execute adds the store's
 * isTimeLimitActive() LiveData as a source of the inherited mediator, paired with the
 * ToggleObserver built in the constructor. That observer reaches the mediator through the static
 * getStateLiveData accessor and posts each Boolean as a success result. The static counters change
 * on each call but do not change which object the accessor returns.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AppLockController extends RequestProcessor {

    /**
     * Holds a type, an index and a StateInfo; only the package-private constructor fills them,
     * while the private one leaves them at 0 and null.
     */
    public static final class ConfigInfo {
        public int type;
        public int index;
        public StateInfo stateInfo;

        private ConfigInfo() {
        }

        ConfigInfo(int type, int index, StateInfo stateInfo) {
            this.type = type;
            this.index = index;
            this.stateInfo = stateInfo;
        }
    }

    private final AppInstallStore appControl;
    private final Observer<Boolean> stateObserver;

    // Round-robin state driving the guard branches.
    private static int guardCounter = 1;
    private static int guardMirror;

    static {
        // initKey must run before decode is used, because decode folds longKey into every
        // character it produces.
        initKey();
        int next = guardCounter + 71;
        guardMirror = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 0) {
            try {
                ((AppLockController) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // app.core.RequestProcessor
    public final void execute(Object obj) {
        // Each call registers the same source with the same observer again; MediatorLiveData
        // ignores a repeat pairing with the same observer and throws only if a different observer
        // is given for a source already added.
        int next = guardMirror + 79;
        guardCounter = next % 128;
        int parity = next % 2;
        // The cast happens before the check, so a non-Unit argument fails with ClassCastException
        // rather than the parameter check.
        Preconditions2.checkParameter((Unit) obj, "parameters");
        // The array is empty, so decode returns at its first check and the interned result is
        // discarded.
        decode(new char[0]).intern();
        liveData.addSource(this.appControl.isTimeLimitActive(), this.stateObserver);
        int after = guardMirror + 65;
        guardCounter = after % 128;
        int afterParity = after % 2;
    }

    public AppLockController(AppInstallStore appControl) {
        Preconditions2.checkParameter(appControl, "appControl");
        this.appControl = appControl;
        this.stateObserver = new ToggleObserver(this);
    }

    /**
     * Lets ToggleObserver reach the inherited liveData field of a given controller; the counter
     * updates around the read leave the returned object unchanged.
     */
    public static final MediatorLiveData getStateLiveData(AppLockController appLockController) {
        int next = guardCounter + 121;
        guardMirror = next % 128;
        int parity = next % 2;
        MediatorLiveData<Result<Boolean>> liveData = appLockController.liveData;
        int after = guardMirror + 23;
        guardCounter = after % 128;
        int afterParity = after % 2;
        return liveData;
    }

    private static long longKey;

    // Decodes an encoded string constant.
    private static String decode(char[] encoded) {
        // Expands the input with longKey, then rewrites each char from index 4 onward and returns
        // only the chars after the first four.
        if (encoded.length == 0) return "";
        char[] chars = StringDecoder.expand(longKey, encoded);
        int next = guardMirror + 75;
        guardCounter = next % 128;
        int parity = next % 2;
        int i = 4;
        while (true) {
            int length = chars.length;
            int zero = 0;
            if ((i < length ? 0 : 1) != 0) {
                String text = new String(chars, 4, chars.length - 4);
                int after = guardMirror + 27;
                guardCounter = after % 128;
                if ((after % 2 == 0 ? 1 : zero) != 0) {
                    try {
                        int nullLength = ((Object[]) null).length;
                        return text;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return text;
            }
            // i % 4 cycles through the first four chars as a repeating mask, and the long product
            // is cut to its low 16 bits by the char cast; for i = 6 the mask is chars[2] ^ (2 *
            // longKey).
            chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * longKey);
            i++;
        }
    }

    static void initKey() {
        longKey = -2883795075598845605L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
