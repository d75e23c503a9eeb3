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

final class ClientFactory extends Lambda implements Function0 {
    final ApiHelper apiHelper;

    @Override
    public final Object invoke() {
        HttpClient.Builder interceptorBuilder = new HttpClient.Builder();
        Interceptor interceptor = (Interceptor) new AuthInterceptor(this);
        Checks.checkNotNull(interceptor, "interceptor");
        interceptorBuilder.interceptors.add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Checks.checkNotNull(unit, "unit");
        interceptorBuilder.check = Timeouts.checkDuration("timeout", 20L, unit);
        OkHttpClient httpClient = new OkHttpClient(interceptorBuilder);

        RealApiClient.Builder builder2 = new RealApiClient.Builder();
        String serverUrl = ApiHelper.serverUrl(apiHelper);
        if (serverUrl == null) {
            throw new NullPointerException("serverUrl == null");
        }
        builder2.serverUrl = HttpUrl.parse(serverUrl);
        ErrorHandler errorHandler = LoggingErrorHandler.INSTANCE;
        builder2.errorHandler = errorHandler == null ? Absent.absent() : new Present<>(errorHandler);

        builder2.cache = (DiskCache.Factory) httpClient;

        if (builder2.serverUrl == null) {
            throw new NullPointerException("serverUrl is null");
        }
        com.telteno.browser.R.LoggerWrapper aux = new com.telteno.browser.R.LoggerWrapper(builder2.errorHandler);
        DiskCache.Factory cache = builder2.cache;
        if (cache == null) {
            cache = new OkHttpClient();
        }
        Caching.ActionAux actionAux = builder2.actionAux;
        if (actionAux != null) {
            Interceptor interceptor2 = actionAux.interceptor();
            if (cache instanceof OkHttpClient) {
                boolean alreadyHas = false;
                Iterator<Interceptor> it = ((OkHttpClient) cache).interceptors.iterator();
                while (it.hasNext()) {
                    if (it.next().getClass().equals(interceptor2.getClass())) {
                        alreadyHas = true;
                        break;
                    }
                }
                if (!alreadyHas) {
                    HttpClient.Builder b2 = new HttpClient.Builder((OkHttpClient) cache);
                    Checks.checkNotNull(interceptor2, "interceptor");
                    b2.networkInterceptors.add(interceptor2);
                    cache = new OkHttpClient(b2);
                }
            }
        }
        Executor executor = builder2.executor;
        if (executor == null) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), new DispatcherThreadFactory());
        }
        ConfigHolder config = new ConfigHolder(builder2.config);
        Transport transport = builder2.transport;
        Optional<NormalizedCacheFactory> signerSource = builder2.signerSource;
        Optional<Credentials> credentialsSource = builder2.credentialsSource;
        if (signerSource.isPresent()) {
            if (credentialsSource.isPresent()) {
                Signer signer = signerSource.get().create(new com.telteno.browser.R.SignerOptions());
                transport = new HttpTransport(signer, credentialsSource.get(), config, executor, aux);
            }
        }
        Optional<Subscription.Listener> listenerSource = builder2.listenerSource;
        if (listenerSource.isPresent()) {
            new Pusher(config, listenerSource.get(), builder2.token, executor, new PusherCallback());
        }
        return new ApolloClient(builder2.serverUrl, cache, builder2.actionAux, transport, config, executor,
                builder2.defaultPolicy, builder2.defaultFetcher, builder2.defaultHeaders, aux,
                builder2.apiHelper, false, false, false);
    }

    ClientFactory(final ApiHelper apiHelper) {
        super(0);
        this.apiHelper = apiHelper;
    }
}
