/*
 * Wires a request to a result stream. execute subscribes the task's single InstanceIdObserver to
 * PrivacyRepository.observeProtectionLogFinish, and onCleared disposes it to end delivery. The
 * observer pushes each result into the result LiveData inherited from RequestProcessor. Before
 * subscribing, execute decodes a string with BlockCipher, using a key table that the static
 * initializer loads. Because the observer is created once in the constructor, execute and
 * onCleared act on the same subscription.
 */
package app.core;

import android.telephony.cdma.CdmaCellLocation;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceIdTask extends RequestProcessor{
    private static int[] cipherKey;
    private static int counter = 1;
    private static int counterOut;
    private final PrivacyRepository privacy;
    /**
     * Created in the constructor with a reference back to this task, so its results land in this
     * task's LiveData.
     */
    private final InstanceIdObserver observer;

    static {
        // Loads cipherKey before anything else, because decode clones it and would fail on a null
        // table.
        initCipherKey();
        int step = counter + 99;
        counterOut = step % 128;
    }

    @Override
    public final void execute(Object parameters) {
        int step = counterOut + 67;
        counter = step % 128;
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        String decoded;
        if (step % 2 != 0) {
            // Zero quarter-seconds converts to 0.0, so the signum term is 0 and the length is 33
            // of the 36 chars that the 18 ints yield.
            decoded = decode(33 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    new int[]{-1664723375, -1489070222, -76942502, -740240027, 474385806, -769614143, 1950078849,
                    -755387905, -2052729495, 675738890, 535226676, 592158825, 255842313, 1643313313, -1660329035,
                    1083551314, -1524189752, -1803961317});
        } else {
            decoded = decode(33 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    new int[]{-1664723375, -1489070222, -76942502, -740240027, 474385806, -769614143, 1950078849,
                    -755387905, -2052729495, 675738890, 535226676, 592158825, 255842313, 1643313313, -1660329035,
                    1083551314, -1524189752, -1803961317});
        }
        decoded.intern();
        this.privacy.observeProtectionLogFinish((Observer) this.observer);
        int stepAfter = counter + 107;
        counterOut = stepAfter % 128;
    }

    @Override
    public final void onCleared() {
        int step = counterOut + 3;
        counter = step % 128;
        this.observer.dispose();
        if (step % 2 == 0) {
        }
    }

    /**
     * Static accessor that lets the observer reach the result field inherited from
     * RequestProcessor.
     */
    public static final MediatorLiveData getResultLiveData(InstanceIdTask $this) {
        int step = counter + 55;
        counterOut = step % 128;
        MediatorLiveData<Result<Unit>> liveData = $this.result;
        if (step % 2 != 0) {
        }
        return liveData;
    }

    // decrypts the packed int blocks and keeps the first length chars
    private static String decode(int length, int[] data) {
        int step = counter + 81;
        counterOut = step % 128;
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // Each call works on its own copy, so nothing transform does to its key argument can
        // change cipherKey for later calls.
        int[] key = cipherKey.clone();
        int index = 0;
        // Each pass consumes two ints, so data.length must be even. Each int splits into its high
        // and low 16 bits, giving the four chars of one block.
        while (index < data.length) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.transform(block, key, false);
            int position = index << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
            index += 2;
        }
        // length must not exceed twice data.length; any chars past it are dropped.
        String result = new String(chars, 0, length);
        int stepAfter = counterOut + 11;
        counter = stepAfter % 128;
        return result;
    }

    static void initCipherKey() {
        cipherKey = new int[]{-497018586, 1117255493, -369704884, 514593264,
                1033820717, -289558676, -744015319, 492411533, -1104375973, -392028682, 1323161851, 424796167,
                -785355642, 42001415, -1828452964, 458287017, 1446964196, 1661539224};
    }

    public InstanceIdTask(PrivacyRepository privacy) {
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
        this.observer = new InstanceIdObserver(this);
    }
}
