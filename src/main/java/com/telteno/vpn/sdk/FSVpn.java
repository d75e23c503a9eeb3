package com.telteno.vpn.sdk;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.WifiNetworkUtils;

import org.json.JSONObject;

/**
 * Interface to the VPN system.
 * <p>
 * This is the main interface between the client application and the VPN SDK.
 */
public interface FSVpn {

    // Network type flags

    /** Network type bitmask representing a mobile network. */
    int NETWORK_TYPE_MOBILE = 1;
    /** Network type bitmask representing WiFi network. */
    int NETWORK_TYPE_WIFI = 2;
    /** Network type bitmask representing an ethernet network. */
    int NETWORK_TYPE_ETHERNET = 4;
    /** Network type mask representing any network type. */
    int NETWORK_TYPE_ANY = 0xFF;

    /**
     * Site ID string used to refer to the default VPN server.
     * @see #setCurrentSite
     */
    String SERVER_DEFAULT = null;

    /**
     * An interface responsible for providing app related logic to the SDK.
     */
    interface AppCallbacks {

        /**
         * Provides Vpn Service notification to be shown by SDK.
         * @return Notification to be shown or null if no notification needs to be shown.
         */
        Notification getVpnServiceNotification();

        /**
         * Provides Vpn service notification id.
         * @return notification id
         */
        int getVpnServiceNotificationId();

        /**
         * Tells the SDK whether its notification needs to be shared or not by the VPN service.
         * @return true if the SDK's notification needs to be shared by the service else false.
         */
        boolean isVpnServiceNotificationShared();
    }

    /**
     * An interface to receive notifications from VPN client
     */
    interface EventHandler {

        /**
         * VPN client initialization has failed. The client will not initialize automatically, but it
         * can be reinitialized by either calling {@link RetryCallback#onRetry()} or by destroying
         * and recreating the SDK.
         *
         * @param errorName error type name for internal logging, not to be shown to the user
         * @param retry an object that can be used to retry initialization
         */
        void onInitializationFailed(String errorName, RetryCallback retry);

        /**
         * Device restart is required for VPN configuration changes to take effect.
         */
        void onDeviceRestartNeeded();

        /**
         * Message that tells user about successful operations.
         *
         * @param message information about events
         */
        void onInfo(ClientMessage message);

        /**
         * Operation occurred that requires acknowledgement from the user. For instance, activating
         * or deactivating service.
         *
         * @param message Short human readable error message that can be shown to user
         */
        void onError(ClientMessage message);

        /**
         * VPN error occurred that has defined machine-readable error value. Unlike
         * {@link #onError(ClientMessage)}, this error does not have a human-readable message. If
         * user-visible explanation of the error is needed, an error message must be picked from
         * app's string resources matching the error value.
         *
         * @param error the error value that was occurred
         */
        void onVpnError(VpnError error);

        /**
         * Callback that can be used to retry SDK initialization by recreating the SDK internals.
         */
        interface RetryCallback extends Parcelable {
            /**
             * Recreate the SDK internals and try to initialize again.
             */
            void onRetry();
        }

        /**
         * Possible values for {@link #onVpnError(VpnError)} events. These define what kind of error
         * has occurred such that an user-visible error message can be picked from the app resources.
         */
        enum VpnError {
            /**
             * Apps pick user-visible text by matching these constants to their own string
             * resources, so renaming or removing one breaks that mapping in client apps.
             */
            BLOCKED_BY_ALWAYS_ON_VPN_APP, // VPN activation blocked by an always-on VPN app.
            /**
             * A new VPN interface could not be created.
             */
            CANNOT_CREATE_INTERFACE, // A new VPN interface cannot be created.
            /**
             * Reported when apps cannot be excluded because restricted user profiles exist.
             */
            CANNOT_EXCLUDE_APPS_WITH_RESTRICTED_USER, // Apps cannot be excluded if there are restricted user profiles.
        }
    }

    /**
     * A listener for interface status events. An interface status listener can be registered by
     * calling {@link #registerStatusListener(StatusListener, boolean)}.
     */
    interface StatusListener extends
            ProtectionFeatureStatisticsListener,
            SubscriptionStatusListener,
            VpnByteCountListener,
            VpnConnectionStatusListener,
            VpnEnabledStatusListener {}

