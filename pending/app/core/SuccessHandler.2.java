package app.core;

final class SuccessHandler extends LambdaBase implements Function1 {
    private ResultObserver observer;


    SuccessHandler(ResultObserver resultObserver) {
        super(1);
        this.observer = resultObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        this.observer.campaignViewModel.isFsCustomized.postValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
