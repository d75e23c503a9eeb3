package app.core;

/**
 * Wraps the scope's SettingsStore2 in a new SettingsBinder on each call. The second invoke
 * argument is only checked, never used.
 */
final class AgqProvider extends LambdaBase implements Function2 {
    public static final AgqProvider INSTANCE = new AgqProvider();

    AgqProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        return new SettingsBinder((SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, (Function0) null));
    }
}
