package app.core;

final class IdpSetupValueHandler extends LambdaBase implements Function1 {
    private IdpInstalledObserver outer;
    IdpSetupValueHandler(IdpInstalledObserver inner) {
        super(1);
        this.outer = inner;
    }

    @Override
    public final Object invoke(Object value) {
        boolean installed = (Boolean) value;
        outer.owner.idpSetupVisible.postValue(Boolean.valueOf(!installed));
        return Unit.INSTANCE;
    }
}
