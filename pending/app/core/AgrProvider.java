package app.core;

/**
 * Returns a new DeviceInfo per call, built from the SettingsStore2 in the scope. The second invoke
 * argument is checked but not otherwise used.
 */
final class AgrProvider extends LambdaBase implements Function2 {
    public static final AgrProvider INSTANCE = new AgrProvider();

    AgrProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        return new DeviceInfo((SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, (Function0) null));
    }
}
