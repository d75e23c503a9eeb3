package app.core;

import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;

/**
 * Observes completed purchases (observeIapItemPurchasedUseCase): after each one the licence is
 * requested again from the provisioning server and the family group is reloaded, and the purchase
 * is passed on as a Unit result.
 */
public final class PurchaseController extends RequestProcessor<Unit, Unit> {
    private final PermissionListener inAppPurchase;
    private final FreaStatusViewModel groupUseCase;
    private final ProvisioningAction provisioningAction;
    private DisposableObserver<Result<Boolean>> observer;

    public PurchaseController(PermissionListener inAppPurchase, FreaStatusViewModel groupUseCase, ProvisioningAction provisioningAction) {
        Preconditions2.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        Preconditions2.checkNotNullParameter(groupUseCase, "groupUseCase");
        Preconditions2.checkNotNullParameter(provisioningAction, "provisioningAction");
        this.inAppPurchase = inAppPurchase;
        this.groupUseCase = groupUseCase;
        this.provisioningAction = provisioningAction;
    }

    @Override
    public final void execute(Unit parameters) {
        onCleared();
        this.observer = new DisposableObserver<Result<Boolean>>() {
            @Override
            public void onNext(Result<Boolean> result) {
                if (result instanceof Result.SuccessResult && Boolean.TRUE.equals(((Result.SuccessResult<Boolean>) result).data)) {
                    provisioningAction.invoke(Unit.INSTANCE);
                    groupUseCase.execute(new GetGroupParams(true, false, null));
                    liveData.setValue(new Result.SuccessResult<>(Unit.INSTANCE));
                }
            }

            @Override
            public void onError(Throwable e) {
                liveData.setValue(new Result.ErrorResult<Unit>(e instanceof Exception ? (Exception) e : new Exception(e)));
            }

            @Override
            public void onComplete() {
            }
        };
        this.inAppPurchase.observePurchasedEvents(this.observer);
    }

    @Override
    public final void onCleared() {
        if (this.observer != null) {
            this.observer.dispose();
            this.observer = null;
        }
    }
}
