package app.core;

/**
 * Builds an AlarmStateController from a FinderController2 and a FinderSetupView, both resolved
 * from the scope.
 */
final class AlarmStateControllerFactory extends LambdaBase implements Function2 {
    public static final AlarmStateControllerFactory INSTANCE = new AlarmStateControllerFactory();

    AlarmStateControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FinderController2 finderController2 = (FinderController2) scopeReceiver.resolve(Reflection.kotlinClassOf(FinderController2.class), null, null);
        // FinderController2 is resolved first, then FinderSetupView inline, matching the
        // constructor order.
        return new AlarmStateController(finderController2, (FinderSetupView) scopeReceiver.resolve(Reflection.kotlinClassOf(FinderSetupView.class), null, null));
    }
}
