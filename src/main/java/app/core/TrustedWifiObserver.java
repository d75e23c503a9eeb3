/*
 * Handles each PrivacyTrustedWifiStatus from the repository's trusted-Wi-Fi LiveData. For a
 * non-null status it first runs the view model's use case. It routes the use case's Result through
 * R.RequestBridge.handleResult with an EnabledFlagSetter bound to that status. It then publishes
 * the status as a SuccessResult in the view model's liveData. A null value is dropped and nothing
 * is published. Its own static counters are stepped modulo 128 like those of the view models.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class TrustedWifiObserver implements Observer {
    private static int flowState = 0;
    /**
     * Fixed key passed to StringDecoder.transform and mixed into each char by decode.
     */
    private static long decryptKey = 7541850104203916534L;
    private static int flowCounter = 1;
    private TrustedWifiViewModel viewModel;

    TrustedWifiObserver(TrustedWifiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // app.core.Observer3
    public final void onChanged(Object obj) {
        int i = flowCounter + 55;
        flowState = i % 128;
        int i2 = i % 2;
        PrivacyTrustedWifiStatus privacyTrustedWifiStatus = (PrivacyTrustedWifiStatus) obj;
        if (privacyTrustedWifiStatus != null) {
            // The use case is invoked on every status change, not once in execute.
            Result result = TrustedWifiViewModel.getTrustedWifiStatusUseCase(this.viewModel).invoke(Unit.INSTANCE);
            Function1 callback1 = (Function1) new EnabledFlagSetter(privacyTrustedWifiStatus);
            Function0 callback0 = (Function0) NoopSupplier.INSTANCE;
            R.RequestBridge.handleResult(result, callback1, (Function1) IgnoreExceptionAction.INSTANCE, callback0);
            decode(new char[]{}).intern();
            // Publishing comes after handleResult, so any flag EnabledFlagSetter sets during that
            // call is already on the status observers receive.
            TrustedWifiViewModel.getLiveData(this.viewModel).setValue(new Result.SuccessResult(privacyTrustedWifiStatus));
        }
        int i5 = flowState + 125;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    // Decodes an obfuscated string; the first four chars of the transformed array are a prefix and dropped.
    private static String decode(char[] arr) {
        char[] obj = StringDecoder.transform(decryptKey, arr);
        // Fewer than four chars leave nothing after the prefix.
        if (obj.length < 4) return "";
        int i1 = flowCounter + 35;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        int i = 4;
        while (true) {
            int length = obj.length;
            int odd = 0;
            if ((i < length ? 1 : 0) != 1) {
                return new String(obj, 4, obj.length - 4);
            }
            int i4 = flowState + 71;
            flowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                odd = 1;
            }
            if (odd != 0) {
                obj[i] = (char) (int) (obj[i] | obj[i * 5] | (i >>> 2) % decryptKey);
                i += 25;
                continue;
            }
            // Even step: each char from index 4 is XORed with prefix char i % 4 and with (i - 4)
            // times decryptKey, truncated to char.
            long l = obj[i] ^ obj[i % 4];
            long l1 = i - 4;
            obj[i] = (char) (int) (l ^ l1 * decryptKey);
            i++;
        }
    }
}
