/*
 * Listens for system connectivity broadcasts and tells each registered listener about the network
 * whenever the active network type differs from the last one seen. Each listener gets whether a
 * network is connected, a connection label and the carrier name. The constructor registers the
 * receiver with the system, so it is live as soon as it is built. Listeners live in a synchronized
 * list that onReceive locks while iterating.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/* -- Receiver for connectivity changes. */
final class NetworkReceiver extends BroadcastReceiver
{
    /**
     * The synchronized wrapper does not guard iteration, so onReceive locks the list itself while
     * walking it.
     */
    final List<NetworkListener> listeners = Collections.synchronizedList(new LinkedList<NetworkListener>());

    /**
     * -1 means no connected network, so the first broadcast with a connection counts as a change,
     * while a first broadcast while offline does not.
     */
    private int lastType = -1;

    final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    /*-- registers with system to receive connectivity change intents */
    public NetworkReceiver(final Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;

        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // notify all of the listeners
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
        {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            boolean connected = (activeNetworkInfo != null) &&
                    activeNetworkInfo.isConnected();

            int activeNetworkType;

            if (connected)
                activeNetworkType = activeNetworkInfo.getType();
            else
                activeNetworkType = -1;

            // Only the type is compared: moving from one Wi-Fi network to another keeps the same
            // type and notifies no one, while losing the connection turns the type into -1 and
            // does notify.
            boolean changed = activeNetworkType != lastType;
            lastType = activeNetworkType;

            if (changed)
            {
                synchronized (listeners)
                {
                    for (NetworkListener l: listeners)
                    {
                        String type = null;

                        // The network is queried again for each listener, so the label can
                        // disagree with the connected flag: a network that is still connecting
                        // gets a label while connected is false. Wi-Fi gives WIFI, mobile gives
                        // the subtype name, and any other type leaves the label null.
                        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                        if ((info != null) && info.isConnectedOrConnecting())
                        {
                            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                            {
                                type = "WIFI";
                            }
                            else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
                            {
                                type = info.getSubtypeName();
                            }
                        }

                        l.onNetworkChanged(
                                connected,
                                type,
                                telephonyManager.getNetworkOperatorName()
                        );
                    }
                }
            }
        }
    }

    interface NetworkListener
    {
        /**
         * connection is null when no network is up or when the network is neither Wi-Fi nor
         * mobile.
         */
        void onNetworkChanged(boolean connected, String connection, String carrier);
    }
}
