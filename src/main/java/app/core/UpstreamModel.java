package app.core;

/**
 * What the app tells the upstream analytics library about itself: the application block
 * (CollectApplicationInfoCallable) and the OS account block (CollectOsAccountInfoCallable).
 */
public final class UpstreamModel {
    private UpstreamModel() {
    }

    public static final class AppInfo {
        public String source;
        public String tenantId;
        public String language;
        public String brandKey;
        public String baseTenantId;

        public AppInfo() {
        }

        public AppInfo(final AppInfo other) {
            this.source = other.source;
            this.tenantId = other.tenantId;
            this.language = other.language;
            this.brandKey = other.brandKey;
            this.baseTenantId = other.baseTenantId;
        }
    }

    public static final class AccountRequest {
        private AccountRequest() {
        }

        public static final class OptionsBuilder {
            public String analyticsId;

            public OptionsBuilder() {
            }

            public OptionsBuilder(final OptionsBuilder other) {
                this.analyticsId = other.analyticsId;
            }
        }
    }
}
