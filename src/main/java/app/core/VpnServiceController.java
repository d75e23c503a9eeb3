/*
 * Keeps a ServiceStateSource subscription for service info results: execute and subscribe dispose
 * the current ProvisioningObserver, create a new one and register it with the source, so older
 * observers are disposed before the newest is added. Observers write into the controller's
 * resultData LiveData, which they reach through the static resultDataOf. onCleared disposes the
 * current observer before the superclass hook runs. decode is a key-based string helper whose
 * result is not kept.
 */
package app.core;

import android.content.Context;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import java.io.File;
import androidx.lifecycle.MediatorLiveData;
import com.android.volley.toolbox.HttpResponse;
import com.squareup.picasso.Downloader;
import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;
import okhttp3.OkHttpClient;

public final class VpnServiceController extends RequestProcessor{
    // Counters for the opaque branch predicates.
    private static int toggle = 1;
    private static long cipherKey;
    private static int phase = 0;
    private final ServiceStateSource provisioning;
    /**
     * Null until the first subscribe; afterwards replaced on each subscribe and disposed by
     * onCleared.
     */
    private DisposableObserver<Result<VpnServiceInfoData>> serviceInfoObserver;

    @Override
    public final void execute(Object obj) {
        Unit value = (Unit) obj;
        int i = toggle + 9;
        phase = i % 128;
        // Both branches call subscribe with the same value; only the counters differ.
        if ((i % 2 != 0 ? 'Y' : 'S') != 'S') {
            subscribe(value);
        } else {
            subscribe(value);
        }
        int i2 = toggle + 31;
        phase = i2 % 128;
        int i3 = i2 % 2;
    }

    public VpnServiceController(ServiceStateSource serviceStateSource) {
        Preconditions2.checkParameter(serviceStateSource, "provisioning");
        this.provisioning = serviceStateSource;
    }

    public final void subscribe(Unit value) {
        int i = toggle + 81;
        phase = i % 128;
        int i2 = i % 2;
        Preconditions2.checkParameter(value, "parameters");
        // The array is empty, so decode returns at its first check and nothing is decoded.
        decode(new char[]{}).intern();
        // Must run before registration: it disposes the previous observer and stores a new one, so
        // the field read next is the new, non-null observer.
        resetObserver();
        DisposableObserver<Result<VpnServiceInfoData>> observer2 = this.serviceInfoObserver;
        if ((observer2 != null ? 'S' : 'M') != 'M') {
            int i3 = toggle + 113;
            phase = i3 % 128;
            int i4 = i3 % 2;
            this.provisioning.addServiceInfoObserver(observer2);
        }
        int i5 = toggle + 55;
        phase = i5 % 128;
    }

    @Override
    public final void onCleared() {
        try {
            int i = phase + 45;
            toggle = i % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        DisposableObserver<Result<VpnServiceInfoData>> observer2 = this.serviceInfoObserver;
        // The character comparison is a null check; dispose is skipped when subscribe has never
        // run.
        if ((observer2 != null ? (char) 1 : '\f') == 1) {
            try {
                observer2.dispose();
            } catch (Exception e2) {
                throw e2;
            }
            int i3 = toggle + 123;
            phase = i3 % 128;
            int i4 = i3 % 2;
        }
        // Runs last, after the observer has been disposed and so stops receiving results.
        super.onCleared();
    }

    // Disposes a still active observer and installs a fresh one.
    private void resetObserver() {
        int i = phase + 11;
        toggle = i % 128;
        int i2 = i % 2;
        DisposableObserver<Result<VpnServiceInfoData>> observer2 = this.serviceInfoObserver;
        boolean disposed = false;
        // A null field leaves disposed false, and the second null check then skips dispose, so the
        // first call simply installs an observer; an observer that is already disposed is not
        // disposed again.
        if (observer2 != null) {
            int i3 = toggle + 19;
            phase = i3 % 128;
            int i4 = i3 % 2;
            disposed = observer2.isDisposed();
        }
        if (!disposed) {
            DisposableObserver<Result<VpnServiceInfoData>> observer22 = this.serviceInfoObserver;
            if (observer22 != null) {
                observer22.dispose();
            }
        }
        this.serviceInfoObserver = new ProvisioningObserver(this);
    }

    static void initKey() {
        cipherKey = -5436110587725850992L;
    }

    static {
        initKey();
        // phase starts at 0, so toggle becomes 5.
        int i = phase + 5;
        toggle = i % 128;
        int i2 = i % 2;
    }

    /**
     * Static accessor for the controller's resultData, used by ProvisioningObserver to post
     * results; the read inside the if is discarded, so both paths return the same field.
     */
    public static final MediatorLiveData resultDataOf(VpnServiceController vpnServiceController) {
        int i = phase + 25;
        toggle = i % 128;
        if (!(i % 2 != 0)) {
            MediatorLiveData<Result<VpnServiceInfoData>> liveValue = vpnServiceController.resultData;
        }
        MediatorLiveData<Result<VpnServiceInfoData>> liveValue2 = vpnServiceController.resultData;
        int i3 = toggle + 63;
        phase = i3 % 128;
        int i4 = i3 % 2;
        return liveValue2;
    }

    // Decodes an obfuscated string with the class key.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return "";
        }
        char[] decoded;
        int start;
        int i = toggle;
        int i2 = i + 79;
        phase = i2 % 128;
        if (!(i2 % 2 == 0)) {
            decoded = StringDecoder.transform(cipherKey, encoded);
            start = 2;
        } else {
            decoded = StringDecoder.transform(cipherKey, encoded);
            start = 4;
        }
        // The first four transformed chars are mixed into every later one through decoded[i3 % 4]
        // and are dropped from the output, so transform must return at least four chars; ten chars
        // give a six-char string. Counter parity decides whether the XOR starts at index 2 or 4.
        for (int i3 = start; i3 < decoded.length; i3++) {
            decoded[i3] = (char) (decoded[i3] ^ (decoded[i3 % 4] ^ ((i3 - 4) * cipherKey)));
        }
        String str2 = new String(decoded, 4, decoded.length - 4);
        int i4 = toggle + 41;
        phase = i4 % 128;
        return str2;
    }
}
