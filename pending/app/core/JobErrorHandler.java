package app.core;

final class JobErrorHandler
        extends LambdaBase implements Function1 {
    public static final JobErrorHandler INSTANCE = new JobErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }

    JobErrorHandler() {
        super(1);
    }
}
