package app.core;

import android.content.ComponentCallbacks;

/**
 * Deferred factory that resolves TelemetryReporter from the receiver's root scope. It runs only
 * when its lazy holder is first read.
 */
public final class ComponentInitializer extends Lambda implements Function0 {
    private ComponentCallbacks receiver;
    private ActionAux qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.receiver;
        ActionAux qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return androidx.appcompat.R.InjectionSupport.getKoin(callbacks).rootScope.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters);
    }

    public ComponentInitializer(ComponentCallbacks receiver, ActionAux qualifier, Function0 parameters) {
        super(0);
        this.receiver = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
