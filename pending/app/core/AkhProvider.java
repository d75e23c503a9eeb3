package app.core;

/**
 * Builds an UpdateNoticeGate from settings, the device checker and ContextStateTask, all resolved
 * by class. AkwProvider also resolves these three, and this provider adds no collaborators beyond
 * them.
 */
final class AkhProvider extends LambdaBase implements Function2 {
    public static final AkhProvider INSTANCE = new AkhProvider();

    AkhProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        return new UpdateNoticeGate((SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, (Function0) null), (XiaomiDeviceChecker) scopeReceiver.resolve(Reflection.kotlinClassOf(XiaomiDeviceChecker.class), actionAux, (Function0) null), (ContextStateTask) scopeReceiver.resolve(Reflection.kotlinClassOf(ContextStateTask.class), actionAux, (Function0) null));
    }
}
