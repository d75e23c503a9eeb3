/*
 * Provider that assembles a FakeSplitInstallManager from eight dependencies each time get() is
 * called. The context, extractor host, app-reset loader, session store and task helper are fetched
 * at once. The extractor and both executors are passed as Lazy handles, so each is created only
 * when first used.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SplitInstallServiceFactory implements Provider {
	private final Provider<Context> contextProvider;
	private final Provider<Extraction.ExtractorHost> extractorHostProvider;
	private final Provider<AppResetTask.Loader> appResetLoaderProvider;
	private final Provider<Extractor> extractorProvider;
	private final Provider<SessionStore> sessionStoreProvider;
	private final Provider<TaskHelper> taskHelperProvider;
	private final Provider<Executor> executorProvider;
	private final Provider<Executor> backgroundExecutorProvider;

	public SplitInstallServiceFactory(Provider<Context> contextProvider, Provider<Extraction.ExtractorHost> extractorHostProvider,
			Provider<AppResetTask.Loader> appResetLoaderProvider, Provider<Extractor> extractorProvider,
			Provider<SessionStore> sessionStoreProvider, Provider<TaskHelper> taskHelperProvider,
			Provider<Executor> executorProvider, Provider<Executor> backgroundExecutorProvider) {
		this.contextProvider = contextProvider;
		this.extractorHostProvider = extractorHostProvider;
		this.appResetLoaderProvider = appResetLoaderProvider;
		this.extractorProvider = extractorProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.taskHelperProvider = taskHelperProvider;
		this.executorProvider = executorProvider;
		this.backgroundExecutorProvider = backgroundExecutorProvider;
	}

	@Override
	public final Object get() {
		// The same context lookup as the session factory: the provider must be a
		// ContextModuleFactory, and a null context is rejected with the Dagger non-null message.
		Context context = ((ContextModuleFactory) contextProvider).module.context;
		if (context == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		Extraction.ExtractorHost extractorHost = extractorHostProvider.get();
		AppResetTask.Loader appLoader = appResetLoaderProvider.get();
		// A provider that is already Lazy is reused as it is. Otherwise DoubleCheck wraps it, so
		// the first get() creates the extractor and later calls return that same object.
		Lazy extractorSupplier = extractorProvider instanceof Lazy ? (Lazy) extractorProvider
				: new DoubleCheck<>(extractorProvider);
		SessionStore sessionStore = sessionStoreProvider.get();
		TaskHelper taskHelper = taskHelperProvider.get();
		// Each executor gets its own wrapper, and a new wrapper is made on every get() call, so
		// caching holds per manager and not across managers.
		Lazy executor = executorProvider instanceof Lazy ? (Lazy) executorProvider
				: new DoubleCheck<>(executorProvider);
		Lazy backgroundExecutor = backgroundExecutorProvider instanceof Lazy ? (Lazy) backgroundExecutorProvider
				: new DoubleCheck<>(backgroundExecutorProvider);

		return new FakeSplitInstallManager(context, extractorHost, appLoader, extractorSupplier, sessionStore,
				taskHelper, executor, backgroundExecutor);
	}
}
