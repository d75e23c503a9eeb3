package app.core;

final class CurrentSiteErrorIgnored extends LambdaBase implements Function1 {
    public static final CurrentSiteErrorIgnored INSTANCE = new CurrentSiteErrorIgnored();

    @Override
    public final Object invoke(Object error) {
        // Error callback for the current site; requires a non-null exception, then drops it.
        NullChecks.checkNotNullParameter((Exception) error, "it");
        return Unit.INSTANCE;
    }

    CurrentSiteErrorIgnored() {
        super(1);
    }
}
