package app.core;

/**
 * Builds a new TrackingUseCase on each call, around the TelemetryReporter resolved from the scope.
 * The second invoke argument is checked but not used.
 */
final class AgxProvider extends LambdaBase implements Function2 {
    public static final AgxProvider INSTANCE = new AgxProvider();

    AgxProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        return new TrackingUseCase((TelemetryReporter) scopeReceiver.resolve(Reflection.kotlinClassOf(TelemetryReporter.class), actionAux, (Function0) null));
    }
}
