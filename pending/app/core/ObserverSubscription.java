package app.core;


/** Moved unchanged out of ObservedStateController (an unused subscription-state holder copy). */
public final class ObserverSubscription implements SubscriptionState {
        public long id;
        public AppConfig.Settings settings;
        private PrivacyResultBuilder.ParamsHolder params;
        private PrivacyStateChecker.BoolHolder flag;

        private ObserverSubscription() {
        }

        public ObserverSubscription(long id, AppConfig.Settings settings, PrivacyResultBuilder.ParamsHolder params,
                PrivacyStateChecker.BoolHolder flag) {
            this.id = id;
            this.settings = settings;
            this.params = params;
            this.flag = flag;
        }

        @Override
        public final PrivacyStateChecker.BoolHolder getFlag() {
            return this.flag;
        }

        @Override
        public final PrivacyResultBuilder.ParamsHolder getParams() {
            return this.params;
        }
}
