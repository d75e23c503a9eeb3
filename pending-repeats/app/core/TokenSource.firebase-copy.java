// nested class moved unchanged out of pending/app/core/TokenSource.java (copy of a FirebaseInstanceId internal; see notes/repeats.md)
    public static final class TokenFetcher implements Continuation {
        private FirebaseInstanceId instanceId;
        private String senderId;
        private String scope;

        private TokenFetcher() {
        }

        public TokenFetcher(FirebaseInstanceId instanceId, String senderId, String scope) {
            this.instanceId = instanceId;
            this.senderId = senderId;
            this.scope = scope;
        }

        @Override
        public final Object execute(Task task) {
            FirebaseInstanceId instanceId = this.instanceId;
            String senderId = this.senderId;
            String scope = this.scope;
            String localId = instanceId.write();
            Registration2 registration2 = FirebaseInstanceId.read;
            FirebaseApp firebaseApp = instanceId.write;
            boolean deleted = firebaseApp.write.get();
            int needsFetch = 1;
            if (!!deleted) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
            Registration2.TokenResult cached = registration2.getCachedToken("[DEFAULT]".equals(firebaseApp.MediaBrowserCompat$ItemReceiver) ? "" : instanceId.write.write(), senderId, scope);
            if (cached != null) {
                String storedId = instanceId.IconCompatParcelizer.write();
                if ((System.currentTimeMillis() <= cached.timestamp + Registration2.TokenResult.TOKEN_VALIDITY && storedId.equals(cached.instanceId) ? 0 : 1) == 0) {
                    needsFetch = 0;
                }
            }
            if (needsFetch == 0) {
                PrivacyStatusViewModel.TokenPair pair = new PrivacyStatusViewModel.TokenPair(localId, cached.token);
                ResultHolder2 holder = new ResultHolder2<>();
                holder.setValue(pair);
                return holder;
            }
            return instanceId.RemoteActionCompatParcelizer.fetch(senderId, scope, new TokenRefresher2.TokenFetcher(instanceId, localId, senderId, scope));
        }
    }
