/*
 * Three upsell choices that an ActionButtonState can carry.
 */
package app.core;

public enum UpsellAction {
    NONE,
    SUBSCRIBE,
    BUY_MORE
}
