/*
 * Maps enum ordinals to small case numbers for switch statements. PRODUCT_LOADING_STATUS gives six
 * LoadingState constants the numbers 1 to 6, and PURCHASE_STATE gives three PurchaseState errors 1
 * to 3. Any constant not listed keeps the array default of 0, which no case number here uses. For
 * example, ERROR_PURCHASE_FLOW_FAILURE looks up PURCHASE_STATE at its ordinal and gets 3.
 */
package app.core;

// Lookup tables from enum ordinals to switch case numbers.
public final class ProductStateSwitchMap {
    /**
     * Sized by values().length so every constant, listed or not, has a slot and no lookup goes out
     * of bounds.
     */
    public static final int[] PRODUCT_LOADING_STATUS = new int[SubscriptionPlanLoadingFragment.LoadingState.values().length];
    public static final int[] PURCHASE_STATE;

    static {
        PRODUCT_LOADING_STATUS[SubscriptionPlanLoadingFragment.LoadingState.PRODUCTS_LOADED.ordinal()] = 1;
        PRODUCT_LOADING_STATUS[SubscriptionPlanLoadingFragment.LoadingState.PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED.ordinal()] = 2;
        PRODUCT_LOADING_STATUS[SubscriptionPlanLoadingFragment.LoadingState.PRODUCT_LOADING_FROM_IAPS_FAILED.ordinal()] = 3;
        PRODUCT_LOADING_STATUS[SubscriptionPlanLoadingFragment.LoadingState.EMPTY_PRODUCT_LIST_RECEIVED.ordinal()] = 4;
        PRODUCT_LOADING_STATUS[SubscriptionPlanLoadingFragment.LoadingState.TIME_OUT_TRIGGERED.ordinal()] = 5;
        PRODUCT_LOADING_STATUS[SubscriptionPlanLoadingFragment.LoadingState.NETWORK_FAILURE.ordinal()] = 6;
        // Allocated inside the static block, after the loading-status entries, for the same
        // ordinal lookup on PurchaseState.
        PURCHASE_STATE = new int[PurchaseState.values().length];
        PURCHASE_STATE[PurchaseState.ERROR_NETWORK.ordinal()] = 1;
        PURCHASE_STATE[PurchaseState.ERROR_IAPS_PRODUCT_QUERY_FAILED.ordinal()] = 2;
        PURCHASE_STATE[PurchaseState.ERROR_PURCHASE_FLOW_FAILURE.ordinal()] = 3;
    }
}
