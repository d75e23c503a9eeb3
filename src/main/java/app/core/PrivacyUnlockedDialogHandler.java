/*
 * Opens the privacy-protection-unlocked dialog when the injected check says it should. execute
 * calls the check action with Unit and sends a navigation event for that dialog only when the
 * result equals a success wrapping true.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyUnlockedDialogHandler extends UseCase {
    private final ContextCheckAction getShouldShowPrivacyProtectionUnlockedDialogUseCase;
    private final NavigateManuallyUseCase navigateManuallyUseCase;

    public PrivacyUnlockedDialogHandler(ContextCheckAction getShouldShowPrivacyProtectionUnlockedDialogUseCase, NavigateManuallyUseCase navigateManuallyUseCase) {
        Intrinsics.checkNotNullParameter((Object) getShouldShowPrivacyProtectionUnlockedDialogUseCase, "getShouldShowPrivacyProtectionUnlockedDialogUseCase");
        Intrinsics.checkNotNullParameter((Object) navigateManuallyUseCase, "navigateManuallyUseCase");
        this.getShouldShowPrivacyProtectionUnlockedDialogUseCase = getShouldShowPrivacyProtectionUnlockedDialogUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
    }

    @Override
    public final Object execute(Object parameters) {
        Intrinsics.checkNotNullParameter((Object) (Unit) parameters, "parameters");
        // The match relies on Result's equals, so a failure result or a success holding false
        // skips navigation, and Unit is returned either way.
        if (Intrinsics.areEqual((Object) this.getShouldShowPrivacyProtectionUnlockedDialogUseCase.invoke(Unit.INSTANCE), (Object) new Result.SuccessResult(true))) {
            NavigateManuallyUseCase useCase = this.navigateManuallyUseCase;
            useCase.invoke(new SubscriptionEvent(SubscriptionView.PRIVACY_PROTECTION_UNLOCKED_DIALOG));
        }
        return Unit.INSTANCE;
    }
}
