/*
 * Drives privacy sublicense provisioning from two live data streams. execute registers both
 * observers on the result MediatorLiveData, and nothing in this class sets result's value, so
 * result only keeps the sources observed while it is active. When group data shows the VPN feature
 * and privacy is enabled but not yet provisioned, a sublicense is requested. When a sublicense
 * arrives with a nonempty shared secret and privacy is still unprovisioned, the secret is stored
 * and the use case is invoked.
 */
package app.core;

import android.content.Context;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import com.telteno.ucf.interfaces.frea.FreaGroupData;
import androidx.lifecycle.Observer;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import kotlin.Unit;

public final class SubscriptionController extends RequestProcessor<Unit, Unit> {

    private final FreaGroupController freaController;
    private final SublicenseSource sublicenseSource;
    private final PrivacyRepository privacySource;
    private final SubLicenseReceivedUseCase licenseUseCase;

    // Requests a sublicense when the subscription has the VPN feature and privacy is not provisioned yet
    private final Observer<FreaGroupData> freaDataObserver = new Observer<FreaGroupData>() {
        @Override
        public void onChanged(FreaGroupData data) {
            // Null group data is ignored, and isEnabled is only consulted once the subscription
            // includes the VPN feature.
            if (data != null) {
                if (data.getSecuritySubscription().getVpnFeature() && getPrivacySource(SubscriptionController.this).isEnabled()) {
                    // Once privacy is provisioned, later group data updates no longer request a
                    // sublicense.
                    if (!getPrivacySource(SubscriptionController.this).isProvisioned()) {
                        getSublicenseSource(SubscriptionController.this).requestSublicense();
                    }
                }
            }
        }
    };

    // Stores the received shared secret and notifies the use case
    private final Observer<ProvisionSublicense> sublicenseObserver = new Observer<ProvisionSublicense>() {
        @Override
        public void onChanged(ProvisionSublicense provisionSublicense) {
            if (provisionSublicense != null) {
                CharSequence shared_secret_privacy = provisionSublicense.getShared_secret_privacy();
                // A missing or empty secret ends the handling here, so the use case is never
                // invoked without a stored secret.
                if (shared_secret_privacy == null || shared_secret_privacy.length() == 0) {
                    return;
                }
                // An already provisioned privacy state keeps its secret, and the incoming
                // sublicense is dropped.
                if (getPrivacySource(SubscriptionController.this).isProvisioned()) {
                    return;
                }
                getPrivacySource(SubscriptionController.this).setSharedSecret(provisionSublicense.getShared_secret_privacy());
                // This runs only after setSharedSecret, so the use case sees the secret already
                // stored.
                getLicenseUseCase(SubscriptionController.this).invoke(Unit.INSTANCE);
            }
        }
    };

    @Override
    public final void execute(Unit unit) {
        Preconditions2.checkNotNull((Object) unit, "parameters");
        // Both sources feed the same result, and each update reaches only its own observer.
        this.result.addSource(this.freaController.groupData(), this.freaDataObserver);
        this.result.addSource(this.sublicenseSource.getSublicense(), this.sublicenseObserver);
    }

    public SubscriptionController(FreaGroupController freaGroupController, SublicenseSource sublicenseSource2, PrivacyRepository privacySource2, SubLicenseReceivedUseCase subLicenseReceivedUseCase) {
        Preconditions2.checkNotNull((Object) freaGroupController, "frea");
        Preconditions2.checkNotNull((Object) sublicenseSource2, "avenue");
        Preconditions2.checkNotNull((Object) privacySource2, "privacy");
        Preconditions2.checkNotNull((Object) subLicenseReceivedUseCase, "handlePrivacyUnlockedUseCase");
        this.freaController = freaGroupController;
        this.sublicenseSource = sublicenseSource2;
        this.privacySource = privacySource2;
        this.licenseUseCase = subLicenseReceivedUseCase;
    }

    /**
     * These static accessors let the anonymous observers above reach the private fields.
     */
    public static final SublicenseSource getSublicenseSource(SubscriptionController controller) {
        return controller.sublicenseSource;
    }

    public static final SubLicenseReceivedUseCase getLicenseUseCase(SubscriptionController controller) {
        return controller.licenseUseCase;
    }

    public static final PrivacyRepository getPrivacySource(SubscriptionController controller) {
        return controller.privacySource;
    }
}
