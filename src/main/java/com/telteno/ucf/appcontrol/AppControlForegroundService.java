package com.telteno.ucf.appcontrol;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.core.NrsResponseHandler2;
import app.core.NrsService;
import app.core.OrspInterface;

/**
 * Keeps the process in front while app control runs (manifest entry exists). AppControlController
 * starts it with action_start_foreground_service and the notification to show
 * (extra_notification), and stops it with action_stop_foreground_service
 * (extra_remove_notification: whether the notification goes too).
 */
public final class AppControlForegroundService extends Service {
    public static final String ACTION_START = "action_start_foreground_service";
    public static final String ACTION_STOP = "action_stop_foreground_service";
    public static final String EXTRA_NOTIFICATION = "extra_notification";
    public static final String EXTRA_REMOVE_NOTIFICATION = "extra_remove_notification";

    /** The id the foreground notification is shown under. */
    static final int NOTIFICATION_ID = 0x41435446;

    /** The last notification shown: a stop request also has to bring the service to the foreground first. */
    private static Notification lastNotification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START.equals(action)) {
            Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
            if (notification != null) {
                lastNotification = notification;
            }
            if (lastNotification != null) {
                startForeground(NOTIFICATION_ID, lastNotification);
            }
            return START_STICKY;
        }
        if (ACTION_STOP.equals(action)) {
            // Started through startForegroundService: it must enter the foreground before it stops.
            if (lastNotification != null) {
                startForeground(NOTIFICATION_ID, lastNotification);
            }
            stopForeground(intent.getBooleanExtra(EXTRA_REMOVE_NOTIFICATION, true));
            stopSelf();
            return START_NOT_STICKY;
        }
        if (lastNotification != null) {
            startForeground(NOTIFICATION_ID, lastNotification);
        }
        return START_STICKY;
    }

    /**
     * The NRS (URL reputation) queries over the bound ORSP service (SpApiConnector): a session per
     * package (getHandle), one query per URL (scanNrs, answered through the handler's callback
     * stub), and the session's release (transaction 3, LorspClient's clearSession).
     */
    public static final class NrsServiceAdapter implements NrsService {
        private final OrspInterface orsp;

        public NrsServiceAdapter(OrspInterface orsp) {
            this.orsp = orsp;
        }

        @Override
        public long openSession(String packageName) throws RemoteException {
            return this.orsp.getHandle(packageName);
        }

        @Override
        public int registerListener(long session, String context, NrsResponseHandler2 callback) throws RemoteException {
            return this.orsp.scanNrs(session, context, 0, false, callback.listener());
        }

        @Override
        public void unregisterListener(long session) throws RemoteException {
            this.orsp.setTimeout(session);
        }
    }
}
