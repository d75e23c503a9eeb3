/*
 * Service that owns one LorspClient, created in onCreate. Each start intent copies the user agent,
 * doorman URL, user and password extras into that client and then signals its handler. A bind
 * whose action is the OrspInterface class name receives the client itself as the binder.
 */
package com.telteno.spapi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.LorspClient;
import app.core.OrspInterface;
import app.core.UserAgent;

public class SpApiService extends Service {

    private LorspClient lorspClient;

    @Override
    public void onCreate() {
        super.onCreate();
        lorspClient = new LorspClient(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY restarts deliver a null intent, which leaves the client's fields as they
        // were.
        if (intent != null) {
            String userAgentProduct = intent
                    .getStringExtra("INTENT_EXTRA_USER_AGENT_PRODUCT");
            // An absent or empty product extra throws AssertionError here, before any other field
            // is copied.
            lorspClient.userAgent = loadUserAgent(userAgentProduct);
            String doormanUrl = intent
                    .getStringExtra("INTENT_EXTRA_DOORMAN_URL");
            String user = intent
                    .getStringExtra("INTENT_EXTRA_USER");
            String passwd = intent
                    .getStringExtra("INTENT_EXTRA_PASSWD");
            lorspClient.user = user;
            lorspClient.password = passwd;
            lorspClient.doormanUrl = doormanUrl;
            LorspClient.decode(new char[]{}).intern();
            // Queued only after all four fields are assigned, so the handler reads this intent's
            // values.
            lorspClient.handler.sendEmptyMessage(1);
        }

        return START_STICKY;
    }

    private static String loadUserAgent(String s) {
        if (s == null || s.isEmpty()) {
            throw new AssertionError("Client did not provide user agent product");
        }

        return UserAgent.userAgent(s);
    }

    @Override
    public IBinder onBind(Intent intent) {
        intent.getAction();
        if (OrspInterface.class.getName().equals(intent.getAction())) {
            return lorspClient;
        } else {
            intent.getAction();
            return null;
        }
    }
}
