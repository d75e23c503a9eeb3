package app.core;

import kotlin.Unit;

public final class PushRegistrationFunction
        extends LiveTaskRunner<Unit, Boolean> {

    public PushRegistrationFunction(final ProtectionSettings push) {
        Preconditions2.requireParam(push, "push");
        this.protectionSettings = push;
    }

    /**
     * Returns register()'s result as is. Any exception it throws reaches the caller.
     */
    @Override
    public Boolean execute(final Unit parameters) {
        Preconditions2.requireParam(parameters, "parameters");

        return this.protectionSettings.register();
    }

    private final ProtectionSettings protectionSettings;
}
