package app.core;

import kotlin.Unit;

/** The client uuid of the CCR session (about screen). */
public final class GetCcrUuidUseCase extends LiveTaskRunner<Unit, String> {
    private final SettingsController ccr;

    public GetCcrUuidUseCase(SettingsController ccr) {
        Preconditions2.checkNotNullParameter(ccr, "ccr");
        this.ccr = ccr;
    }

    @Override
    public final String execute(Unit parameters) {
        return this.ccr.getUuid();
    }
}
