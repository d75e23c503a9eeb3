package app.core;

/**
 * The loading state of the error output is ignored; this only returns Unit.
 */
final class PrivacyErrorLoadingHandler extends LambdaBase implements Function0 {
    public static final PrivacyErrorLoadingHandler INSTANCE = new PrivacyErrorLoadingHandler();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    PrivacyErrorLoadingHandler() {
        super(0);
    }
}
