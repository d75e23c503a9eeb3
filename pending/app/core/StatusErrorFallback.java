package app.core;

public final class StatusErrorFallback extends LambdaBase implements Function1 {
    public static final StatusErrorFallback INSTANCE = new StatusErrorFallback();
    StatusErrorFallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return ScreenView.MAIN_STATUS_VIEW;
    }
}
