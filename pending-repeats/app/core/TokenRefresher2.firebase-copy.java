// nested class moved unchanged out of pending/app/core/TokenRefresher2.java (copy of a FirebaseInstanceId internal; see notes/repeats.md)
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
