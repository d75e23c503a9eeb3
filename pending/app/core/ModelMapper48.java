package app.core;

final class ModelMapper48 extends LambdaBase implements Function2 {

    public static final ModelMapper48 INSTANCE = new ModelMapper48();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) object;
        ScopeParams scopeParams = (ScopeParams) object2;
        // Both arguments are checked, yet neither is used afterwards.
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // ApiLevelCheck takes nothing from the scope.
        return new ApiLevelCheck();
    }

    ModelMapper48() {
        super(2);
    }
}
