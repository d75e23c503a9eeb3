/*
 * Purchase flow stages, a READY state, a NOT_AVAILABLE state, and four ERROR_ failure states.
 */
package app.core;

public enum PurchaseState {

    INACTIVE,
    CONNECTING,
    LOADING_PRODUCTS,
    PURCHASING,
    VERIFYING_PURCHASE,

    READY,

    NOT_AVAILABLE,

    ERROR_IAPS_PURCHASE_VERIFICATION_FAILED,
    ERROR_IAPS_PRODUCT_QUERY_FAILED,
    ERROR_PURCHASE_FLOW_FAILURE,
    ERROR_NETWORK
}
