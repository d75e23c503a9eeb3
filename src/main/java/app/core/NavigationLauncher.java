/*
 * Builds Intents and PendingIntents that open a screen chosen from NavigationTarget, carrying the
 * caller's extras; it also holds WebViewTimers, a single shared pair of flags.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

public interface NavigationLauncher {


    enum NavigationTarget {
        TARGET_ANTIVIRUS_SCAN_VIEW,
        TARGET_ANTIVIRUS_RESULTS_VIEW,
        TARGET_ANTIVIRUS_INFECTION_DETAILS,


        TARGET_SUBSCRIPTION_VIEW,
        TARGET_SUBSCRIPTION_VIEW_FROM_EXPIRATION_NOTIF,

        TARGET_PERMISSION_VIEW,

        TARGET_FAMILY_RULES_VIEW,

        TARGET_ERROR_GENERIC_VPN,
        TARGET_ERROR_RESTART_NEEDED,
        TARGET_ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE,
        TARGET_ERROR_BACKGROUND_RESTRICTED,

        TARGET_FINDER_VIEW,

        TARGET_PRIVACY_VIEW,

        TARGET_IN_APP_PUSH_MESSAGE,

        TARGET_NOT_DEFINED;
    }


    /**
     * Holds two public, mutable flags shared by every caller through one lazily created instance.
     */
    final class WebViewTimers {
        private static WebViewTimers instance;

        public boolean active;
        public boolean paused;

        private WebViewTimers() { }

        // Main-thread-only lazy singleton
        public static WebViewTimers getInstance() {
            // Calling this off the main thread throws IllegalStateException, and that check is
            // what lets the lazy creation below run without synchronization.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("WebViewTimersControl.get() called on wrong " +
                                                "thread");
            }

            if (instance == null)
                instance = new WebViewTimers();

            return instance;
        }
    }



    Intent intentFor(NavigationTarget target, Bundle extras);


    /**
     * Takes the same target and extras as intentFor, but returns a PendingIntent.
     */
    PendingIntent pendingIntentFor(NavigationTarget target, Bundle extras);
}
