/*
 * Builds the Apollo GraphQL client when invoked as a no-argument Kotlin function. invoke first
 * assembles an OkHttpClient that runs AuthInterceptor on every call and has a 20-second call
 * timeout. It then points an ApolloClient at the server URL taken from ApiHelper, with
 * LoggingErrorHandler as its logger.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;

/**
 * Extends Lambda with arity 0, set by super(0), so Kotlin code can call it as a () -> Any function
 * that returns a new client on each invocation.
 */
final class ClientFactory extends Lambda implements Function0 {
    final ApiHelper apiHelper;

    @Override
    public final Object invoke() {
        OkHttpClient.Builder interceptorBuilder = new OkHttpClient.Builder();
        // Passes this factory so the interceptor can read apiHelper on every request.
        Interceptor interceptor = (Interceptor) new AuthInterceptor(this);
        Checks.checkNotNull(interceptor, "interceptor");
        interceptorBuilder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Checks.checkNotNull(unit, "unit");
        // callTimeout limits the whole call, from start to finish, to 20 seconds.
        interceptorBuilder.callTimeout(20L, unit);
        OkHttpClient httpClient = interceptorBuilder.build();

        ApolloClient.Builder builder2 = ApolloClient.builder();
        String serverUrl = ApiHelper.serverUrl(apiHelper);
        // A missing URL fails here with an explicit message, before HttpUrl.parse is reached.
        if (serverUrl == null) {
            throw new NullPointerException("serverUrl == null");
        }
        builder2.serverUrl(HttpUrl.parse(serverUrl));
        builder2.logger(LoggingErrorHandler.INSTANCE);
        builder2.okHttpClient(httpClient);
        return builder2.build();
    }

    ClientFactory(final ApiHelper apiHelper) {
        super(0);
        this.apiHelper = apiHelper;
    }
}
