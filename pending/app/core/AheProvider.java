package app.core;

/**
 * Builds a StartupStateHolder from the InitStatusSource and StartupStateResolver in the scope.
 * Both lookups pass the class alone, with null extra arguments.
 */
final class AheProvider extends LambdaBase implements Function2 {
    public static final AheProvider INSTANCE = new AheProvider();

    AheProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        Function0 function = (Function0) null;
        return new StartupStateHolder((InitStatusSource) scopeReceiver.resolve(Reflection.kotlinClassOf(InitStatusSource.class), actionAux, function), (StartupStateResolver) scopeReceiver.resolve(Reflection.kotlinClassOf(StartupStateResolver.class), actionAux, function));
    }
}
