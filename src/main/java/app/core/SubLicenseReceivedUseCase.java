/*
 * Use case that runs the steps that follow receiving a sub license. It sets two flags to true
 * through injected use cases, records one tracking event, and then asks navigation to open the
 * privacy protection unlocked dialog. Each step is a synchronous call made in a fixed order, and
 * the use case returns nothing meaningful. All four collaborators are null-checked when it is
 * constructed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SubLicenseReceivedUseCase extends UseCase<Unit, Unit> {

  private final TelemetryReporter tracking;

  private final NavigateManuallyUseCase navigateManuallyUseCase;

  /**
   * The field's declared type is AnalyticsConsentUpdater even though its name refers to the
   * unlocked-dialog flag; it is invoked with a Boolean.
   */
  private final AnalyticsConsentUpdater setShouldShowPrivacyProtectionUnlockedDialogUseCase;

  private final SetVpnTutorialShownUseCase setVPNTutorialBeenShownUseCase;

  public SubLicenseReceivedUseCase(AnalyticsConsentUpdater setShouldShowPrivacyProtectionUnlockedDialogUseCase,
                                   NavigateManuallyUseCase navigateManuallyUseCase,
                                   SetVpnTutorialShownUseCase setVPNTutorialBeenShownUseCase,
                                   TelemetryReporter tracking) {
    Intrinsics.checkNotNullParameter(setShouldShowPrivacyProtectionUnlockedDialogUseCase, "setShouldShowPrivacyProtectionUnlockedDialogUseCase");
    Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
    Intrinsics.checkNotNullParameter(setVPNTutorialBeenShownUseCase, "setVPNTutorialBeenShownUseCase");
    Intrinsics.checkNotNullParameter(tracking, "tracking");
    this.setShouldShowPrivacyProtectionUnlockedDialogUseCase = setShouldShowPrivacyProtectionUnlockedDialogUseCase;
    this.navigateManuallyUseCase = navigateManuallyUseCase;
    this.setVPNTutorialBeenShownUseCase = setVPNTutorialBeenShownUseCase;
    this.tracking = tracking;
  }

  @Override
  public final Unit execute(Unit parameters) {
    Intrinsics.checkNotNullParameter(parameters, "parameters");

    // Both flags are written before the tracking call and before navigation is requested, so the
    // dialog is opened only after the flags have been updated.
    this.setShouldShowPrivacyProtectionUnlockedDialogUseCase.invoke(true);
    this.setVPNTutorialBeenShownUseCase.invoke(true);


    // The event name is fixed, and the remaining arguments are passed as null, null and false.
    tracking.track("privacy_sub_license_received_event", null, null, false);

    // The dialog is requested by wrapping the PRIVACY_PROTECTION_UNLOCKED_DIALOG view in a
    // SubscriptionEvent.
    navigateManuallyUseCase.invoke(new SubscriptionEvent(SubscriptionView.PRIVACY_PROTECTION_UNLOCKED_DIALOG));

    // Unit.INSTANCE is the only Unit value, returned to satisfy UseCase<Unit, Unit>.
    return Unit.INSTANCE;
  }

}
