/*
 * Produces a TelemetryReporter on demand: the constructor keeps component callbacks, an ActionAux
 * and a parameters Producer, and each invoke call asks the rootScope reached through those
 * callbacks for a TelemetryReporter, passing the other two values along.
 */
package app.core;

import android.content.ComponentCallbacks;

public final class ViewModelInitializer extends LambdaBase implements Producer {
    private ComponentCallbacks callbacks;
    private ActionAux actionAux;
    private Producer parameters;

    @Override
    public final Object invoke() {
        // The callbacks pick which rootScope is asked, and actionAux and parameters go straight
        // into its get call next to the TelemetryReporter Kotlin class.
        return androidx.appcompat.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.callbacks).rootScope.get(TypeRegistry.kotlinClass(TelemetryReporter.class), this.actionAux, this.parameters);
    }

    public ViewModelInitializer(ComponentCallbacks componentCallbacks, ActionAux actionAux, Producer parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.actionAux = actionAux;
        this.parameters = parameters;
    }
}
