package app.core;

final class GroupErrorHandler extends LambdaBase implements Function1 {
    public static final GroupErrorHandler INSTANCE = new GroupErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }

    GroupErrorHandler() {
        super(1);
    }
}
