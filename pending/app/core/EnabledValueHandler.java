package app.core;

final class EnabledValueHandler extends LambdaBase implements Function1 {
    private EnabledObserver observer;

    EnabledValueHandler(EnabledObserver enabledObserver) {
        super(1);
        this.observer = enabledObserver;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws NullPointerException if the success value is null.
        boolean booleanValue = (Boolean) value;
        this.observer.viewModel.protectionLogEnabled.postValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