    /**
     * A marker interface for classes that can be registered as status listeners.
     *
     * @see #registerStatusListener(StatusListenerType)
     */
    interface StatusListenerType {}

    /**
     * A listener for protection feature statistics events.
     * An events listener can be registered by calling {@link #registerStatusListener(StatusListener, boolean)}
     * or {@link #registerStatusListener(StatusListenerType)}.
     */
    interface ProtectionFeatureStatisticsListener extends StatusListenerType {
        /**
         * A callback that is triggered whenever protection feature statistics gets changed.
         *
         * @param statistics counters for protection feature event statistics
         */
        void onProtectionFeatureStatisticsChange(ProtectionFeatureStatistics statistics);
    }

    /**
     * A listener for the device's subscription status.
     */
    interface SubscriptionStatusListener extends StatusListenerType{
        /**
         * This callback is triggered whenever subscription status is changed.
         * The value can also be read on demand with {@link FSVpn#getSubscriptionStatus}.
         *
         * @param status subcription status information object
         */
        void onSubscriptionStatusChange(SubscriptionStatus status);
    }

    /**
     * A listener for vpn byte count events. An events listener can be registered by
     * calling {@link #registerStatusListener(StatusListenerType)}.
     */
    interface VpnByteCountListener extends StatusListenerType {
        /**
         * A callback that is triggered when the VPN byte count changes.
         *
         * @param byteCount the current VPN byte count
         */
        void onVpnByteCountChange(long byteCount);
    }

    /**
     * A listener for vpn connection status events. A vpn connection status listner can be registered by
     * calling {@link #registerStatusListener(StatusListenerType)}.
     */
    interface VpnConnectionStatusListener extends StatusListenerType {
        /**
         * Called when the VPN connection status changes. The value can also be read on demand with
         * {@link FSVpn#getVpnConnectionStatus}.
         *
         * @param vpnConnectionStatus VPN status info object
         */
        void onVpnConnectionStatusChange(VpnConnectionStatus vpnConnectionStatus);
    }

    /**
     * A listener for vpn enabled / disabled events. A vpn enabled / disabled listener can be
     * registered by calling {@link #registerStatusListener(StatusListenerType)}.
     */
    interface VpnEnabledStatusListener extends StatusListenerType {
        /**
         * This method is called whenever vpn is enabled or disabled.
         *
         */
        void onVpnEnabledStatusChange(boolean isVpnEnabled);
    }

    /**
     * SDK logger interface.
     *
     * The client can supply a custom implementation of this class to {@link FSVpnSdk#initialize}
     * to do logging with the application's log service.
     */
    interface Logger {

        /**
         * Log a message with a certain log level.
         *
         * @param priority level at which to log the message
         * @param tag tag of the message
         * @param msg actual log message
         */
        void println(int priority, String tag, String msg);

        /**
         * Flush the log to persistent storage.
         */
        void flush();
    }

    /**
     * Phone subscription status information object.
     */
    interface SubscriptionStatus {

        /**
         * Indicates whether VPN features are enabled.
         *
         * @return true if user can use VPN features, otherwise false
         */
        boolean isEnabled();

        /**
         * Returns true if VPN is initialized and operational.
         *
         * @return false if VPN is internally turned off.
         */
        boolean isInitialized();

        /**
         * Returns the subscription expiry date.
         *
         * @return subscription expiry date
         */
        Date getExpiryDate();

        /**
         * Returns the subscription expiry time in milliseocnds since epoch.
         *
         * @return subscription expiry time in milliseconds
         */
        long getValidUntil();

        /**
         * Returns the number of seconds left from current subscription.
         *
         * @return 0 on zero or negative values, otherwise the number of seconds left
         * before subscription period will elapse.
         */
        long getSecondsLeft();

        /**
         * Indicates whether the subscription status has been synchronized with the server.
         *
         * @return true when subscription is synchronized with the server, otherwise false.
         */
        boolean isSyncedWithServer();
    }

    /**
     * Current state of the VPN connection.
     */
    enum VpnConnectionStatus {

