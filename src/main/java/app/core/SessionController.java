/*
 * Relays privacy statistics from the repository into this processor's liveData as success results.
 * execute checks that its argument is a Unit and calls start, which adds the repository's
 * statistics LiveData as a source of the MediatorLiveData. onCleared removes the LiveData that a
 * fresh observeStatistics call returns, so the link is undone only when the repository hands back
 * the same instance. The anonymous observer reaches the outer liveData through the static
 * getLiveData accessor, and a static initializer sets up the table and flags that decode reads.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class SessionController extends RequestProcessor {

    private final PrivacyRepository privacy;

    public SessionController(PrivacyRepository privacy) {
        Preconditions2.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void execute(Object parameters) {
        index = (counter + 41) % 128;
        // A non-Unit argument throws ClassCastException at this cast, before start runs.
        start((Unit) parameters);
        int step = counter + 61;
        index = step % 128;
        if (step % 2 != 0) {
            return;
        }
    }

    public final void start(Unit parameters) {
        Preconditions2.checkNotNull(parameters, "parameters");
        decode(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, new byte[]{}, null).intern();
        // MediatorLiveData throws IllegalArgumentException when one source is added twice with
        // different observers. Each start call creates a new observer, so start may run only once
        // for the same statistics LiveData.
        liveData.addSource(privacy.observeStatistics(), (Observer) new Observer() {

            @Override
            public final void onChanged(Object value) {
                PrivacyStatistics statistics = (PrivacyStatistics) value;
                // Null statistics are dropped, so liveData keeps its last value instead of
                // receiving an empty success.
                if (statistics != null) {
                    // setValue must run on the main thread; LiveData delivers onChanged there.
                    SessionController.getLiveData(SessionController.this).setValue(new Result.SuccessResult(statistics));
                }
            }
        });
        index = (counter + 79) % 128;
    }

    @Override
    public final void onCleared() {
        index = (counter + 21) % 128;
        MediatorLiveData<Result<PrivacyStatistics>> results = liveData;
        LiveData data = privacy.observeStatistics();
        // removeSource matches sources by reference, so this has an effect only if
        // observeStatistics returned the same LiveData that start added.
        results.removeSource(data);
    }

    /**
     * Static accessor that lets the anonymous observer reach the controller's inherited liveData.
     */
    public static final MediatorLiveData getLiveData(SessionController controller) {
        index = (counter + 75) % 128;
        MediatorLiveData<Result<PrivacyStatistics>> results = controller.liveData;
        int step = counter + 19;
        index = step % 128;
        return results;
    }

    // Looks up each entry in the key table, walking the chosen input array from its end.
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        char[] key = keyChars;
        int shift = keyOffset;
        int i = 0;
        if (!useBytes) {
            if (useChars) {
                int length = chars.length;
                char[] result = new char[length];
                for (; i < length; i++) {
                    result[i] = (char) (key[chars[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
            int length = ints.length;
            char[] result = new char[length];
            for (; i < length; i++) {
                result[i] = (char) (key[ints[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        }
        counter = (index + 45) % 128;
        int length = bytes.length;
        char[] result = new char[length];
        counter = (index + 29) % 128;
        for (; i < length; i++) {
            // Bytes are signed and the offset is added, not subtracted as in the other branches.
            // For example, a byte of -5 with offset 127 reads key[122].
            result[i] = (char) (key[bytes[length - 1 - i] + offset] - shift);
        }
        String s = new String(result);
        int step = index + 93;
        counter = step % 128;
        return s;
    }

    /**
     * With both flags true, decode always takes the bytes branch.
     */
    static void initKey() {
        keyOffset = 142;
        keyChars = new char[]{};
        useChars = true;
        useBytes = true;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Rolling counters updated throughout the class.
    private static int index = 1;
    private static int counter;

    private static int keyOffset;

    private static char[] keyChars;

    private static boolean useChars;

    private static boolean useBytes;

    static {
        // Runs at class load, so the key table, shift and flags are set before decode can be
        // called.
        initKey();
        int step = index + 23;
        counter = step % 128;
        if (step % 2 != 0) {
            int crash = 11 / 0;
        }
    }

}
