/*
 * Fetches provisioning results from the privacy repository and publishes them through the
 * inherited live data. Each execute disposes any still-active subscriber and creates a fresh
 * TokenResultSubscriber that writes into this request's live data. It then passes that subscriber
 * to fetchProvisioning. onCleared disposes the current subscriber, so late results stop reaching
 * the live data.
 */
package app.core;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import io.reactivex.observers.DisposableObserver;

public final class TokenRefresher2 extends RequestProcessor<Unit, ProvisioningResult> {
    private final PrivacyRepository privacy;
    private DisposableObserver<Result<ProvisioningResult>> subscriber;

    public TokenRefresher2(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    private final void resubscribe() {
        DisposableObserver<Result<ProvisioningResult>> observer2;
        DisposableObserver<Result<ProvisioningResult>> observer22 = this.subscriber;
        // The ternary yields 26 only for a non-null subscriber, so the test means non-null and not
        // yet disposed.
        if ((observer22 != null ? 26 : '#') != '#' && !observer22.isDisposed()) {
            observer2 = this.subscriber;
            if (observer2 != null) {
                observer2.dispose();
            }
        }
        // The field is always replaced, so only the newest subscriber can publish.
        this.subscriber = (DisposableObserver) new TokenResultSubscriber(this);
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        resubscribe();
        DisposableObserver<Result<ProvisioningResult>> observer22 = this.subscriber;
        // The same non-null test; it holds here because resubscribe has just assigned a new
        // subscriber.
        if ((observer22 != null ? 19 : 'S') != 'S') {
            this.privacy.fetchProvisioning(observer22);
        }
    }

    @Override
    public final void onCleared() {
        DisposableObserver<Result<ProvisioningResult>> observer2 = this.subscriber;
        // The subscriber is null until the first execute, so clearing before that does nothing.
        if (observer2 != null) {
            observer2.dispose();
        }
    }

    public static final /* synthetic */ MediatorLiveData getLiveData(TokenRefresher2 tokenRefresher2) {
        return tokenRefresher2.liveData;
    }
}
