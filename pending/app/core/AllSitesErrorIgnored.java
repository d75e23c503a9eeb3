package app.core;

final class AllSitesErrorIgnored extends LambdaBase implements Function1 {
    public static final AllSitesErrorIgnored INSTANCE = new AllSitesErrorIgnored();

    @Override
    public final Object invoke(Object error) {
        // Error callback for all sites; requires a non-null exception, then drops it.
        NullChecks.checkNotNullParameter((Exception) error, "it");
        return Unit.INSTANCE;
    }

    AllSitesErrorIgnored() {
        super(1);
    }
}
