/*
 * Lazy initializer that resolves a UserAgentBuilder from the root scope of the Koin container
 * reached through the given component callbacks. It passes along the optional qualifier and
 * parameter supplier. WebViewFragment wraps it in a Kotlin Lazy, so invoke runs at most once per
 * fragment.
 */
package app.core;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class WebViewModelInitializer extends Lambda implements Function0 {
    private ComponentCallbacks callbacks;
    private Qualifier qualifier;
    private Function0 parameters;

    /**
     * The return type is Object because Function0 is used raw, so callers cast the result to
     * UserAgentBuilder.
     */
    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(UserAgentBuilder.class), qualifier, parameters);
    }

    public WebViewModelInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
