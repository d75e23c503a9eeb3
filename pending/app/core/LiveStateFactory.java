package app.core;

final class LiveStateFactory extends LambdaBase implements Function0 {
    final AppControlController controller;

    LiveStateFactory(AppControlController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        MediatorLiveData2 liveData = new MediatorLiveData2<>();
        Boolean initial = Boolean.FALSE;
        Preconditions2.checkNotNullParameter(liveData, "$this$default");
        liveData.setValue(initial);
        liveData.addSource((MutableLiveData2) controller.contextSource.get(), new StateObserver(this, liveData));
        return liveData;
    }
}