        /** Initial state, no information available. */
        UNKNOWN,

        /** VPN service is disconnected. */
        DISCONNECTED,

        /** No network source available to enable VPN. */
        NO_NETWORK,

        /** VPN is connecting. */
        CONNECTING,

        /** VPN is connected. */
        CONNECTED,

        /** VPN suspend occurred. */
        SUSPENDED
    }

    /**
     * Opaque message from VPN SDK.
     *
     * An object of this class indicates a message that the client application
     * must potentially show to the end user. Objects of this class are created
     * by VPN SDK and passed to the client via an {@link EventHandler}.
     */
    interface ClientMessage extends Parcelable {

        /**
         * Returns the title.
         *
         * @return title string.
         */
        String getTitle();

        /**
         * Returns the text message.
         *
         * @return text message
         */
        String getText();

        /**
         * Returns the link's URL.
         *
         * @return link's URL
         */
        String getLinkURL();

        /**
         * Returns the link's text. The link text to be shown should be grabbed with this method.
         *
         * @return link's text
         */
        String getLinkText();

        /**
         * Called when user acknowledges this message.
         *
         * If the user acknowledged this message, i.e. the user clicks ok etc, then the client
         * must call this method. This tells VPN SDK that the message was acknowledged
         */
        void onAcknowledge();

        /**
         * Returns true if the message indicates that the app needs to be upgraded.
         *
         * @return true if an upgrade is required
         */
        boolean isUpgradeRequired();

    }

    /**
     * Error object returned after asynchronous server request.
     */
    interface RequestResult {

        /**
         * getResultCode() returns one of these values. Only RESULT_OK is 0, so any non-zero code
         * is a failure.
         */
        int RESULT_OK = 0;
        /**
         * Codes 1 to 6 are the specific failures. Callers should compare against the named
         * constants rather than against the numbers.
         */
        int NO_CONNECTION = 1;
        int TIMEOUT_ERROR = 2;
        int AUTH_FAILURE = 3;
        int NETWORK_ERROR = 4;
        int PARSE_ERROR = 5;
        int SERVER_ERROR = 6;
        /**
         * The catch-all code sits at 99, which leaves 7 to 98 unused. A new specific code can go
         * in that range without moving this one.
         */
        int UNKNOWN_ERROR = 99;

        /**
         * Returns one of constants defined above.
         *
         * @return one of above constants
         */
        int getResultCode();

        /**
         * Indicates whether result is considered to be success.
         *
         * @return true if the request succeeded
         */
        boolean isSuccess();

    }

    /**
     * Callbacks accepting responses from SDK asynchronous requests.
     */
    interface NetworkRequestCallback {

        /**
         * Called when the request has finished.
         * @param result the result of the request
         */
        void onRequestFinished(RequestResult result);
    }

    /**
     * A callback for suscription token activation
     */
    @Deprecated
    interface SubscriptionTokenCallback {

        /** Types of activation errors */
        enum TokenError {
            /**
             * These names are part of the public API and do not follow constant naming. Renaming
             * one breaks callers that switch on it. This enum and ActivationCallback.Error are
             * separate types: TokenAgain corresponds to Again there, and this enum has no
             * SubNotExt.
             */
            InvalidToken,       // Token is invalid or examined to be invalid without selecting a different server
            BadParameter,       // The parameter(s) in the call are invalid
            TokenAgain,         // Token is not accepted, declared invalid, but a new one can be accepted once received from the app
            UnknownReason,      // Unknown reason for error
            RequestFailed,      // HTTP communication error
            /**
             * Reported when a newer token superseded this one, so the request was dropped rather
             * than rejected.
             */
            RequestIgnored,     // Token activation was dropped due to more recent token being received
        }

        /**
         * Called asynchronously if the token was accepted.
         *
         * @param status The subscription status after accepting the token.
         */
        void onSuccess(SubscriptionStatus status);

        /**
         * Called asynchronously if the token was not accepted.
         *
         * @param reason The reason for error
         */
        void onError(TokenError reason);
    }

