package com.telteno.vpn.sdk;

import android.app.Application;

import app.core.AntivirusVersionUseCase;
import app.core.LocalSocketConnector;
import app.core.MainThreadVpn;
import app.core.SdkHolder;

/**
 * Entry point for API control of VPN client services.
 * <p>
 *
 * @see FSVpn
 */
public final class FSVpnSdk {

    /**
     * Initialize VPN SDK.
     *
     * @param application    the Application object of the app using the VPN SDK
     * @param appCallbacks   an interface providing some app related functionality used in SDK.
     * @return the FSVpn.
     */
    public static FSVpn initialize(Application application, FSVpn.AppCallbacks appCallbacks) {
        // Same as the three-argument form with no custom logger.
        return initialize(application, appCallbacks, null);
    }

    /**
     * Initialize VPN SDK.
     *
     * A custom logger can be provided with logger parameter,
     * which will be used by the VPN client for logging.
     * @param application    the Application object of the app using the VPN SDK
     * @param appCallbacks   an interface providing some app related functionality used in SDK.
     * @param logger         the logger to use.
     * @return the FSVpn.
     */
    public static FSVpn initialize(Application application, FSVpn.AppCallbacks appCallbacks, FSVpn.Logger logger) {
        // Same as the full form with no service name, so the client receives null for it.
        return initialize(application, appCallbacks, logger, null);
    }

    /**
     * Initialize VPN SDK.
     *
     * @param application    Application object of the host app using the VPN SDK
     * @param appCallbacks   an interface providing some app related functionality used in SDK.
     * @param logger         Logger to use; may be null.
     * @param serviceName    Name of the VPN service; may be null.
     * @return the FSVpn.
     */
    public static FSVpn initialize(Application application, FSVpn.AppCallbacks appCallbacks, FSVpn.Logger logger, String serviceName) {
        // This stays null when no logger is given, and the client is then initialised with a null
        // adapter.
        AntivirusVersionUseCase.LoggerAdapter loggerAdapter = null;

        if (logger != null) {
            loggerAdapter = new AntivirusVersionUseCase.LoggerAdapter(logger);
        }

        // Initialisation is allowed only once: while the holder has a client, a second call
        // disconnects the local socket connection and then throws. The existing client is left in
        // place.
        if (SdkHolder.holder.client != null) {
            String message = "Already in initialized state";
            LocalSocketConnector.disconnect();
            throw new RuntimeException(message);
        }

        // The client is stored before its own initialize() runs. From this point a repeat call is
        // refused and getInstance() returns it.
        SdkHolder.holder.client = new VpnSdkClient(application);
        // appCallbacks, the logger adapter and serviceName are forwarded as given, and any of the
        // last two may be null.
        SdkHolder.holder.client.initialize(0, appCallbacks, null, loggerAdapter, null, serviceName);

        // The caller receives a MainThreadVpn wrapping the client, whereas getInstance() returns
        // the client itself. The two references are therefore different objects.
        return new MainThreadVpn(SdkHolder.holder.client);
    }

    /**
     * This methods returns the main interface for the API.
     *
     * @return Current VPN interface object.
     */
    public static FSVpn getInstance() {
        // The holder field is read once into a local, so the null check and the returned value are
        // always the same object.
        VpnSdkClient client = SdkHolder.holder.client;
        if (client == null)
            throw new RuntimeException("You must call initialize() first before getInstance()");
        // This is the client stored by initialize(), not the MainThreadVpn that initialize()
        // returned.
        return client;
    }
}
