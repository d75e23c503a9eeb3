/*
 * Six screen actions. WarningStateSwitchMaps gives three of them switch case numbers.
 */
package app.core;

public enum ScreenAction {
    NONE,
    ANIMATE,
    VIEW_VPN_STATUS,
    VIEW_PERMISSIONS,
    VIEW_INFECTION_DETAILS,
    VIEW_SUBSCRIPTION
}
