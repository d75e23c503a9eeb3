package app.core;

import kotlin.Unit;

/**
 * postSwitchUserUseCase: after the log-in of another user on this device (LoginAction.SWITCH_USER)
 * the one-time hints of the start-up flow are shown again to the new user: the VPN tutorial and
 * the Xiaomi instructions.
 */
public final class DeviceState extends LiveTaskRunner<Unit, Unit> {
    private final SettingsStore2 appSettings;
    private final BooleanFlagAction setXiaomiGenericInstructionsShownUseCase;

    public DeviceState(SettingsStore2 appSettings, BooleanFlagAction setXiaomiGenericInstructionsShownUseCase) {
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        Preconditions2.checkNotNullParameter(setXiaomiGenericInstructionsShownUseCase, "setXiaomiGenericInstructionsShownUseCase");
        this.appSettings = appSettings;
        this.setXiaomiGenericInstructionsShownUseCase = setXiaomiGenericInstructionsShownUseCase;
    }

    @Override
    public final Unit execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        appSettings.setVpnTutorialSeen(false);
        setXiaomiGenericInstructionsShownUseCase.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