    /**
     * A callback for subscription activation callback
     */
    interface ActivationCallback {
        /** Types of activation errors. */
        enum Error {
            /**
             * These are public API names; renaming breaks callers that switch on them. This is a
             * different type from SubscriptionTokenCallback.TokenError, so values cannot be
             * assigned from one to the other.
             */
            InvalidToken,       // Token is invalid or examined to be invalid without selecting a different server
            BadParameter,       // The parameter(s) in the call are invalid
            /**
             * Unlike InvalidToken, this outcome means the same purchase may succeed if it is
             * retried later.
             */
            Again,              // Purchase is not yet finished and it is suggested to try again later
            UnknownReason,      // Unknown reason
            RequestFailed,      // HTTP request error
            RequestIgnored,     // Activation was dropped due to more recent purchase receipt(s) being received
            /**
             * Only this enum has this value; the deprecated token callback cannot report it.
             */
            SubNotExt,          // Subscription has not been extended
        }

        /**
         * Called asynchronously if the activation was accepted.
         *
         * @param status The subscription status after accepting the purchase.
         */
        void onSuccess(SubscriptionStatus status);

        /**
         * Called asynchronously if the activation was not accepted.
         *
         * @param error The reason for error
         */
        void onError(Error error);
    }

    /**
     * State of the protection log.
     */
    interface ProtectionLogState {
        /** Is the protection log enabled? */
        boolean isEnabled();

        /** What is the timestamp for the start of the current protection log session? */
        long getStartTime();

        /** What is the end timestamp for the current protection log session? */
        long getEndTime();

        /**
         * Receive the expiry timestamp
         * @return the expiry timestamp
         */
        long getExpiryTime();
    }

    /**
     * Protection log state changes callbacks.
     */
    interface ProtectionLogConfigCallback {
        /**
         * This is called when the operation is performed successfully.
         *
         * @param state the current state of the log
         */
        void onSuccess(ProtectionLogState state);

        /**
         * This is called when the operation fails.
         *
         * @param errorId the textual identifier for the error
         */
        void onError(String errorId);
    }

    /**
     * Data fetching callbacks for protection logs.
     */
    interface ProtectionLogDataCallback {
        /**
         * Process the response as a JSON object.
         *
         * @param response The actual data payload
         * @return If the processing succeeded
         */
        boolean processResponse(JSONObject response);

        /**
         * Tells whether the next batch of data may be fetched.
         * @return true to allow the next batch to be downloaded, otherwise false
         */
        boolean allowNextBatch();

        /**
         * This is called if there is something wrong with the request.
         * @param errorId Error string, which might be something machine readable.
         */
        void onError(String errorId);
    }

    /**
     * HTTPS traffic filtering modes
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HttpsMode {}

    /**
     * HTTPS blocking mode for disabling blocking.
     *
     * @see #setTrackingProtectionHttpsMode
     * @see #setBrowsingProtectionHttpsMode
     */
    String HTTPS_BLOCKING_DISABLED = "off";

    /**
     * HTTPS blocking mode for enabling blocking.
     *
     * @see #setTrackingProtectionHttpsMode
     * @see #setBrowsingProtectionHttpsMode
     */
    String HTTPS_BLOCKING_ENABLED = "on";

    /**
     * Returns a {@link VpnConnectionStatus} describing whether phone is connected.
     *
     * @return the current VPN connection status
     */
    VpnConnectionStatus getVpnConnectionStatus();

    /**
     * Returns the current VPN byte count.
     *
     * @return the VPN byte count
     */
    long getVpnByteCount();

    /**
     * Returns true if the user has given consent for the app to set up a VPN.
     *
     * @param context The context used for the check.
     * @return true if VPN consent has been given, otherwise false.
     */
    boolean hasVpnConsent(Context context);

    /**
     * Returns true when VPN is enabled.
     *
     * @return true when VPN is enabled
     */
    boolean isVpnEnabled();

    /**
     * Returns true when killswitch is enabled.
     *
     * @return true when killswitch is enabled.
     */
    boolean isKillswitchEnabled();

    /**
     * Returns true when browsing protection is enabled. Protection automatically blocks
     * network requests that target well-known malicious servers and web pages.
     *
     * @return true when browsing protection is enabled.
     */
    boolean isBrowsingProtectionEnabled();

