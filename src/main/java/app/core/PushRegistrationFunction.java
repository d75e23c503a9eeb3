/*
 * Returns the push status code held by the protection settings given at construction, once per
 * execute call; the Unit argument only has to be non-null.
 */
package app.core;

import kotlin.Unit;

public final class PushRegistrationFunction
        extends LiveTaskRunner<Unit, Integer> {

    public PushRegistrationFunction(final ProtectionSettings push) {
        Preconditions2.requireParam(push, "push");
        this.protectionSettings = push;
    }

    /**
     * The FCM status code the about screen shows (getFCMStatusUseCase).
     */
    @Override
    public Integer execute(final Unit parameters) {
        Preconditions2.requireParam(parameters, "parameters");

        return this.protectionSettings.getStatus();
    }

    private final ProtectionSettings protectionSettings;
}
