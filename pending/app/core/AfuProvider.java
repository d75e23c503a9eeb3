package app.core;

/**
 * Returns a new TrackingProvider per call, wrapping the TelemetryReporter from the scope. The
 * second invoke argument is checked, nothing more.
 */
final class AfuProvider extends LambdaBase implements Function2 {
    public static final AfuProvider INSTANCE = new AfuProvider();

    AfuProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        return new TrackingProvider((TelemetryReporter) scopeReceiver.resolve(Reflection.kotlinClassOf(TelemetryReporter.class), actionAux, (Function0) null));
    }
}
