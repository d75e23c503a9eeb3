package app.core;

import kotlin.Unit;

/**
 * Starts the store's purchase flow for a product (its activity set).
 */
public final class LaunchInAppPurchaseFlowUseCase extends LiveTaskRunner<PurchaseProduct, Unit> {
    private final PermissionListener inAppPurchase;

    public LaunchInAppPurchaseFlowUseCase(PermissionListener inAppPurchase) {
        Preconditions2.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.inAppPurchase = inAppPurchase;
    }

    @Override
    public final Unit execute(PurchaseProduct product) {
        Preconditions2.checkNotNullParameter(product, "product");
        this.inAppPurchase.purchase(product);
        return Unit.INSTANCE;
    }
}
