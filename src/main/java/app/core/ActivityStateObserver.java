/*
 * Bridges an ActivityMonitor's LiveData into this view model's state. execute registers one
 * observer permanently, and each non-null Boolean the monitor emits is written into the state
 * LiveData from BaseViewModel as a SuccessResult. unsubscribe removes that same observer, so
 * execute must come before unsubscribe for the pairing to mean anything. The static flowCounter
 * and flowState values are shared by every instance and are only rewritten modulo 128.
 */
package app.core;

import android.graphics.Color;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStateObserver extends BaseViewModel {
    /**
     * Key table cloned on each decode call; initKeyWords sets it to an empty array during class
     * initialization.
     */
    private static int[] keyWords;
    /**
     * Class-wide step values rewritten modulo 128; in this class they only choose between branches
     * that end in the same calls.
     */
    private static int flowCounter = 1;
    private static int flowState;
    private final ActivityMonitor activityMonitor;
    /**
     * Kept as a field so unsubscribe can remove the exact instance that execute registered.
     */
    private final Observer<Boolean> observer;

    /**
     * Needs a non-null Unit argument, since the Kotlin null check throws on null and the cast
     * fails on any other type; after that the observer stays attached, regardless of any
     * lifecycle, until unsubscribe runs.
     */
    @Override
    public final void execute(Object obj) {
        String str;
        int step = flowCounter + 35;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            str = decode(Color.argb(0, 0, 0, 0) + 36, new int[0]);
        } else {
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            str = decode(118 % Color.argb(0, 0, 0, 0), new int[0]);
        }
        // The decoded string is interned and then discarded, so only the observer registration
        // below has a lasting effect.
        str.intern();
        this.activityMonitor.getLiveData().observeForever(this.observer);
    }

    public ActivityStateObserver(ActivityMonitor activityMonitor) {
        try {
            Intrinsics.checkNotNullParameter(activityMonitor, "activityMonitor");
            this.activityMonitor = activityMonitor;
            // The anonymous observer captures this instance so that stateOf can reach its state.
            this.observer = (Observer) new Observer() {
                @Override
                public final void onChanged(Object value) {
                    Boolean active = (Boolean) value;
                    // A null emission is ignored, which leaves the last published result in place.
                    if (active != null) {
                        boolean booleanValue = active;
                        stateOf(ActivityStateObserver.this)
                                .setValue(new Result.SuccessResult(Boolean.valueOf(booleanValue)));
                    }
                }
            };
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Both branches detach the same observer, and after this call monitor changes no longer reach
     * state.
     */
    @Override
    public final void unsubscribe() {
        int step = flowCounter + 3;
        flowState = step % 128;
        int parity = step % 2;
        ActivityMonitor monitor = this.activityMonitor;
        if ((parity != 0 ? '_' : '%') != '_') {
            monitor.getLiveData().removeObserver(this.observer);
            return;
        }
        monitor.getLiveData().removeObserver(this.observer);
    }

    /**
     * Static accessor that the inner observer uses to reach the state LiveData; both return paths
     * yield the same object.
     */
    public static final MutableLiveData stateOf(ActivityStateObserver activityStateObserver) {
        int step = flowCounter + 23;
        flowState = step % 128;
        MutableLiveData state = activityStateObserver.state;
        int returnStep = flowCounter + 111;
        flowState = returnStep % 128;
        if ((returnStep % 2 != 0 ? 53 : 47) == 47) {
            return state;
        }
        return state;
    }

    // Decodes an encoded string constant in blocks of two ints.
    private static String decode(int length, int[] encoded) {
        // An empty input returns before keyWords is touched, so the length argument goes unused in
        // that case.
        if (encoded.length == 0) {
            return "";
        }
        char[] block = new char[4];
        // Each int carries two chars in its high and low 16 bits, so the output is twice the input
        // length; for example, 4 ints fill 8 chars.
        char[] result = new char[encoded.length << 1];
        // The key is cloned so that whatever decryptBlock does with its key argument leaves the
        // shared keyWords untouched.
        int[] keyCopy = (int[]) keyWords.clone();
        // The input is read in pairs (encoded[i] and encoded[i+1]), so it needs an even length.
        for (int i = 0; i < encoded.length; i += 2) {
            int step = flowCounter + 39;
            flowState = step % 128;
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            int next = i + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            BlockCipher.decryptBlock(block, keyCopy, false);
            // Ints i and i+1 map to chars 2i through 2i+3; for example, i=2 fills result[4..7].
            int offset = i << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
            int nextStep = flowState + 121;
            flowCounter = nextStep % 128;
        }
        // Only the first length chars are kept, so length must not exceed twice the input size.
        return new String(result, 0, length);
    }

    /**
     * Called from the static initializer before any decode can run.
     */
    static void initKeyWords() {
        keyWords = new int[0];
    }

    static {
        int even = 0;
        initKeyWords();
        int step = flowCounter + 63;
        flowState = step % 128;
        if ((step % 2 != 0 ? '!' : 18) == 18) {
            even = 1;
        }
        if (even == 0) {
            int length = ((Object[]) null).length;
        }
    }

}
