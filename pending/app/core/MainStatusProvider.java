package app.core;

public final class MainStatusProvider extends LambdaBase implements Function0 {
    public static final MainStatusProvider INSTANCE = new MainStatusProvider();
    MainStatusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ScreenView.MAIN_STATUS_VIEW;
    }
}