    /**
     * Returns an instance containing counters for protection feature statitistics
     *
     * @see ProtectionFeatureStatistics
     * @see ProtectionFeatureStatisticsListener
     *
     * @return protection feature statistics
     */
    ProtectionFeatureStatistics getProtectionFeatureStatistics();

    /**
     * Counter values for protection feature statistics
     */
    interface ProtectionFeatureStatistics {
        /** Counter for browsing protection blocking events. */
        long getBrowsingProtectionBlockedCount();

        /** Counter for tracking protection blocking events. */
        long getTrackingProtectionBlockedCount();
    }

    /**
     * Returns the current time reported by the VPN service.
     *
     * @return the current VPN service time
     */
    long getCurrentServerTime();

    /**
     * Registers an event handler.
     *
     * @param eventHandler an event handler to be registered.
     */
    void registerEventHandler(EventHandler eventHandler);

    /**
     * Unregisters an event handler.
     *
     * @param eventHandler registered handler.
     */
    void unregisterEventHandler(EventHandler eventHandler);

    /**
     * Registers a status listener.
     *
     * Status listeners are invoked whenever a status update is generated.
     *
     * It is strongly recommended that the registered statusListener object is kept as reference
     * by also saving the object to a temporary variable. Local objects can be Garbage Collected,
     * which will cause the statusListener to stop getting events.
     *
     * @param statusListener the statusListener to register.
     * @param sendFullUpdate whether to send a full status update initially.
     * @see FSVpn#unregisterStatusListener
     */
    void registerStatusListener(StatusListener statusListener, boolean sendFullUpdate);

    /**
     * Registers a status listener that does not get fully merged with FSVpn.StatusListener object.
     *
     * @param statusListener The statusListener to register.
     *
     * @see FSVpn#unregisterStatusListener
     */
    void registerStatusListener(StatusListenerType statusListener);

    /**
     * Unregisters a status listener.
     *
     * This method is to be used together with {@link FSVpn#registerStatusListener(StatusListenerType)}.
     *
     * @param statusListener The statusListener to unregister.
     *
     * @see FSVpn#registerStatusListener
     */
    void unregisterStatusListener(StatusListenerType statusListener);

    /**
     * Gets the current subscription status.
     *
     * Subscription status contains values expresssing if user has subscription and
     * how many seconds are left.
     *
     * @return SubscriptionStatus object.
     */
    SubscriptionStatus getSubscriptionStatus();

    /**
     * Activate user subscription with a subscription token string.
     *
     * @param token Subscription token
     * @param callback Result callback for client activation calls
     */
    void activateSubscription(String token, ActivationCallback callback);


    /**
     * Activate user subscription with a subscription token.
     *
     * @param token     A token for activating the subscription
     * @param prevToken A token for the subscription that is replaced with this activation
     * @param callback  Result callback for client activation calls.
     */
    void activateSubscription(JSONObject token, JSONObject prevToken, ActivationCallback callback);

    /**
     * Apply a subscription token.
     *
     * @param token A token for activating the subscription
     * @param callback Result callback for client activation calls.
     *
     * @deprecated Use {@link #activateSubscription(String, ActivationCallback)} instead.
     */
    @Deprecated()
    void applySubscriptionToken(String token, SubscriptionTokenCallback callback);

    /**
     * Deactivate subscription.
     *
     * @param callback Result callback for client activation calls
     */
    void deactivateSubscription(ActivationCallback callback);

    /**
     * Enables or disables VPN.
     *
     * @param enable if true VPN is enabled, if false VPN is disabled
     * @return false if the operation failed
     */
    boolean setVpnEnabled(boolean enable);

    /**
     * Sets applications that should be excluded from VPN.
     *
     * Single slot for excluded applications is available, so calling this method overwrites all applications
     * that were excluded earlier with the new set of applications provided.
     *
     * @param excludedPackages Set of package names for apps that should be excluded from VPN usage.
     */
    void setExcludedApps(Set<String> excludedPackages);

    /**
     * Returns a set of packages applications that are excluded from VPN.
     *
     * @return a set containing package names of excluded applications.
     */
    Set<String> getExcludedApps();

