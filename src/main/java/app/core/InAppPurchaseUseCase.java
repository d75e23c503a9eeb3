package app.core;

import kotlin.Unit;

/**
 * Submits again a purchase the IAPS server did not verify (retryIapVerificationUseCase).
 */
public final class InAppPurchaseUseCase extends LiveTaskRunner<Unit, Unit> {
    private final PermissionListener inAppPurchase;

    public InAppPurchaseUseCase(PermissionListener inAppPurchase) {
        Preconditions2.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.inAppPurchase = inAppPurchase;
    }

    @Override
    public final Unit execute(Unit parameters) {
        this.inAppPurchase.retryPurchaseVerification();
        return Unit.INSTANCE;
    }
}
