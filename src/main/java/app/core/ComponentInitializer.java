/*
 * Looks up a TelemetryReporter in the Koin container reached through an Android
 * ComponentCallbacks, wrapped as a zero-argument function so that a lazy holder can put off the
 * lookup until its first use. The receiver, qualifier and parameters are stored at construction
 * and passed unchanged to the lookup on each invoke.
 */
package app.core;

import android.content.ComponentCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class ComponentInitializer extends Lambda implements Function0 {
    private ComponentCallbacks receiver;
    private Qualifier qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.receiver;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters);
    }

    public ComponentInitializer(ComponentCallbacks receiver, Qualifier qualifier, Function0 parameters) {
        // The arity 0 passed to Lambda matches Function0, because invoke takes no arguments.
        super(0);
        this.receiver = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
