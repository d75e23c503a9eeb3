package app.core;

final class DefaultSiteErrorIgnored extends LambdaBase implements Function1 {
    public static final DefaultSiteErrorIgnored INSTANCE = new DefaultSiteErrorIgnored();

    @Override
    public final Object invoke(Object error) {
        // Error callback for the default site; requires a non-null exception, then drops it.
        NullChecks.checkNotNullParameter((Exception) error, "it");
        return Unit.INSTANCE;
    }

    DefaultSiteErrorIgnored() {
        super(1);
    }
}
