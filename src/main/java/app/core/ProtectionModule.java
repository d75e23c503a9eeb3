/*
 * Lists the six protection features the app can refer to.
 */
package app.core;

public enum ProtectionModule {
    ANTIVIRUS,
    PRIVACY,
    FINDER,
    APP_CONTROL,
    CONTENT_BLOCKING,
    BANKING_PROTECTION
}
