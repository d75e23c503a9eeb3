package app.core;

public final class StatusIdentity extends LambdaBase implements Function1 {
    public static final StatusIdentity INSTANCE = new StatusIdentity();
    StatusIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ScreenView status = (ScreenView) value;
        Preconditions2.checkParameter(status, "");
        return status;
    }
}
