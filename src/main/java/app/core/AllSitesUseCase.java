package app.core;

import java.util.List;

import kotlin.Unit;

/** Every VPN site (virtual location). */
public final class AllSitesUseCase extends LiveTaskRunner<Unit, List<? extends PrivacySite>> {
    private final PrivacyRepository privacy;

    public AllSitesUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final List<? extends PrivacySite> execute(Unit parameters) {
        return privacy.getAllSites();
    }
}
