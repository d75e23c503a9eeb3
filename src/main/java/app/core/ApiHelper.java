package app.core;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Connection data of the family (FREA) GraphQL service: its server URL, the CCR session whose
 * access token goes out as the bearer token (AuthInterceptor), the user agent, and the Apollo client
 * built from them on first use (ClientFactory).
 */
public final class ApiHelper {
    private final String serverUrl;
    private final UserAgentBuilder userAgentBuilder;
    private final Provider<Session> session;
    private final Lazy<ApolloClient> client;

    public ApiHelper(String serverUrl, final SettingsController ccr, UserAgentBuilder userAgentBuilder) {
        Preconditions2.checkNotNullParameter(serverUrl, "serverUrl");
        Preconditions2.checkNotNullParameter(ccr, "ccr");
        Preconditions2.checkNotNullParameter(userAgentBuilder, "userAgentBuilder");
        this.serverUrl = serverUrl;
        this.userAgentBuilder = userAgentBuilder;
        final Session ccrSession = new Session(ccr);
        this.session = new Provider<Session>() {
            @Override
            public Session get() {
                return ccrSession;
            }
        };
        this.client = LazyKt.lazy(new ClientFactory(this));
    }

    /** The Apollo client of the family service (built on the first call). */
    public final ApolloClient getClient() {
        return this.client.getValue();
    }

    static String serverUrl(ApiHelper apiHelper) {
        return apiHelper.serverUrl;
    }

    static Provider<Session> session(ApiHelper apiHelper) {
        return apiHelper.session;
    }

    static UserAgentBuilder userAgent(ApiHelper apiHelper) {
        return apiHelper.userAgentBuilder;
    }

    /** The CCR session: its access token is the family service's bearer token. */
    static final class Session {
        private final SettingsController ccr;

        Session(SettingsController ccr) {
            this.ccr = ccr;
        }

        String token() {
            return this.ccr.getStatusSource().getAccessToken();
        }

        void refresh() {
            this.ccr.getStatusSource().refreshToken();
        }
    }
}
