package app.core;

import android.content.ComponentCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves a TelemetryReporter from the root scope reached through the callbacks. The
 * qualifier and parameters are passed through unchanged, and the fragment gives null for both.
 */
public final class TelemetryReporterInitializer extends Lambda implements Function0 {
    private ComponentCallbacks callbacks;
    private Qualifier actionAux;
    private Function0 factory;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.actionAux;
        Function0 parameters = this.factory;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters);
    }


    public TelemetryReporterInitializer(ComponentCallbacks callbacks, Qualifier actionAux, Function0 factory) {
        super(0);
        this.callbacks = callbacks;
        this.actionAux = actionAux;
        this.factory = factory;
    }

}
