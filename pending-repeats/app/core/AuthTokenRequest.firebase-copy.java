// nested class moved unchanged out of pending/app/core/AuthTokenRequest.java (copy of a FirebaseInstanceId internal; see notes/repeats.md)
    public static final class TokenSaver implements SuccessContinuation<String, Task<PrivacyStatusViewModel.TokenPair>> {
        private FirebaseInstanceId instanceId;
        private String authToken;
        private String senderId;
        private String scope;

        public TokenSaver(FirebaseInstanceId firebaseInstanceId, String str, String str2, String str3) {
            this.instanceId = firebaseInstanceId;
            this.senderId = str;
            this.scope = str2;
            this.authToken = str3;
        }

        private TokenSaver() {
        }

        @Override
        public final Task<PrivacyStatusViewModel.TokenPair> map(String str) {
            FirebaseInstanceId firebaseInstanceId = this.instanceId;
            String str2 = this.senderId;
            String str3 = this.scope;
            String str4 = this.authToken;
            Registration2 registration2 = FirebaseInstanceId.read;
            FirebaseApp firebaseApp = firebaseInstanceId.write;
            if (firebaseApp.write.get()) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
            String appKey = "[DEFAULT]".equals(firebaseApp.MediaBrowserCompat$ItemReceiver) ? "" : firebaseInstanceId.write.write();
            String metadata = firebaseInstanceId.IconCompatParcelizer.write();
            synchronized (registration2) {
                String strCreate = Registration2.TokenResult.create(str, metadata, System.currentTimeMillis());
                if (strCreate != null) {
                    SharedPreferences.Editor editorEdit = registration2.preferences.edit();
                    editorEdit.putString(Registration2.preferenceKey(appKey, str2, str3), strCreate);
                    editorEdit.commit();
                }
            }
            ResultHolder2 resultHolder2 = new ResultHolder2();
            resultHolder2.setValue(new PrivacyStatusViewModel.TokenPair(str4, str));
            return resultHolder2;
        }
    }
