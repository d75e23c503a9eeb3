package app.core;

import kotlin.Unit;

/** BrowserStatusViewModel: opens the given address in the app's safe browser (BrowserActivity). */
public final class OpenSafeBrowserUseCase extends LiveTaskRunner<String, Unit> {
    private final FinderSetupView launcher;

    public OpenSafeBrowserUseCase(FinderSetupView launcher) {
        Preconditions2.checkNotNullParameter(launcher, "launcher");
        this.launcher = launcher;
    }

    @Override
    public final Unit execute(String url) {
        Preconditions2.checkNotNullParameter(url, "url");
        this.launcher.openUrl(url);
        return Unit.INSTANCE;
    }
}
