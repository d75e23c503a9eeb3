package app.core;

final class LoginUnitProvider extends LambdaBase implements Function0 {
    public static final LoginUnitProvider INSTANCE = new LoginUnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    LoginUnitProvider() {
        super(0);
    }
}