    /**
     * Sets trusted network types.
     *
     * @param networkTypesFlags Network type flags, defined in this API.
     */
    void setTrustedNetworkTypes(int networkTypesFlags);

    /**
     * Returns the current trusted network types flags.
     *
     * See {@link #setTrustedNetworkTypes} for more details.
     *
     * @return flags bit mask representation in which combination of network types is
     * expressed.
     */
    int getTrustedNetworkTypes();

    /**
     * Sets WiFi networks that are trusted.
     *
     * Note that invoking this method overwrites all trusted networks that are previously set.
     *
     * @param trustedNetworks new set of networks
     */
    void setTrustedWifis(Set<WifiKey> trustedNetworks);

    /**
     * Returns WiFi networks that are trusted.
     *
     * @return set of networks that are flagged as trusted.
     */
    Set<WifiKey> getTrustedWifis();

    /**
     * Turn the killswitch on or off.
     *
     * @param enable true sets killswitch to enabled
     */
    void setKillswitchEnabled(boolean enable);

    /**
     * Set whether tracking protection to be enabled or disabled.
     *
     * @param enabled true if enabled; false if disabled.
     */
    void setTrackingProtectionEnabled(boolean enabled);

    /**
     * Sets whether browsing protection to be enabled or disabled.
     *
     * @param enabled true if enabled; false if disabled.
     */
    void setBrowsingProtectionEnabled(boolean enabled);

    /**
     * Get HTTPS blocking mode set for browsing protection.
     *
     * @return {@link #HTTPS_BLOCKING_DISABLED} or {@link #HTTPS_BLOCKING_ENABLED}.
     */
    @HttpsMode
    String getBrowsingProtectionHttpsMode();

    /**
     * Get HTTPS blocking mode set for tracking protection.
     *
     * @return {@link #HTTPS_BLOCKING_DISABLED} or {@link #HTTPS_BLOCKING_ENABLED}.
     */
    @HttpsMode
    String getTrackingProtectionHttpsMode();

    /**
     * Enable or disable HTTPS blocking for browsing protection.
     *
     * @param mode {@link #HTTPS_BLOCKING_DISABLED} or {@link #HTTPS_BLOCKING_ENABLED}
     */
    void setBrowsingProtectionHttpsMode(@HttpsMode String mode);

    /**
     * Enable or disable HTTPS blocking for tracking protection.
     *
     * @param mode {@link #HTTPS_BLOCKING_DISABLED} or {@link #HTTPS_BLOCKING_ENABLED}
     */
    void setTrackingProtectionHttpsMode(@HttpsMode String mode);

    /**
     * Returns true when tracking protection is enabled. Protection automatically blocks
     * network requests that target well-known trackers.
     *
     * @return true when tracking protection is enabled.
     */
    boolean isTrackingProtectionEnabled();

    /**
     * Returns current protection log information.
     *
     * @return object the present state of the log
     */
    ProtectionLogState getProtectionLogState();

    /**
     * Does the current subscription provide ability to enable/disable protection log.
     *
     * @return true if user has enough subscription to be able to start protection log, else false.
     */
    boolean isProtectionLogFeatureAvailable();

    /**
     * Starts protection log.
     *
     * The state of the log can be queried using {@link #getProtectionLogState()}.
     *
     * @param callback the listener that will receive the success / error messages
     */
    void startProtectionLog(ProtectionLogConfigCallback callback);

    /**
     * Stops current protection log.
     *
     * @param callback the listener that will receive the success / error messages
     */
    void stopProtectionLog(ProtectionLogConfigCallback callback);

    /**
     * Requests protection log data.
     * {@link ProtectionLogDataCallback#allowNextBatch()} is used to enable repetition,
     * evaluated after {@link ProtectionLogDataCallback#processResponse(JSONObject)} is called.
     *
     * @param callback a callback interface where the logs are passed
     * @return true if the request could be made to VPN service
     */
    boolean requestProtectionLogData(ProtectionLogDataCallback callback);

    /**
     * Removes all protection log data from the device
     * @param callback a callback interface where success / error reports are passed
     */
    void eraseProtectionLogData(ProtectionLogConfigCallback callback);

