/*
 * Handles the Boolean from a privacy-switch check. Only a false value acts: it records privacy as
 * turned on, sets the view model's privacyEnabled to true, and marks the tutorial as shown.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class PrivacyEnabledHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    private final VpnTutorialViewModel viewModel;

    PrivacyEnabledHandler(VpnTutorialViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Boolean privacyEnabled) {
        // A true value returns at once with nothing recorded or reported.
        if (!privacyEnabled) {
            VpnTutorialViewModel.getPrivacyStateRecorder(this.viewModel).execute(Boolean.valueOf(true));
            this.viewModel.privacyEnabled.setValue(Boolean.valueOf(true));
            VpnTutorialViewModel.setVpnTutorialShown(this.viewModel);
            // Telemetry is sent last, after the state changes above, with vpn_activated true and a
            // child-profile flag.
            TelemetryReporter telemetry = VpnTutorialViewModel.getTelemetry(this.viewModel);
            // The child flag is true only when the loaded user type is SUB_USER; a type not yet
            // loaded (null) counts as false.
            boolean isChildProfile = (UserType) VpnTutorialViewModel.getUserType(this.viewModel).getValue() == UserType.SUB_USER;
            JSONObject params = telemetry.buildParams("vpn_activated", Boolean.valueOf(true), "is_child_profile", Boolean.valueOf(isChildProfile));
            telemetry.reportEvent("vpn_introduction_view", "vpn_switch_action", params, null, false);
        }
        return Unit.INSTANCE;
    }
}
