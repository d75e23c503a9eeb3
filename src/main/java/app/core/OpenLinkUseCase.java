package app.core;

import kotlin.Unit;

/**
 * Opens a link in the app's own browser when browsing protection is on, otherwise in Chrome (or
 * whatever browser handles it). Its callers name it launchUrlInOurBrowserIfAvailableUseCase.
 */
public final class OpenLinkUseCase extends LiveTaskRunner<String, Unit> {
    private final FinderSetupView browserOpener;
    private final TimedFeatureState browsingProtection;

    public OpenLinkUseCase(FinderSetupView browserOpener, TimedFeatureState browsingProtection) {
        Preconditions2.checkNotNullParameter(browserOpener, "browserOpener");
        Preconditions2.checkNotNullParameter(browsingProtection, "browsingProtection");
        this.browserOpener = browserOpener;
        this.browsingProtection = browsingProtection;
    }

    @Override
    public final Unit execute(String url) {
        if (Boolean.TRUE.equals(this.browsingProtection.getEnabled().getValue())) {
            this.browserOpener.openUrl(url);
        } else {
            this.browserOpener.openUrlPreferChrome(url);
        }
        return Unit.INSTANCE;
    }
}