    /**
     * Return duration the current protection log session should last.
     * @return the length of time
     */
    long getProtectionLogDuration();

    /**
     * Sends request to VPN client asking for subscription status from server.
     *
     * @param callback Operation acknowledge object
     * @return true if request was accepted by client.
     */
    boolean requestStatusFromServer(NetworkRequestCallback callback);

    /**
     * Sets current site. Pass {@link #SERVER_DEFAULT} to use the default server.
     *
     * @param siteId string ID of site. Use this to set a known site.
     * @return true if the site was set.
     */
    boolean setCurrentSite(String siteId);

    /**
     * Returns the next pending info message.
     *
     * @return client message
     */
    ClientMessage pollInfoMessage();

    /**
     * Returns site information object for site id provided.
     *
     * @param siteID matching site ID
     * @return site information
     */
    Site getSite(String siteID);

    /**
     * Returns current site information object.
     *
     * @return object with current Site information
     */
    Site getCurrentSite();

    /**
     * Returns the default site.
     * @return default Site object
     */
    Site getDefaultSite();

    /**
     * Returns site group object for site group id provided.
     *
     * @param siteGroupId matching site group id
     * @return site group object
     */
    SiteGroup getSiteGroup(String siteGroupId);

    /**
     * Returns a list of site group objects that can be used for grouping
     * all available sites together.
     *
     * @return list of site group objects
     */
    List<? extends SiteGroup> getSiteGroups();

    /**
     * Returns all site objects available.
     *
     * @return list of all sites
     */
    List<? extends Site> getAllSites();

    /**
     * Provides flag image for the requested flag icon.
     *
     * @return Bitmap with flag drawable
     */
    Bitmap getSiteFlag(Context context, String flagId);

    /**
     * Registers a site listener.
     *
     * Whenever site is changed, invoked listener gets callback.
     *
     * @param siteListener site listener implementation to be used.
     */
    void registerSiteListener(SiteListener siteListener);

    /**
     * Unregisters a site listener.
     *
     * @param siteListener registered site listener implementation to be removed.
     */
    void unregisterSiteListener(SiteListener siteListener);

    /**
     * Enables site flag options.
     *
     * @param flags flags to enable
     */
    void enableSiteFlags(int flags);

    /**
     * Identifies a WiFi network by its SSID key.
     */
    final class WifiKey implements Parcelable {

        /**
         * This string is the key's only state. It alone decides equality, the hash and the parcel
         * form, and it is the SSID exactly as supplied or as WifiNetworkUtils returned it.
         */
        private String value;

        /**
         * The SSID is stored as given, without normalising. Since equality is case-sensitive
         * string comparison, new WifiKey("Home") and new WifiKey("home") are different keys.
         */
        public WifiKey(String ssid) {
            value = ssid;
        }

        /**
         * Builds the key from whatever SSID WifiNetworkUtils extracts from the configuration. The
         * platform WifiConfiguration type is itself deprecated.
         */
        @Deprecated
        public WifiKey(WifiConfiguration configuration) {
            value = WifiNetworkUtils.getConfigSsid(configuration);
        }

        /**
         * The SSID is taken from the connection info through WifiNetworkUtils, in the same raw
         * form that equality compares.
         */
        public WifiKey(WifiInfo wifiInfo) {
            value = WifiNetworkUtils.getSsid(wifiInfo);
        }

        /**
         * A network counts as protected exactly when WifiNetworkUtils does not judge the stored
         * value to be open.
         */
        public final boolean isProtected() {
            return !WifiNetworkUtils.isOpen(this.value);
        }

        /**
         * Only the display form goes through WifiNetworkUtils. The stored value is unchanged, so
         * equality and the parcel still use the raw SSID.
         */
        public final String getDisplaySSID() {
            return WifiNetworkUtils.stripSsid(this.value);
        }

        // Returns the currently connected WiFi network, or null if there is none
        public static WifiKey getCurrentWifi() {
            // If no SSID is current, this returns null rather than a key holding null.
            String ssid = WifiNetworkUtils.getCurrentSsid();
            return ssid == null ? null : new WifiKey(ssid);
        }

