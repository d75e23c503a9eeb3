package app.core;

/**
 * Builds AppInitViewModel from InitStatusSource plus AppResetTask, ConsentSyncAction and
 * BackgroundRestrictionNotifier. Other providers here construct those three types, so they must be
 * resolvable in this scope too.
 */
final class AfrProvider extends LambdaBase implements Function2 {
    public static final AfrProvider INSTANCE = new AfrProvider();

    AfrProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        return new AppInitViewModel((InitStatusSource) scopeReceiver.resolve(Reflection.kotlinClassOf(InitStatusSource.class), actionAux, (Function0) null), (AppResetTask) scopeReceiver.resolve(Reflection.kotlinClassOf(AppResetTask.class), actionAux, (Function0) null), (ConsentSyncAction) scopeReceiver.resolve(Reflection.kotlinClassOf(ConsentSyncAction.class), actionAux, (Function0) null), (BackgroundRestrictionNotifier) scopeReceiver.resolve(Reflection.kotlinClassOf(BackgroundRestrictionNotifier.class), actionAux, (Function0) null));
    }
}
