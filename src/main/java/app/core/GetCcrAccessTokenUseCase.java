package app.core;

import kotlin.Unit;

/** A valid access token of the CCR session (the family web UI signs in with it). */
public final class GetCcrAccessTokenUseCase extends LiveTaskRunner<Unit, String> {
    private final SettingsController ccr;

    public GetCcrAccessTokenUseCase(SettingsController ccr) {
        Preconditions2.checkNotNullParameter(ccr, "ccr");
        this.ccr = ccr;
    }

    @Override
    public final String execute(Unit parameters) {
        return this.ccr.getStatusSource().getAccessToken();
    }
}
