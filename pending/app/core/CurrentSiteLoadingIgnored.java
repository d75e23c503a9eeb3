package app.core;

/**
 * Loading callback for the current site; does nothing and returns Unit.
 */
final class CurrentSiteLoadingIgnored extends LambdaBase implements Function0 {
    public static final CurrentSiteLoadingIgnored INSTANCE = new CurrentSiteLoadingIgnored();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    CurrentSiteLoadingIgnored() {
        super(0);
    }
}
