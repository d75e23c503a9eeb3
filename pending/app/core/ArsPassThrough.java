package app.core;

final class ArsPassThrough extends LambdaBase implements Function1 {
    public static final ArsPassThrough INSTANCE = new ArsPassThrough();

    ArsPassThrough() {
        super(1);
    }

    @Override
    public final Object invoke(Object connTypeObj) {
        ConnectionType t = (ConnectionType) connTypeObj;
        Preconditions2.checkNotNullParameter(t, "");
        return t;
    }
}
