package app.core;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class TokenRefresher2 extends RequestProcessor<Unit, ProvisioningResult> {
    private final PrivacySource privacy;
    private Observer2<Result<ProvisioningResult>> subscriber;

    public TokenRefresher2(PrivacySource privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    private final void resubscribe() {
        Observer2<Result<ProvisioningResult>> observer2;
        Observer2<Result<ProvisioningResult>> observer22 = this.subscriber;
        if ((observer22 != null ? 26 : '#') != '#' && !observer22.isDisposed()) {
            observer2 = this.subscriber;
            if (observer2 != null) {
                observer2.dispose();
            }
        }
        this.subscriber = (Observer2) new TokenResultSubscriber(this);
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        resubscribe();
        Observer2<Result<ProvisioningResult>> observer22 = this.subscriber;
        if ((observer22 != null ? 19 : 'S') != 'S') {
            this.privacy.subscribe(observer22);
        }
    }

    @Override
    public final void onCleared() {
        Observer2<Result<ProvisioningResult>> observer2 = this.subscriber;
        if (observer2 != null) {
            observer2.dispose();
        }
    }

    public static final class TokenFetcher implements PairTarget.Supplier {
        private String authToken;
        private FirebaseInstanceId instanceId;
        private String scope;
        private String senderId;

        public TokenFetcher(FirebaseInstanceId firebaseInstanceId, String str, String str2, String str3) {
            this.instanceId = firebaseInstanceId;
            this.senderId = str;
            this.scope = str2;
            this.authToken = str3;
        }

        private TokenFetcher() {
        }

        @Override
        public final Task get() {
            FirebaseInstanceId firebaseInstanceId = this.instanceId;
            String str = this.senderId;
            String str2 = this.scope;
            String str3 = this.authToken;
            Registration.AppStore appStore = firebaseInstanceId.MediaBrowserCompat$SearchResultReceiver;
            Task<String> task2ContinueWith = appStore.fetchToken(str, str2, str3, new Bundle()).continueWith(ExecutorProvider.defaultExecutor(), new TrustedWifiViewModel.RegistrationTokenParser(appStore));
            String str4 = this.scope;
            String str5 = this.authToken;
            String str6 = this.senderId;
            return task2ContinueWith.continueWith(firebaseInstanceId.MediaBrowserCompat$CustomActionResultReceiver, new AuthTokenRequest.TokenSaver(firebaseInstanceId, str4, str5, str6));
        }
    }

    public static final /* synthetic */ MediatorLiveData getLiveData(TokenRefresher2 tokenRefresher2) {
        return tokenRefresher2.liveData;
    }
}
