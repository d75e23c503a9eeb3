/*
 * Exposes an app.core.WebReputationService instance as the binder that clients receive when they
 * bind. onCreate builds it and sets its ready flag inside a lock on the object. onDestroy clears
 * the flag under the same lock before dropping the reference.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WebReputationService extends Service
{
    private app.core.WebReputationService reputation;

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returns the object built in onCreate, so that class must implement IBinder.
        return reputation;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        reputation = new app.core.WebReputationService();
        synchronized(reputation)
        {
            // The flag is set while holding the instance lock, so code synchronized on the same
            // object sees a consistent value.
            reputation.ready = true;
        }
    }

    @Override
    public void onDestroy()
    {
        synchronized(reputation)
        {
            reputation.ready = false;
        }

        reputation = null;

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
