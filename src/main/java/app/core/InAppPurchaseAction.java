package app.core;

import kotlin.Unit;

/**
 * Loads the products on sale (queryIAPProductsUseCase); they arrive through the in-app purchase
 * manager's products subject.
 */
public final class InAppPurchaseAction extends LiveTaskRunner<Unit, Unit> {
    private final PermissionListener inAppPurchase;

    public InAppPurchaseAction(PermissionListener inAppPurchase) {
        Preconditions2.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.inAppPurchase = inAppPurchase;
    }

    @Override
    public final Unit execute(Unit parameters) {
        this.inAppPurchase.queryProducts();
        return Unit.INSTANCE;
    }
}