        @Override
        public final int hashCode() {
            // This agrees with equals(), since both depend only on value. Keys with equal SSIDs
            // therefore land together in the HashSets built below.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            // instanceof is false for null, so equals(null) returns false. Because the class is
            // final, no subclass can make this comparison asymmetric.
            if (obj instanceof WifiKey) {
                WifiKey information = (WifiKey) obj;
                // TextUtils.equals treats two null strings as equal, and otherwise compares the
                // text case-sensitively.
                return TextUtils.equals(value, information.value);
            }
            return false;
        }

        @Override
        public final int describeContents() {
            // The parcel carries only a string and no file descriptors, so no content flags are
            // needed.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Exactly one string is written. The Parcel constructor below must read back the same
            // single string in the same order, or every field after it in the parcel shifts.
            dest.writeString(value);
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild WifiKey objects from
         * a Parcel, so its name and modifiers must stay as they are.
         */
        public static final Creator<WifiKey> CREATOR = new Creator<WifiKey>() {

            @Override
            public WifiKey[] newArray(int size) {
                // The array's elements stay null until the platform fills them.
                return new WifiKey[size];
            }

            @Override
            public WifiKey createFromParcel(Parcel source) {
                // Delegates to the package-private Parcel constructor, so outside code can only
                // unparcel a key through CREATOR.
                return new WifiKey(source);
            }
        };

        /**
         * This must mirror writeToParcel and read exactly one string. Parcel strings may be null,
         * so a null value survives the round trip.
         */
        WifiKey(Parcel dest) {
            value = dest.readString();
        }

        /**
         * Turns keys back into raw SSIDs. A null collection gives an empty set, null or empty
         * SSIDs are dropped, and duplicates collapse. For example, keys for "home", "", "home"
         * give {"home"}.
         */
        static Set<String> toSsidSet(Collection<WifiKey> wifiInformationSet) {
            // A new mutable set is always returned, never null, so callers need no null check.
            Set<String> result = new HashSet<String>();
            if (wifiInformationSet != null) {
                for (WifiKey wi : wifiInformationSet) {
                    String ssid = wi.value;
                    // This filter matches the one in read(), so read(toSsidSet(keys)) gives back
                    // the same keys minus any empty ones.
                    if (!TextUtils.isEmpty(ssid)) {
                        result.add(ssid);
                    }
                }
            }
            return result;
        }

        /**
         * This is the inverse of toSsidSet. From ["home", null, "", "home"] it builds a single key
         * for "home". A null collection yields an empty set.
         */
        public static Set<WifiKey> read(Collection<String> ssids) {
            Set<WifiKey> result = new HashSet<WifiKey>();
            if (ssids != null) {
                for (String ssid : ssids) {
                    // Skipping null and empty entries means no key with a null value is created
                    // here, so hashCode() on the resulting keys has a string to work with.
                    if (!TextUtils.isEmpty(ssid)) {
                        result.add(new WifiKey(ssid));
                    }
                }
            }

            return result;
        }
    }

    /**
     * Registered through registerSiteListener and removed through unregisterSiteListener.
     */
    interface SiteListener {
        void onCurrentSiteChange(Site currentSite);
        void onSiteConfigChange();
        /**
         * The id passed here matches Site.getFlagId() and can be given to getSiteFlag(context,
         * flagId) to fetch the updated image.
         */
        void onSiteFlagChange(String flagId);
    }

    /**
     * getId() is the value that getSite() and setCurrentSite() take.
     */
    interface Site {
        String getId();
        /**
         * Matches SiteGroup.getId() of the group this site belongs to, and can be looked up with
         * getSiteGroup().
         */
        String getGroupId();
        /**
         * The id to pass to getSiteFlag() and to compare against SiteListener.onSiteFlagChange().
         */
        String getFlagId();

        String getDisplayNameShort();
        String getDisplayNameLine1();
        String getDisplayNameLine2();
        String getDisplayNameLong();

        double getLatitude();
        double getLongitude();
    }

    /**
     * Groups sites together. getSiteGroups() returns all of them.
     */
    interface SiteGroup {
        String getId();

        String getDisplayName();

        /**
         * Each entry is a Site id that getSite() can resolve.
         */
        List<String> getSiteIds();
    }
}
