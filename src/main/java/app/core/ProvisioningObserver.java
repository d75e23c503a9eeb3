/*
 * Receives provisioning service info results from an RxJava stream on behalf of one
 * VpnServiceController: onNext posts each Result into the controller's LiveData through the static
 * resultDataOf accessor, onError logs the failure, and onComplete only updates the shared
 * counters. The controller creates one of these in its resetObserver and disposes it when it is
 * replaced or cleared.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;
import io.reactivex.observers.DisposableObserver;

public final class ProvisioningObserver extends DisposableObserver<Result<VpnServiceInfoData>> {
    // Counters for the opaque branch predicates.
    private static int phase;
    /**
     * Only the low 16 bits of this key affect decoded chars, because each XOR result is narrowed
     * to char.
     */
    private static long cipherKey = 7033962618131871531L;
    private VpnServiceController controller;
    private static int toggle = 1;

    // Decodes an obfuscated string; the first char is the per-string seed.
    private static String decode(char[] encoded) {
        // the tables were blanked: nothing to decode
        if (encoded.length == 0) return "";
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int i = toggle + 105;
        phase = i % 128;
        int i1 = i % 2;
        // Char n of the result is encoded[n+1] XORed with (n+1) times the seed and with the key,
        // so the output is one char shorter than the input.
        for (int i2 = 1; i2 < encoded.length; i2++) {
            decoded[i2 - 1] = (char) (encoded[i2] ^ ((i2 * seed) ^ cipherKey));
        }
        String str = new String(decoded);
        int i4 = toggle + 111;
        phase = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    @Override
    public final void onComplete() {
        int i = phase + 105;
        toggle = i % 128;
        if (!(i % 2 == 0)) {
            return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = toggle + 47;
        phase = i % 128;
        int i2 = i % 2;
        try {
            Preconditions2.checkParameter(th, "");
            Logger2.log("", decode(new char[]{}).intern(), "provisioning observer:", true);
            int i3 = toggle + 89;
            phase = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        } catch (Throwable th3) {
            throw th3;
        }
    }

    @Override
    public final void onNext(Result<VpnServiceInfoData> result) {
        try {
            int i = toggle + 105;
            phase = i % 128;
            Result<VpnServiceInfoData> result2 = i % 2 != 0 ? result : null;
            Preconditions2.checkParameter(result, "serviceInfo");
            // postValue hands the result to LiveData observers on the main thread, so onNext may
            // run on any scheduler's thread.
            VpnServiceController.resultDataOf(this.controller).postValue(result);
            if (result2 != null) {
                try {
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = toggle + 17;
            phase = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Package-private: only code in app.core can create an observer bound to a controller.
     */
    ProvisioningObserver(VpnServiceController vpnServiceController) {
        this.controller = vpnServiceController;
    }
}
