/*
 * Provider that builds a ServiceBridge.SessionContext from the application context and a
 * SessionStore, fetching both again on every get() call.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class SessionManagerFactory implements Provider {
	private final Provider<Context> contextProvider;
	private final Provider<SessionStore> sessionStoreProvider;

	public SessionManagerFactory(Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider) {
		this.contextProvider = contextProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	@Override
	public final Object get() {
		// Reading the static field triggers SessionContext's class initialization.
		Object logTag = ServiceBridge.SessionContext.logTag;
		// The context provider is cast to ContextModuleFactory and its module's context is read
		// directly, so any other Provider type throws ClassCastException. A null context fails
		// with the Dagger non-null message.
		Context context = ((ContextModuleFactory) contextProvider).module.context;
		if (context == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		SessionStore sessionStore = sessionStoreProvider.get();

		return new ServiceBridge.SessionContext(context, sessionStore);
	}
}
