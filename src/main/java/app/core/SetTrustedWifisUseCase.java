package app.core;

import java.util.Set;

import kotlin.Unit;

/** Stores the trusted Wi-Fi networks (SSIDs) on which the VPN stays off. */
public final class SetTrustedWifisUseCase extends LiveTaskRunner<Set<String>, Unit> {
    private final PrivacyRepository privacy;

    public SetTrustedWifisUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit execute(Set<String> ssids) {
        Preconditions2.checkNotNullParameter(ssids, "parameters");
        privacy.setTrustedWifis(ssids);
        return Unit.INSTANCE;
    }
}
