package app.core;

import android.content.Context;
import android.os.Build;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import java.util.concurrent.Executor;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class PreInitComponent implements AssetPackExtractionCallback {
        private Provider<Context> contextProvider;
        private Provider<EventStore.Impl> eventWriter2Provider;
        private Provider<LocalEventStore.Impl> localEventStoreProvider;
        private Provider<DebugSettings.Impl> localSettingsSETException2Provider;
        private Provider<ConfigSource> configSourceProvider;
        private Provider<Executor> networkServiceExecutorProvider;
        private Provider<String> contextStringProvider;
        private Provider<ChunkDispatcher.Impl> userIdProvider;
        private AppModule appModule;
        private Provider<Http.Impl> httpProvider;
        private Provider<RequestCallback> userIdProviderProvider;
        private Provider<Https2.ContentSecurityPolicyHeader> providerSubscriptionRouterProvider;
        private Provider<ContentJSONCallback> contentJsonCallbackProvider;
        private Provider<Cache.Impl> profileResponseLoggerProvider;
        private Provider<Utils.Logger> eventSerializerProvider;
        private Provider<HttpResponseLogger.Impl> httpResponseLoggerProvider;
        private Provider<HttpsResponseLogger.Impl> httpsResponseLoggerProvider;
        private Provider<SessionStore2> userIdLoaderProvider;
        private Provider<BitmapSerializer.Impl> bitmapSerializerProvider;

        private PreInitComponent() {
        }

        public PreInitComponent(AppModule appModule) {
            this.appModule = appModule;
            ContextModule contextModule = new ContextModule(appModule);
            this.contextProvider = contextModule;
            SettingsDatasource configListenerProvider = new SettingsDatasource(contextModule);
            this.userIdProvider = new DoubleCheck<>(configListenerProvider);
            ConfigModule configModule = new ConfigModule(contextProvider, userIdProvider);
            this.profileResponseLoggerProvider = new DoubleCheck<>(configModule);
            Provider sessionStore2Provider = androidx.appcompat.R.d.RatingCompat;
            Provider userIdLoaderProvider = sessionStore2Provider instanceof DoubleCheck ? sessionStore2Provider : new DoubleCheck<>(sessionStore2Provider);
            this.userIdLoaderProvider = userIdLoaderProvider;
            HttpClientModule httpClientModule = new HttpClientModule(contextProvider, userIdLoaderProvider);
            this.httpProvider = new DoubleCheck<>(httpClientModule);
            ContextStringModule contextStringModule = new ContextStringModule(contextProvider);
            this.contextStringProvider = new DoubleCheck<>(contextStringModule);
            DelegateFactory<RequestCallback> chunkDispatcherWrapper = new DelegateFactory<>();
            this.userIdProviderProvider = chunkDispatcherWrapper;
            Provider zebraRequestUrlHelperProvider = androidx.appcompat.resources.R.aux.RemoteActionCompatParcelizer;
            Provider executorProvider = zebraRequestUrlHelperProvider instanceof DoubleCheck ? zebraRequestUrlHelperProvider : new DoubleCheck<>(zebraRequestUrlHelperProvider);
            this.networkServiceExecutorProvider = executorProvider;
            DiscoServiceAsyncImplStaticModule discoServiceAsyncImplStaticModule = new DiscoServiceAsyncImplStaticModule(profileResponseLoggerProvider, userIdProviderProvider, userIdLoaderProvider, executorProvider);
            this.providerSubscriptionRouterProvider = new DoubleCheck<>(discoServiceAsyncImplStaticModule);
            DelegateFactory<ContentJSONCallback> chunkDispatcherHolder = new DelegateFactory<>();
            this.contentJsonCallbackProvider = chunkDispatcherHolder;
            ServiceHostConfigModule serviceHostConfigModule = new ServiceHostConfigModule(profileResponseLoggerProvider, userIdProviderProvider, chunkDispatcherHolder, userIdLoaderProvider);
            this.eventSerializerProvider = new DoubleCheck<>(serviceHostConfigModule);
            EventStoreModule eventStoreModule = new EventStoreModule(profileResponseLoggerProvider);
            this.eventWriter2Provider = new DoubleCheck<>(eventStoreModule);
            DebugModule debugModule = new DebugModule(profileResponseLoggerProvider);
            this.localSettingsSETException2Provider = new DoubleCheck<>(debugModule);
            AndroidModule androidModule = new AndroidModule(profileResponseLoggerProvider, userIdProviderProvider, providerSubscriptionRouterProvider, networkServiceExecutorProvider, userIdLoaderProvider);
            this.httpResponseLoggerProvider = new DoubleCheck<>(androidModule);
            PostDataModule postDataModule = new PostDataModule(profileResponseLoggerProvider, userIdProviderProvider);
            this.httpsResponseLoggerProvider = new DoubleCheck<>(postDataModule);
            LoggerAdapterOpenOptions loggerAdapterDefaultModule = new LoggerAdapterOpenOptions(chunkDispatcherWrapper);
            DoubleCheck animalRequestUrlHelperProvider = new DoubleCheck<>(loggerAdapterDefaultModule);
            SettingsSharedPreferenceModule settingsSharedPreferenceModule = new SettingsSharedPreferenceModule(providerSubscriptionRouterProvider, profileResponseLoggerProvider, animalRequestUrlHelperProvider);
            DoubleCheck settingsSharedPreferenceProvider = new DoubleCheck<>(settingsSharedPreferenceModule);
            LocalSettingsSE localSettingsSE = new LocalSettingsSE(providerSubscriptionRouterProvider, userIdProviderProvider, eventSerializerProvider, eventWriter2Provider, localSettingsSETException2Provider, httpResponseLoggerProvider, httpsResponseLoggerProvider, settingsSharedPreferenceProvider);
            this.localEventStoreProvider = new DoubleCheck<>(localSettingsSE);
            Provider configSourceProvider = app.core.R.c.read;
            this.configSourceProvider = configSourceProvider instanceof DoubleCheck ? configSourceProvider : new DoubleCheck<>(configSourceProvider);
            BuildRequestAttribute buildRequestAttribute = RequestAttributes.defaultAttribute;
            Provider mapApiProvider = (Object) buildRequestAttribute instanceof DoubleCheck ? buildRequestAttribute : new DoubleCheck<>(buildRequestAttribute);
            HostNavigatorFactory hostNavigatorFactoryModule = new HostNavigatorFactory(contextProvider, providerSubscriptionRouterProvider, localEventStoreProvider, userIdProviderProvider, userIdLoaderProvider, this.configSourceProvider, networkServiceExecutorProvider, mapApiProvider);
            DoubleCheck hostNavigatorProviderProvider = new DoubleCheck<>(hostNavigatorFactoryModule);
            // A delegate may be set only once.
            DelegateFactory chunkDispatcherHolder3 = (DelegateFactory) (this.contentJsonCallbackProvider);
            if (chunkDispatcherHolder3.telegram != null)
                throw new IllegalStateException();
            chunkDispatcherHolder3.telegram = hostNavigatorProviderProvider;
            BuildResponseWrapperFactory buildResponseWrapperFactoryModule = new BuildResponseWrapperFactory(contextStringProvider, contentJsonCallbackProvider, userIdLoaderProvider, contextProvider, userIdProvider, networkServiceExecutorProvider);
            DoubleCheck configPutRequestProvider = new DoubleCheck<>(buildResponseWrapperFactoryModule);
            RequestCallbackModule requestCallbackModule = new RequestCallbackModule(contextProvider, httpProvider, configPutRequestProvider);
            DoubleCheck requestCallbackProvider = new DoubleCheck<>(requestCallbackModule);
            DelegateFactory chunkDispatcherHolder2 = (DelegateFactory) (this.userIdProviderProvider);
            if (chunkDispatcherHolder2.telegram != null)
                throw new IllegalStateException();
            chunkDispatcherHolder2.telegram = requestCallbackProvider;
            AdBlockHelper adBlockHelperModule = new AdBlockHelper(contextProvider);
            DoubleCheck pushPreferenceHelperProvider = new DoubleCheck<>(adBlockHelperModule);
            UploadResourceMaodService uploadResourceMaodServiceModule = new UploadResourceMaodService(profileResponseLoggerProvider, userIdProviderProvider, contentJsonCallbackProvider, pushPreferenceHelperProvider, providerSubscriptionRouterProvider, userIdLoaderProvider, this.configSourceProvider, networkServiceExecutorProvider);
            this.bitmapSerializerProvider = new DoubleCheck<>(uploadResourceMaodServiceModule);
            ExtractionModule extractionModule = new ExtractionModule(bitmapSerializerProvider, contextProvider);
            new DoubleCheck<>(extractionModule);
        }

        @Override
        public final void inject(AssetPackExtractionService service) {
            Context context = appModule.contextProvider;
            if (context == null)
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            service.MediaBrowserCompat$CustomActionResultReceiver = context;
            service.read = bitmapSerializerProvider.get();
            service.write = profileResponseLoggerProvider.get();
        }
    }
