package app.core;

import com.google.firebase.iid.FirebaseInstanceId;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// copy of FirebaseInstanceId's token refresh runnable (was TokenRefreshUseCase.TokenRefreshTask)
public final class TokenRefreshTask implements Runnable {
    private TokenRequest tokenRequest;
    private FirebaseInstanceId firebaseInstanceId;

    private TokenRefreshTask() {
    }

    public TokenRefreshTask(TokenRequest tokenRequest, FirebaseInstanceId firebaseInstanceId) {
        this.tokenRequest = tokenRequest;
        this.firebaseInstanceId = firebaseInstanceId;
    }

    @Override
    public final void run() {
        TokenRequest tokenRequest = this.tokenRequest;
        FirebaseInstanceId firebaseInstanceId = this.firebaseInstanceId;
        if (tokenRequest.dataCollectionConfig.isDataCollectionEnabled()) {
            firebaseInstanceId.MediaBrowserCompat$SearchResultReceiver();
        }
    }
}
