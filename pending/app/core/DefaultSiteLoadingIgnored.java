package app.core;

/**
 * Loading callback for the default site; does nothing and returns Unit.
 */
final class DefaultSiteLoadingIgnored extends LambdaBase implements Function0 {
    public static final DefaultSiteLoadingIgnored INSTANCE = new DefaultSiteLoadingIgnored();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    DefaultSiteLoadingIgnored() {
        super(0);
    }
}
