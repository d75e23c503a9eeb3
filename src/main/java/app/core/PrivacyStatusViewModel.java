/*
 * Publishes whether privacy is enabled. execute() adds the connection use case's LiveData as a
 * source of the liveData field, then starts that use case. Each connection update then runs
 * ConnectionStatusObserver, which republishes PrivacyRepository.isEnabled(). Static accessors give
 * the package's callback classes access to liveData and the repository. The static flowCounter and
 * flowState are stepped modulo 128 by each accessor, by execute and by decode. They are shared
 * across all instances without synchronization.
 */
package app.core;

import android.text.AndroidCharacter;
import android.view.MotionEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.firebase.iid.InstanceIdResult;
import kotlin.Unit;

public final class PrivacyStatusViewModel extends RequestProcessor {
    /**
     * Reduced modulo 128 after every step, so both counters stay within 0..127; their parity
     * selects branches.
     */
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Set to 168 by initDecryptKey in the static initializer; decode subtracts it from every
     * shifted char.
     */
    private static int decryptKey = 0;
    /**
     * One observer per instance; MediatorLiveData ignores a repeated addSource with the same
     * source and observer.
     */
    private final Observer<Result<ConnectionState>> observer;
    private final ConnectionPresenter observePrivacyStatusUseCase;
    private final PrivacyRepository privacyRepository;

    static {
        initDecryptKey();
        // Worked case: flowCounter 1 + 119 = 120, so flowState becomes 120; 120 is even, the test
        // yields 12 and the branch is skipped.
        int i = flowCounter + 119;
        flowState = i % 128;
        // Opaque branch: the null receiver throws if it is ever taken.
        if ((i % 2 != 0 ? 22 : 12) != 12) {
            ((PrivacyStatusViewModel) null).superHashCode();
        }
    }


    public PrivacyStatusViewModel(PrivacyRepository privacy, ConnectionPresenter observePrivacyStatusUseCase) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        Preconditions2.checkNotNullParameter(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
        this.privacyRepository = privacy;
        this.observePrivacyStatusUseCase = observePrivacyStatusUseCase;
        // Passing this lets the observer reach liveData and the repository through the static
        // accessors.
        this.observer = new ConnectionStatusObserver<>(this);
    }

    public static final MediatorLiveData getLiveData(PrivacyStatusViewModel viewModel) {
        int i = flowCounter + 77;
        flowState = i % 128;
        MediatorLiveData<Result<Boolean>> liveData = viewModel.liveData;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            ((PrivacyStatusViewModel) null).superHashCode();
        }
        return liveData;
    }

    static void initDecryptKey() {
        decryptKey = 168;
    }

    /**
     * Returns the repository that PrivacyStatusUpdater queries for isEnabled().
     */
    public static final PrivacyRepository getPrivacy(PrivacyStatusViewModel viewModel) {
        int i = flowState + 43;
        flowCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        PrivacyRepository privacy = viewModel.privacyRepository;
        if (i1 == 0) {
            ((PrivacyStatusViewModel) null).superHashCode();
        }
        return privacy;
    }

    // Decodes an obfuscated string: shifts each char, rotates by n2 and reverses when asked.
    private static String decode(int n, boolean reverse, int n2, int offset, char[] arr) {
        if (arr.length == 0) return "";
        int i3 = flowState + 85;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        int j = 0;
        // Output length is n, not arr.length; arr needs at least n chars or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] obj = new char[n];
        for (int i = 0; (i < n ? 0 : 1) != 1; i++) {
            obj[i] = (char) (arr[i] + offset);
            obj[i] = (char) (obj[i] - decryptKey);
        }
        if ((n2 > 0 ? 0 : 1) == 0) {
            char[] cArr = new char[n];
            System.arraycopy(obj, 0, cArr, 0, n);
            // Left rotation by n2: with n = 5, n2 = 2, abcde becomes cdeab; an n2 above n gives a
            // negative split and arraycopy throws.
            int split = n - n2;
            System.arraycopy(cArr, 0, obj, split, n2);
            System.arraycopy(cArr, n2, obj, 0, split);
        }
        if ((reverse ? 0 : 1) != 1) {
            int i6 = flowState + 105;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            char[] cArr2 = new char[n];
            for (; j < n; j++) {
                // Reads from the end, so cdeab would become baedc.
                cArr2[j] = obj[n - j - 1];
            }
            obj = cArr2;
        }
        return new String(obj);
    }

    @Override // app.core.RequestProcessor
    public final void execute(Object obj) {
        int i = flowCounter + 45;
        flowState = i % 128;
        int i1 = i % 2;
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        // With an empty char array decode returns at once, and the interned result is discarded.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decode(25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                false, MotionEvent.axisFromString("") + 24, AndroidCharacter.getEastAsianWidth('0') + 261,
                new char[]{}).intern();
        // The source is registered before the use case starts, so its results reach
        // ConnectionStatusObserver; MediatorLiveData forwards them only while it has active
        // observers.
        this.liveData.addSource((LiveData) this.observePrivacyStatusUseCase.liveData, this.observer);
        this.observePrivacyStatusUseCase.execute(Unit.INSTANCE);
        int i2 = flowCounter + 55;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
