package app.core;

import kotlin.Unit;

/**
 * Opens the identity provider's app (launchIdpAppUseCase of the IdP deep-link screen): the app the
 * product's store link names (IdpPackageCheck.idpPackage); nothing without a store link.
 */
public final class LaunchAppAction extends LiveTaskRunner<Unit, Unit> {
    private final FinderSetupView launcher;
    private final ConfigSource configSource;

    public LaunchAppAction(FinderSetupView launcher, ConfigSource configSource) {
        Preconditions2.checkNotNullParameter(launcher, "launcher");
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        this.launcher = launcher;
        this.configSource = configSource;
    }

    @Override
    public final Unit execute(Unit parameters) {
        String packageName = IdpPackageCheck.idpPackage(this.configSource);
        if (packageName != null) {
            this.launcher.launchPackage(packageName);
        }
        return Unit.INSTANCE;
    }
}
