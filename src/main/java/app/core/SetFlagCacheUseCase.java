package app.core;

import kotlin.Unit;

/** Lets the VPN SDK download the site flags up to this size (pixels). */
public final class SetFlagCacheUseCase extends LiveTaskRunner<Integer, Unit> {
    private final PrivacyRepository privacy;

    public SetFlagCacheUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit execute(Integer size) {
        privacy.setFlagCacheSize(size);
        return Unit.INSTANCE;
    }
}
