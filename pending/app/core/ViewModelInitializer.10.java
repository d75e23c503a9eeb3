package app.core;

import android.content.ComponentCallbacks;

/**
 * Lazily resolves a TelemetryReporter from the root scope reached through the callbacks. The
 * qualifier and parameters are passed through unchanged, and the fragment gives null for both.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    private ComponentCallbacks callbacks;
    private Hooks.ActionAux actionAux;
    private Function0 factory;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Hooks.ActionAux qualifier = this.actionAux;
        Function0 parameters = this.factory;
        return androidx.appcompat.R.If.MediaBrowserCompat$CustomActionResultReceiver(callbacks).rootScope
                .get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters);
    }


    public ViewModelInitializer(ComponentCallbacks callbacks, Hooks.ActionAux actionAux, Function0 factory) {
        super(0);
        this.callbacks = callbacks;
        this.actionAux = actionAux;
        this.factory = factory;
    }

}
