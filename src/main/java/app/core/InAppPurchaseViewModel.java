/*
 * Collects purchase data from several use cases into MediatorLiveData fields that the purchase
 * screens observe, and passes their navigation and refresh requests on to use cases. The
 * constructor checks each dependency, attaches each source LiveData to its mediator through an
 * observer that unwraps a Result, then starts four of the use cases with execute. The last step
 * subscribes forever to navigation and refreshTrigger, and onCleared removes those two
 * subscriptions before the base cleanup. Purchase failures go to telemetry as one event type
 * carrying a failure_reason field.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.util.List;

import org.json.JSONObject;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class InAppPurchaseViewModel extends BaseViewModel {
    final LaunchInAppPurchaseFlowUseCase launchFlowUseCase;
    final NavigateManuallyUseCase navigateUseCase;
    final InAppPurchaseAction queryProductsUseCase;

    /**
     * Receives the product list from ProductsSuccessHandler when a products Result succeeds; error
     * results leave the last list in place.
     */
    final MediatorLiveData<List<PurchaseProduct>> products = new MediatorLiveData<>();
    /**
     * Set to TRUE by PurchasedSuccessHandler for each successful group result, whatever group data
     * it carries.
     */
    final MediatorLiveData<Boolean> groupPurchased = new MediatorLiveData<>();
    /**
     * Holds the PurchaseState from StatusSuccessHandler, and pendingPurchase and itemPurchased
     * below are fed the same way by their own success handlers.
     */
    final MediatorLiveData<PurchaseState> purchaseState = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> pendingPurchase = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> itemPurchased = new MediatorLiveData<>();

    final FreaGroupViewModel groupUseCase;
    final InAppPurchaseUseCase retryUseCase;
    final TelemetryReporter telemetry;

    /**
     * Kept as fields so the same observer instances are passed to addSource in the constructor;
     * each one builds its own success handler, which needs the observer to reach back to this view
     * model.
     */
    private final Observer<Result<Unit>> itemPurchasedObserver = new ItemPurchasedObserver<>(this);
    private final Observer<Result<Boolean>> pendingPurchaseObserver = new PendingPurchaseObserver<>(this);
    private final Observer<Result<PurchaseState>> statusObserver = new IapStatusObserver<>(this);
    private final Observer<Result<FreaGroupData>> purchasedObserver = new IapPurchasedObserver<>(this);

    /** The purchase screens set a destination here; the view model navigates to it. */
    public final MutableLiveData<NavigationParams> navigation = new MutableLiveData<>();
    /** Set by the plan loading screen: the products are asked for again. */
    public final MutableLiveData<Unit> refreshTrigger = new MutableLiveData<>();

    /**
     * A null destination is skipped, so clearing navigation to null never triggers a navigate
     * call.
     */
    private final Observer<NavigationParams> navigationObserver = new Observer<NavigationParams>() {
        @Override
        public void onChanged(NavigationParams params) {
            if (params != null) {
                navigateUseCase.navigate(params);
            }
        }
    };
    /**
     * The Unit value carries no data: any non-null value starts a new product query, and setting
     * the same Unit again queries again.
     */
    private final Observer<Unit> refreshObserver = new Observer<Unit>() {
        @Override
        public void onChanged(Unit unit) {
            if (unit != null) {
                queryProductsUseCase.invoke(Unit.INSTANCE);
            }
        }
    };

    public InAppPurchaseViewModel(
            SplitConfigLoader observeIapProductsUseCase,
            LaunchInAppPurchaseFlowUseCase launchInAppPurchaseFlowUseCase,
            NavigateManuallyUseCase navigateManuallyUseCase,
            PurchaseController observeIapItemPurchasedUseCase,
            PurchaseStatusController observeIapStatusUseCase,
            InAppPurchaseAction queryIAPProductsUseCase,
            FreaGroupViewModel observeGroupUseCase,
            PurchaseSubscriber observeIapPendingPurchaseUseCase,
            InAppPurchaseUseCase retryIapVerificationUseCase,
            TelemetryReporter tracking
    ) {
        // Each dependency is checked by its parameter name before any field is assigned or any
        // source is attached.
        Preconditions2.checkNotNullParameter(observeIapProductsUseCase, "observeIapProductsUseCase");
        Preconditions2.checkNotNullParameter(launchInAppPurchaseFlowUseCase, "launchInAppPurchaseFlowUseCase");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(observeIapItemPurchasedUseCase, "observeIapItemPurchasedUseCase");
        Preconditions2.checkNotNullParameter(observeIapStatusUseCase, "observeIapStatusUseCase");
        Preconditions2.checkNotNullParameter(queryIAPProductsUseCase, "queryIAPProductsUseCase");
        Preconditions2.checkNotNullParameter(observeGroupUseCase, "observeGroupUseCase");
        Preconditions2.checkNotNullParameter(observeIapPendingPurchaseUseCase, "observeIapPendingPurchaseUseCase");
        Preconditions2.checkNotNullParameter(retryIapVerificationUseCase, "retryIapVerificationUseCase");
        Preconditions2.checkNotNullParameter(tracking, "tracking");

        this.launchFlowUseCase = launchInAppPurchaseFlowUseCase;
        this.navigateUseCase = navigateManuallyUseCase;
        this.queryProductsUseCase = queryIAPProductsUseCase;
        this.groupUseCase = observeGroupUseCase;
        this.retryUseCase = retryIapVerificationUseCase;
        this.telemetry = tracking;

        // Only the products source gets a new observer here; the other four reuse the observer
        // fields declared above.
        this.products.addSource((LiveData) observeIapProductsUseCase.liveData, new IapProductsObserver(this));

        this.purchaseState.addSource((LiveData) observeIapStatusUseCase.liveData, this.statusObserver);
        this.groupPurchased.addSource((LiveData) this.groupUseCase.liveData, this.purchasedObserver);
        this.pendingPurchase.addSource((LiveData) observeIapPendingPurchaseUseCase.liveData, this.pendingPurchaseObserver);
        this.itemPurchased.addSource((LiveData) observeIapItemPurchasedUseCase.liveData, this.itemPurchasedObserver);

        // Starts the status, products, pending-purchase and item-purchased use cases, which feed
        // the sources attached above; groupUseCase is attached but not started here.
        observeIapStatusUseCase.execute(Unit.INSTANCE);
        observeIapProductsUseCase.execute(Unit.INSTANCE);
        observeIapPendingPurchaseUseCase.execute(Unit.INSTANCE);
        observeIapItemPurchasedUseCase.execute(Unit.INSTANCE);
        // observeForever has no lifecycle owner, so these two subscriptions stay active until
        // onCleared removes them.
        this.navigation.observeForever(this.navigationObserver);
        this.refreshTrigger.observeForever(this.refreshObserver);
    }

    /** Reports why a purchase could not go on (the plan loading screen's name). */
    public final void trackFailure(String reason) {
        // Each call sends exactly one failure event through reportPurchaseFailure.
        reportPurchaseFailure(reason);
    }

    @Override
    public void onCleared() {
        // Without these removals the forever observers would stay registered on navigation and
        // refreshTrigger after the view model is cleared.
        this.navigation.removeObserver(this.navigationObserver);
        this.refreshTrigger.removeObserver(this.refreshObserver);
        super.onCleared();
    }

    /** Asks IAPS again to verify the purchase whose verification failed. */
    public final void refreshIapVerification() {
        this.retryUseCase.invoke(Unit.INSTANCE);
    }

    /** Opens the VPN upsell screen from the subscription screen's banner. */
    public final void upsell() {
        // Navigates directly through the use case rather than through the navigation LiveData, so
        // navigationObserver is not involved.
        this.navigateUseCase.navigate(new NavigationParams(ScreenView.VPN_UPSELL_VIEW_FROM_SUBSCRIPTION, null));
    }

    final void reportPurchaseFailure(String reason) {
        // createEvent gets the key failure_reason and the reason, so a reason such as "timeout"
        // becomes the payload of one inapp_purchase_failed_event.
        JSONObject payload = this.telemetry.createEvent("failure_reason", reason);
        this.telemetry.track("inapp_purchase_failed_event", payload, null, false);
    }
}
