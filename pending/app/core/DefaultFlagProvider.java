package app.core;

final class DefaultFlagProvider extends LambdaBase implements Function0 {
    public static final DefaultFlagProvider INSTANCE = new DefaultFlagProvider();

    DefaultFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MutableLiveData2 liveData = new MutableLiveData2<>();
        Boolean initial = Boolean.FALSE;
        Preconditions2.checkNotNullParameter(liveData, "$this$default");
        liveData.setValue(initial);
        return liveData;
    }
}
