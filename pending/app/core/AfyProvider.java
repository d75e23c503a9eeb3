package app.core;

/**
 * Produces a new SettingsCheckTask per call from the scope's SettingsStore2. The second invoke
 * argument is validated and otherwise ignored.
 */
final class AfyProvider extends LambdaBase implements Function2 {
    public static final AfyProvider INSTANCE = new AfyProvider();

    AfyProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        return new SettingsCheckTask((SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, (Function0) null));
    }
}
