/*
 * Connects a billing manager to RxJava subjects that UI code subscribes to, acting as its own
 * LifecycleOwner so the manager's LiveData can be observed without an Activity. The constructor
 * creates the subjects and lists, attaches three LiveData observers (status, products, purchased),
 * copies the purchase URL and client id from the build configuration into the manager's settings,
 * and moves its own lifecycle to STARTED. The observer classes write back into this object through
 * the static accessors. Callers then subscribe through the observe* methods and drive the flow
 * with setUuid, queryProducts, purchase and retryPurchaseVerification.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import com.telteno.billing.IabManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.android.billingclient.api.Purchase;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseViewModel implements PermissionListener, LifecycleOwner {
    private static char[] xorKey;
    private static int stateA;
    private static long xorSeed;
    private static int stateB;
    /**
     * Seeded with INACTIVE. Because it is a BehaviorSubject, a new subscriber immediately receives
     * the latest state that StatusObserver mapped.
     */
    private final BehaviorSubject<Result<PurchaseState>> purchaseState;
    /**
     * Seeded with a success result of false, so subscribers always receive a current value on
     * subscribe.
     */
    private final BehaviorSubject<Result<Boolean>> isPurchased;
    /**
     * Unlike the two BehaviorSubjects, a PublishSubject replays nothing. Only subscribers present
     * at emission time receive the product list from ProductsObserver or queryProducts.
     */
    private final PublishSubject<Result<List<PurchaseProduct>>> productsSubject;
    /**
     * Fed by PurchasedObserver with one success(true) event per completed purchase. Late
     * subscribers miss earlier events.
     */
    private final PublishSubject<Result<Boolean>> purchasedEvents;
    /**
     * Holds the raw billing records. ProductsObserver keeps it index-aligned with products, and
     * purchase searches it by product id.
     */
    private final ArrayList<PurchaseRecord> purchaseRecords;
    /**
     * The display form of purchaseRecords. queryProducts re-emits it when it is not empty.
     */
    private final ArrayList<PurchaseProduct> products;
    private final IabManager billingManager;
    /**
     * Holds the LifecycleRegistry that getLifecycle returns. The constructor forces its creation
     * while registering the billing manager as an observer.
     */
    private final Lazy lifecycleRegistry;

    static {
        stateB = 1;
        // Must run before any decodeString(int, int, char) call, because that method reads
        // xorKey.length and xorKey stays null until this assignment.
        initKeys();
        KProperty lifecycleRegistryProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), "lifecycleRegistry",
                "getLifecycleRegistry()Landroidx/lifecycle/LifecycleRegistry;"));
        int counter = stateA + 15;
        stateB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Observers are registered before the lifecycle is started, and LiveData delivers values only
     * while its owner is at least STARTED. So when the purchase URL or client id is empty, the
     * lifecycle is never started, none of the three observers is ever called, and no products are
     * queried.
     */
    public PurchaseViewModel(ConfigSource buildConfiguration, String hash, Context context) {
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        Intrinsics.checkNotNullParameter(context, "context");
        // The Result wrappers are created here once. Later updates arrive only through the
        // observers.
        BehaviorSubject statusSubject = BehaviorSubject.createDefault(new Result.SuccessResult(PurchaseState.INACTIVE));
        Intrinsics.checkNotNullExpressionValue(statusSubject, "BehaviorSubject.createDe…PurchaseStatus.INACTIVE))");
        this.purchaseState = statusSubject;
        BehaviorSubject purchasedSubject = BehaviorSubject.createDefault(new Result.SuccessResult(Boolean.FALSE));
        Intrinsics.checkNotNullExpressionValue(purchasedSubject, "BehaviorSubject.createDe…lt(Result.Success(false))");
        this.isPurchased = purchasedSubject;
        PublishSubject<Result<List<PurchaseProduct>>> productsEvents = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(productsEvents, "PublishSubject.create()");
        this.productsSubject = productsEvents;
        PublishSubject<Result<Boolean>> purchaseEvents = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(purchaseEvents, "PublishSubject.create()");
        this.purchasedEvents = purchaseEvents;
        this.purchaseRecords = new ArrayList<>();
        this.products = new ArrayList<>();
        this.billingManager = new IabManager(context);

        // Creates the lifecycle registry on first access.
        final class LifecycleRegistryInitializer extends Lambda implements Function0 {
            private PurchaseViewModel owner;

            LifecycleRegistryInitializer(PurchaseViewModel owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                return new LifecycleRegistry((LifecycleOwner) owner);
            }
        }
        // LazyKt.lazy defers building the LifecycleRegistry. The addObserver call right after the
        // lazy field is set calls getValue, so the registry is created inside this constructor.
        Function0 initializer = (Function0) new LifecycleRegistryInitializer(this);
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.lifecycleRegistry = (Lazy) LazyKt.lazy(initializer);
        ((LifecycleRegistry) this.lifecycleRegistry.getValue()).addObserver((LifecycleObserver) this.billingManager);
        // The manager's status, product list and purchased LiveData each get a dedicated observer
        // bound to this view model, with this object as their lifecycle owner.
        LiveData status = this.billingManager.getBillingStatus();
        LifecycleOwner owner = (LifecycleOwner) this;
        status.observe(owner, (Observer) new StatusObserver(this));
        this.billingManager.getProductList().observe(owner, (Observer) new ProductsObserver(this));
        this.billingManager.getPurchased().observe(owner, (Observer) new PurchasedObserver(this));
        String billingKey = buildConfiguration.getInAppPurchaseUrl();
        String billingSecret = buildConfiguration.getClientId();
        // Both values must be non-empty before the manager is configured. Either one empty skips
        // straight to the code after this block.
        if (((CharSequence) billingKey).length() != 0) {
            boolean secretEmpty;
            if (((CharSequence) billingSecret).length() != 0) {
                int counter = stateA + 1;
                stateB = counter % 128;
                int parity = counter % 2;
                secretEmpty = false;
            } else {
                secretEmpty = true;
            }
            if (!secretEmpty) {
                int counter = stateB + 15;
                stateA = counter % 128;
                int parity = counter % 2;
                Intrinsics.checkNotNullParameter(billingKey, "value");
                // Key and secret are stored before the lifecycle moves to STARTED, so they are
                // already in the settings when the registered billing manager receives its
                // lifecycle events.
                this.billingManager.getSettings().setBillingKey(billingKey);
                Intrinsics.checkNotNullParameter(billingSecret, "value");
                this.billingManager.getSettings().setBillingSecret(billingSecret);
                ((LifecycleRegistry) this.lifecycleRegistry.getValue()).setCurrentState(Lifecycle.State.STARTED);
                CharSequence hashText = (CharSequence) hash;
                // With no hash, the manager is configured and started but no uuid is set and no
                // product query is issued. A later setUuid call supplies both.
                if (hashText == null || hashText.length() == 0) {
                    int counter2 = stateA + 117;
                    stateB = counter2 % 128;
                    int parity2 = counter2 % 2;
                    decodeString(20 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            ViewConfiguration.getKeyRepeatDelay() >> 16, (char) TextUtils.indexOf("", "")).intern();
                    return;
                }
                IabManager manager = this.billingManager;
                Intrinsics.checkNotNullParameter(hash, "value");
                // Same steps as setUuid: store the uuid, then ask the manager for products.
                manager.getSettings().setUuid(hash);
                manager.queryProducts();
                return;
            }
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodeString(20 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern();
    }

    /**
     * Package-level accessor for the observer classes. Each branch returns the same field, so the
     * result is always viewModel.purchasedEvents.
     */
    public static final PublishSubject getPurchasedEvents(PurchaseViewModel viewModel) {
        int counter = stateB + 95;
        stateA = counter % 128;
        PublishSubject<Result<Boolean>> subject;
        if (counter % 2 == 0) {
            subject = viewModel.purchasedEvents;
        } else {
            subject = viewModel.purchasedEvents;
        }
        int counter2 = stateA + 87;
        stateB = counter2 % 128;
        int parity = counter2 % 2;
        return subject;
    }

    /**
     * Lets PurchasedObserver reset the manager's purchased LiveData after handling a purchase.
     */
    public static final IabManager getBillingManager(PurchaseViewModel viewModel) {
        int counter = stateB + 13;
        stateA = counter % 128;
        int parity = counter % 2;
        IabManager manager = viewModel.billingManager;
        int counter2 = stateA + 35;
        stateB = counter2 % 128;
        if (counter2 % 2 != 0) {
            return manager;
        }
        return manager;
    }

    public static final BehaviorSubject getIsPurchased(PurchaseViewModel viewModel) {
        int counter = stateA + 75;
        stateB = counter % 128;
        BehaviorSubject<Result<Boolean>> subject;
        if (counter % 2 == 0) {
            subject = viewModel.isPurchased;
        } else {
            subject = viewModel.isPurchased;
        }
        int counter2 = stateB + 111;
        stateA = counter2 % 128;
        if (counter2 % 2 == 0) {
            return subject;
        }
        return subject;
    }

    /**
     * Returns the live list itself. ProductsObserver clears and refills it in place.
     */
    public static final ArrayList getProducts(PurchaseViewModel viewModel) {
        int counter = stateB + 111;
        stateA = counter % 128;
        int parity = counter % 2;
        ArrayList<PurchaseProduct> list = viewModel.products;
        int counter2 = stateA + 13;
        stateB = counter2 % 128;
        int parity2 = counter2 % 2;
        return list;
    }

    public static final BehaviorSubject getPurchaseState(PurchaseViewModel viewModel) {
        int counter = stateA + 63;
        stateB = counter % 128;
        BehaviorSubject<Result<PurchaseState>> subject;
        if (counter % 2 != 0) {
            subject = viewModel.purchaseState;
        } else {
            subject = viewModel.purchaseState;
        }
        return subject;
    }

    /**
     * ProductsObserver emits the rebuilt list through the subject returned here.
     */
    public static final PublishSubject getProductsSubject(PurchaseViewModel viewModel) {
        int counter = stateB + 19;
        stateA = counter % 128;
        PublishSubject<Result<List<PurchaseProduct>>> subject;
        if (counter % 2 == 0) {
            subject = viewModel.productsSubject;
        } else {
            subject = viewModel.productsSubject;
        }
        int counter2 = stateA + 7;
        stateB = counter2 % 128;
        if (counter2 % 2 == 0) {
            return subject;
        }
        return subject;
    }

    /**
     * Returns the live record list that ProductsObserver clears and refills and that purchase
     * searches.
     */
    public static final ArrayList getPurchaseRecords(PurchaseViewModel viewModel) {
        int counter = stateA + 23;
        stateB = counter % 128;
        ArrayList<PurchaseRecord> records;
        if (counter % 2 != 0) {
            records = viewModel.purchaseRecords;
        } else {
            records = viewModel.purchaseRecords;
        }
        return records;
    }

    /**
     * Both branches perform the same steps: store the uuid in the manager settings, then query
     * products. Results arrive later through ProductsObserver and the products subject.
     */
    @Override
    public final void setUuid(String uuid) {
        int i = stateB + 105;
        stateA = i % 128;
        if (i % 2 == 0) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            IabManager manager = this.billingManager;
            Intrinsics.checkNotNullParameter(uuid, "value");
            manager.getSettings().setUuid(uuid);
            manager.queryProducts();
        } else {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            IabManager manager = this.billingManager;
            Intrinsics.checkNotNullParameter(uuid, "value");
            manager.getSettings().setUuid(uuid);
            manager.queryProducts();
        }
    }

    /**
     * Searches the stored records for those whose product id matches the given product's id, and
     * starts the manager's purchase flow for each one using the activity carried by the product.
     */
    @Override
    public final void purchase(PurchaseProduct inAppPurchaseProduct) {
        Intrinsics.checkNotNullParameter(inAppPurchaseProduct, "inAppPurchaseProduct");
        Iterator iterator = ((Iterable) this.purchaseRecords).iterator();

        // The loop does not stop at the first match. Every matching record launches its own flow,
        // and with no match, or before products have loaded, nothing happens.
        while (iterator.hasNext()) {
            int b = stateB + 7;
            stateA = b % 128;
            PurchaseRecord purchaseRecord;
            if (b % 2 != 0) {
                purchaseRecord = (PurchaseRecord) iterator.next();
                if (!StringsKt.equals(purchaseRecord.getProductId(), inAppPurchaseProduct.productId, false)) {
                    continue;
                }
            } else {
                purchaseRecord = (PurchaseRecord) iterator.next();
                if (!StringsKt.equals(purchaseRecord.getProductId(), inAppPurchaseProduct.productId, true)) {
                    continue;
                }
            }

            Activity activity = inAppPurchaseProduct.activity;
            // A product without an activity cannot start a flow, so a match is skipped silently.
            if (activity != null) {
                int e = stateB + 37;
                stateA = e % 128;
                if (e % 2 == 0) {
                    this.billingManager.launchPurchaseFlow(activity, purchaseRecord);
                    continue;
                }
                this.billingManager.launchPurchaseFlow(activity, purchaseRecord);
            }
        }
    }

    /**
     * BehaviorSubject.subscribe delivers the current state at once, followed by every later state
     * pushed by StatusObserver.
     */
    @Override
    public final void observePurchaseState(io.reactivex.Observer<Result<PurchaseState>> observer) {
        int i = stateB + 77;
        stateA = i % 128;
        if (i % 2 == 0) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.purchaseState.subscribe(observer);
        } else {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.purchaseState.subscribe(observer);
        }
    }

    /**
     * The subscriber receives the current value of isPurchased immediately on subscribing.
     */
    @Override
    public final void observePurchased(io.reactivex.Observer<Result<Boolean>> observer) {
        int i = stateA + 115;
        stateB = i % 128;
        if (i % 2 != 0) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.isPurchased.subscribe(observer);
        } else {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.isPurchased.subscribe(observer);
        }
    }

    /**
     * The subscriber sees only lists emitted after it subscribes. Subscribing before calling
     * queryProducts or setUuid avoids missing the result.
     */
    @Override
    public final void observeProducts(io.reactivex.Observer<Result<List<PurchaseProduct>>> observer) {
        int i = stateA + 71;
        stateB = i % 128;
        if (i % 2 != 0) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.productsSubject.subscribe(observer);
        } else {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.productsSubject.subscribe(observer);
        }
    }

    /**
     * Each purchase handled by PurchasedObserver produces one event here.
     */
    @Override
    public final void observePurchasedEvents(io.reactivex.Observer<Result<Boolean>> observer) {
        int i = stateB + 65;
        stateA = i % 128;
        if (i % 2 != 0) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.purchasedEvents.subscribe(observer);
        } else {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.purchasedEvents.subscribe(observer);
        }
    }

    @Override
    public final void queryProducts() {
        int i = stateA + 21;
        stateB = i % 128;
        int parity = i % 2;
        float length = PointF.length(0.0F, 0.0F);
        int size = 20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String decoded = decodeString(size, deadChar,
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern();
        Logger2.log("", decoded, "queryProducts()", true);

        // The cached list is re-emitted only when the manager's queryProducts call returns false
        // and a list is already held. If the call returns true, or nothing is cached, this method
        // emits nothing.
        if (!this.billingManager.queryProducts() && !((Collection) this.products).isEmpty()) {
            PublishSubject subject = this.productsSubject;
            subject.onNext(new Result.SuccessResult<>(this.products));
        }

        int b = stateA + 87;
        stateB = b % 128;
        if (b % 2 == 0) {
        }
    }

    /**
     * Retries verification of the manager's pending purchase. A retry needs three things: the
     * purchase exists with both original JSON and a signature, the billing status passes the check
     * below, and the manager's coroutine scope has been set.
     */
    @Override
    public final void retryPurchaseVerification() {
        String decoded = decodeString(20 - Color.red(0), ViewConfiguration.getMinimumFlingVelocity() >> 16,
                (char) Gravity.getAbsoluteGravity(0, 0)).intern();
        Logger2.log("", decoded, "retryPurchaseVerification()", true);
        IabManager manager = this.billingManager;
        Purchase pendingPurchase = manager.getPendingPurchase();
        boolean canRetry;
        // A pending purchase missing its JSON or its signature leaves canRetry false, and the
        // method then ends without side effects beyond the log call.
        if (pendingPurchase != null && pendingPurchase.getOriginalJson() != null) {
            int b = stateB + 109;
            stateA = b % 128;
            int parity = b % 2;
            if (pendingPurchase.getSignature() != null) {
                int e = stateA + 123;
                stateB = e % 128;
                int parity2 = e % 2;
                canRetry = true;
            } else {
                canRetry = false;
            }
        } else {
            canRetry = false;
        }

        if (canRetry) {
            // Retries only when the last billing status is ready or one of the recoverable errors.
            Object currentStatus = manager.getBillingStatus().getValue();
            // The checks form a chain. A status that equals any of Ready, ProductQueryFailed,
            // VerificationFailed, Network or PurchaseFlowFailure falls through to the retry. For
            // example, LoadingProducts fails all five comparisons and returns at the innermost
            // check. A null status also fails every areEqual and returns.
            if (!Intrinsics.areEqual((BillingStatus) (currentStatus == null ? null : currentStatus),
                    BillingStatus.Ready.INSTANCE)) {
                Object queryStatus = manager.getBillingStatus().getValue();
                if (queryStatus == null) {
                    queryStatus = null;
                } else {
                    int g = stateB + 105;
                    stateA = g % 128;
                    if (g % 2 != 0) {
                    }
                }
                // Each level re-reads the manager's status value instead of reusing the first
                // read.
                if (!Intrinsics.areEqual((BillingStatus) queryStatus, BillingStatus.Error.ProductQueryFailed.INSTANCE)) {
                    int g = stateB + 81;
                    stateA = g % 128;
                    Object verificationStatus;
                    if (g % 2 != 0) {
                        verificationStatus = manager.getBillingStatus().getValue();
                        Object notSet = null;
                        if (verificationStatus == notSet) {
                            verificationStatus = null;
                        }
                    } else {
                        verificationStatus = manager.getBillingStatus().getValue();
                        if (verificationStatus == null) {
                            verificationStatus = null;
                        }
                    }
                    if (!Intrinsics.areEqual((BillingStatus) verificationStatus,
                            BillingStatus.Error.VerificationFailed.INSTANCE)) {
                        Object networkStatus = manager.getBillingStatus().getValue();
                        if (!Intrinsics.areEqual((BillingStatus) (networkStatus == null ? null : networkStatus),
                                BillingStatus.Error.Network.INSTANCE)) {
                            Object flowStatus = manager.getBillingStatus().getValue();
                            if (flowStatus == null) {
                                int j = stateB + 93;
                                stateA = j % 128;
                                int parity = j % 2;
                                flowStatus = null;
                            }
                            if (!Intrinsics.areEqual((BillingStatus) flowStatus,
                                    BillingStatus.Error.PurchaseFlowFailure.INSTANCE)) {
                                return;
                            }
                        }
                    }
                }
            }

            // The scope is read only to guard the retry. When it is unset, a Kotlin
            // uninitialized-property exception is thrown and retryPurchases is not reached.
            CoroutineScope scope = manager.coroutineScope;
            if (scope == null) {
                int t = stateB + 73;
                stateA = t % 128;
                if (t % 2 != 0) {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                }
            }
            manager.retryPurchases();
        }
    }

    /**
     * Called by LiveData.observe on every observer registration. It returns the same lazily
     * created registry each time.
     */
    @Override
    public final Lifecycle getLifecycle() {
        int index = stateA + 99;
        stateB = index % 128;
        Lifecycle lifecycle;
        if (index % 2 != 0) {
            lifecycle = (Lifecycle) (LifecycleRegistry) this.lifecycleRegistry.getValue();
        } else {
            lifecycle = (Lifecycle) (LifecycleRegistry) this.lifecycleRegistry.getValue();
        }
        int index2 = stateA + 101;
        stateB = index2 % 128;
        int parity = index2 % 2;
        return lifecycle;
    }

    // Decodes a string from the xor key table.
    private static String decodeString(int length, int offset, char key) {
        // the tables were blanked: nothing to decode
        if (xorKey.length == 0) return "";
        // Produces length characters, each the xorKey entry at offset + index XORed with index *
        // xorSeed and with key. The caller must keep offset + length within xorKey.
        int b = stateB + 89;
        stateA = b % 128;
        char[] chars;
        int index;
        if (b % 2 != 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        for (; index < length; index++) {
            int b6 = stateB + 47;
            stateA = b6 % 128;
            int parity = b6 % 2;
            chars[index] = (char) (int) (xorKey[offset + index] ^ index * xorSeed ^ key);
        }
        return new String(chars);
    }

    /**
     * The only place the key table and seed are set. The static initializer calls it once, before
     * any instance exists.
     */
    static void initKeys() {
        xorKey = new char[]{};
        xorSeed = 6544145555736302734L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
