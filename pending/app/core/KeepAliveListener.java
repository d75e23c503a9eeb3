package app.core;

import io.reactivex.functions.Consumer;

/** Moved unchanged out of KeepAliveUseCase (Firebase instance-id token sync consumer copy; nobody uses it). */
public final class KeepAliveListener implements Consumer {
        private TokenRequest tokenRequest;

        private KeepAliveListener() {
        }

        public KeepAliveListener(TokenRequest tokenRequest) {
            this.tokenRequest = tokenRequest;
        }

        @Override
        public final void accept(Object obj) {
            TokenRequest tokenRequest = this.tokenRequest;
            TokenFactory tokenFactory = (TokenFactory) obj;
            if (tokenRequest.dataCollectionConfig.isDataCollectionEnabled()
                    && tokenFactory.store.nextOperation() != null
                    && !tokenFactory.isSyncScheduled()) {
                tokenFactory.syncWithDelay(0L);
            }
        }
}
