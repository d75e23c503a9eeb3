/*
 * Publishes the trusted-Wi-Fi status. execute() adds the repository's observeTrustedWifiStatus()
 * LiveData as a source of the liveData field, with a new TrustedWifiObserver. On each non-null
 * status that observer runs the use case and republishes the status. Static accessors give the
 * observer the use case and liveData. Unlike PrivacyStatusViewModel, execute does not start a use
 * case itself. The static counters are stepped modulo 128 in each accessor, in execute and in
 * decode, and every instance shares them.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.IOException;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class TrustedWifiViewModel extends RequestProcessor {
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Set to 12 in the static initializer; on decode's odd-sum path it is subtracted from each
     * shifted char.
     */
    private static int decryptFactor;
    private final PrivacyRepository privacyRepository;
    private final ApiLevelCheck trustedWifiStatusUseCase;

    static {
        initDecryptFactor();
        // Worked case: 1 + 99 = 100, so flowState holds 100 before the first accessor call.
        int i = flowCounter + 99;
        flowState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Only checks and stores the dependencies; no LiveData wiring happens until execute.
     */
    public TrustedWifiViewModel(PrivacyRepository privacy, ApiLevelCheck getTrustedWifiStatusKnownUseCase) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        Preconditions2.checkNotNullParameter(getTrustedWifiStatusKnownUseCase, "getTrustedWifiStatusKnownUseCase");
        this.privacyRepository = privacy;
        this.trustedWifiStatusUseCase = getTrustedWifiStatusKnownUseCase;
    }

    /**
     * Returns the use case stored by the constructor; TrustedWifiObserver invokes it with Unit on
     * each status.
     */
    public static final ApiLevelCheck getTrustedWifiStatusUseCase(TrustedWifiViewModel viewModel) {
        int i = flowCounter + 49;
        flowState = i % 128;
        int i2 = i % 2;
        ApiLevelCheck apiLevelCheck = viewModel.trustedWifiStatusUseCase;
        int i3 = flowState + 69;
        flowCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 37 : 58) != 58) {
            // Opaque branch: reading the length of a null array throws.
            int length = ((Object[]) null).length;
            return apiLevelCheck;
        }
        return apiLevelCheck;
    }

    static void initDecryptFactor() {
        decryptFactor = 12;
    }

    // Decodes an obfuscated string: shifts each char, rotates by n2 and reverses when asked.
    private static String decode(int n, boolean reverse, int n2, int offset, char[] arr) {
        if (arr.length == 0) return "";
        int i3 = flowState + 21;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        char[] obj = new char[n];
        int j = 0;
        int i = 0;
        // flowState is not changed inside this loop, so every index takes the same branch; an odd
        // sum shifts by offset minus decryptFactor and advances i by one.
        while ((i < n ? 75 : 53) == 75) {
            int i7 = flowState + 19;
            flowCounter = i7 % 128;
            if (i7 % 2 == 0) {
                obj[i] = (char) (offset - arr[i]);
                obj[i] *= decryptFactor;
                i += 101;
                continue;
            }
            obj[i] = (char) (arr[i] + offset);
            obj[i] -= decryptFactor;
            i++;
        }
        if ((n2 > 0 ? 0 : 1) == 0) {
            char[] cArr = new char[n];
            System.arraycopy(obj, 0, cArr, 0, n);
            // Same left rotation as in PrivacyStatusViewModel: n = 4, n2 = 1 turns wxyz into xyzw;
            // n2 above n makes arraycopy throw.
            int split = n - n2;
            System.arraycopy(cArr, 0, obj, split, n2);
            System.arraycopy(cArr, n2, obj, 0, split);
        }
        if (reverse) {
            char[] cArr2 = new char[n];
            while ((j < n ? 68 : 99) == 68) {
                cArr2[j] = obj[n - j - 1];
                j++;
                int i9 = flowState + 107;
                flowCounter = i9 % 128;
                int i10 = i9 % 2;
            }
            obj = cArr2;
        }
        String s = new String(obj);
        int i11 = flowState + 87;
        flowCounter = i11 % 128;
        int i12 = i11 % 2;
        return s;
    }

    @Override // app.core.RequestProcessor
    public final void execute(Object obj) {
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        // The char array is empty, so decode returns immediately and the interned result is
        // discarded.
        decode(31 - View.MeasureSpec.getMode(0), true, View.MeasureSpec.getSize(0) + 14,
                114 - TextUtils.indexOf("", '0', 0),
                new char[]{}).intern();
        // Each call creates a new observer; if observeTrustedWifiStatus() returns the same
        // LiveData on a second execute, MediatorLiveData throws IllegalArgumentException for the
        // different observer.
        this.liveData.addSource(this.privacyRepository.observeTrustedWifiStatus(), (Observer) new TrustedWifiObserver(this));
        int i = flowState + 89;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            ((TrustedWifiViewModel) null).superHashCode();
        }
    }

    /**
     * Returns the liveData field that TrustedWifiObserver publishes into.
     */
    public static final MediatorLiveData getLiveData(TrustedWifiViewModel viewModel) {
        int i = flowCounter + 15;
        flowState = i % 128;
        MediatorLiveData<Result<PrivacyTrustedWifiStatus>> mutableLiveData;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            mutableLiveData = viewModel.liveData;
        } else {
            mutableLiveData = viewModel.liveData;
            int i3 = 39 / 0;
        }
        int i4 = flowState + 7;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return mutableLiveData;
    }


    private int superHashCode() {
        return super.hashCode();
    }
}
