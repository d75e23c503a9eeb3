package app.core;

/** The VPN site (virtual location) with the given id. */
public final class GetSiteUseCase extends LiveTaskRunner<String, PrivacySite> {
    private final PrivacyRepository privacy;

    public GetSiteUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final PrivacySite execute(String siteId) {
        return this.privacy.getSite(siteId);
    }
}
