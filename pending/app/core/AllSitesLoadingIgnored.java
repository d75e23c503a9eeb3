package app.core;

/**
 * Loading callback for all sites; does nothing and returns Unit.
 */
final class AllSitesLoadingIgnored extends LambdaBase implements Function0 {
    public static final AllSitesLoadingIgnored INSTANCE = new AllSitesLoadingIgnored();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    AllSitesLoadingIgnored() {
        super(0);
    }
}
