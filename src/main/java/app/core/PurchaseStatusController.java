/*
 * Starts observation of purchase state: execute subscribes the StatusSubscriber to the
 * PermissionListener, and that subscriber handles each incoming Result. The subscriber is built
 * once in the constructor around this controller. getStatusData hands out the inherited resultData
 * LiveData holding Result<PurchaseState> values. The static step and sequence counters are shared
 * by every instance and are rewritten modulo 128 by most methods. ProductMap is a standalone
 * helper that filters nested product maps by inner key.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

/**
 * A status controller for in-app purchases.
 */
public final class PurchaseStatusController extends RequestProcessor {

    /**
     * Both fields are final, so every execute call passes this same listener the same subscriber
     * instance.
     */
    public PurchaseStatusController(PermissionListener inAppPurchase) {
        super();
        Preconditions2.checkNotNull(inAppPurchase, "inAppPurchase");
        this.permissionListener = inAppPurchase;
        this.subscriber = new StatusSubscriber(this);
    }

    // Shifts every character, then rotates and optionally reverses the result.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] chars) {
        // the tables were blanked: nothing to decode
        if (chars.length == 0) return "";
        try {
            sequence = (step + 71) % 128;
            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                // Each character becomes chars[index] + offset - shift; with offset 182 and shift
                // 81, a value of 100 becomes 201. chars must hold at least length elements.
                decoded[index] = (char) (chars[index] + offset);
                decoded[index] = (char) (decoded[index] - shift);
                sequence = (step + 105) % 128;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // This is a left rotation: the first rotation characters move to the end, so abcde
                // with rotation 2 becomes cdeab. rotation must lie between 0 and length.
                System.arraycopy(copy, 0, decoded, length - rotation, rotation);
                System.arraycopy(copy, rotation, decoded, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                sequence = (step + 59) % 128;
                for (int index = 0; index < length; index++) {
                    reversed[index] = decoded[(length - index) - 1];
                    step = (sequence + 55) % 128;
                }
                decoded = reversed;
            }
            return new String(decoded);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Set to 81 by initShift from the static initializer, so decode sees that value before any
     * call can reach it.
     */
    private static int shift;
    private static int step = 1;
    private static int sequence;
    private final PermissionListener permissionListener;
    private final StatusSubscriber subscriber;

    static {
        initShift();
        sequence = (step + 47) % 128;
    }

    static void initShift() {
        shift = 81;
    }

    @Override
    public final void execute(Object params) {
        step = (sequence + 89) % 128;
        Unit unit = (Unit) params;
        Preconditions2.checkNotNull(unit, "parameters");
        // resolveSizeAndState with a zero size and a zero measure spec returns 0, so length is 23.
        int length = 23 - View.resolveSizeAndState(0, 0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The rotation is the sign of the scroll friction and the offset is 182 minus the sign of
        // the action-key timeout; the resulting string is interned and then dropped.
        decode(length,
                true,
                scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1,
                182 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                new char[]{
                }
        ).intern();
        // From here each purchase-state emission reaches the subscriber's onNext, which dispatches
        // it.
        permissionListener.observePurchaseState(subscriber);
        int i = sequence + 79;
        step = i % 128;
        if (i % 2 == 0) {
            ((PurchaseStatusController) null).superHashCode();
        }
    }

    /**
     * Static accessor for the resultData field inherited from RequestProcessor; it returns that
     * same LiveData object on every call.
     */
    public static final MutableLiveData getStatusData(PurchaseStatusController controller) {
        int i = sequence + 69;
        step = i % 128;
        MutableLiveData<Result<PurchaseState>> statusData = controller.resultData;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = (sequence + 29) % 128;
        return statusData;
    }

    public static final class ProductMap {
        private Map<String, Map<String, String>> products;

        public ProductMap(Map<String, Map<String, String>> map) {
            this.products = map;
        }

        private ProductMap() {
        }

        /**
         * For every outer key, collects the inner values whose inner keys appear in categories.
         * With products {a:{x:p1,y:p2}} and categories [x], the result is {a:[p1]}. Duplicate
         * values collapse, and an empty categories gives an empty set for each key.
         */
        public final Map<String, Set<String>> filterBy(Collection<String> categories) {
            Map<String, Set<String>> result = new HashMap<>();
            for (String category : products.keySet()) {
                Set<String> productIds;
                if (!products.containsKey(category)) {
                    productIds = Collections.<String>emptySet();
                } else {
                    productIds = new HashSet<>();
                    for (Map.Entry<String, String> entry : products.get(category).entrySet()) {
                        if (categories.contains(entry.getKey())) {
                            productIds.add(entry.getValue());
                        }
                    }
                    // The set is wrapped so callers of filterBy cannot change the returned sets.
                    productIds = Collections.unmodifiableSet(productIds);
                }
                result.put(category, productIds);
            }
            return result;
        }
    }

    /**
     * Returns the superclass hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
