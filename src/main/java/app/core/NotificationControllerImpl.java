package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * The app's notifications (the NotificationController single). Each caller names a notification
 * by its message id; this class knows, per id, the channel, the texts and how the message parts
 * fill them:
 * 2 the foreground services' notification (buildNotification), 3 antivirus scan in progress
 * (ScanProgress), 4 scan finished (ScanProgress), 5 harmful item found (InfectedFile; tagged
 * "av_infection_" + path hash), 8 scan reminder, 13 banking protection test (scheduled), 14 permissions missing,
 * 15 background activity restricted, 17 VPN error, 18 protection status, 25 Finder permissions
 * (the tap intent comes as a message part), -18 promotion (name, url), -43 subscription status;
 * show(PendingIntent, int, ...) posts an in-app push message (PushNotificationMessage) under the
 * given id. When the user swipes a notification away, subscribe()rs get
 * (message id, notification id) — 26 for an in-app push message.
 */
public final class NotificationControllerImpl implements NotificationController {

    static final String CHANNEL_PROTECTION = "com.telteno.z2.nc.010.protection";
    static final String CHANNEL_ANTIVIRUS = "com.telteno.z2.nc.020.antivirus";
    static final String CHANNEL_ALERTS = "com.telteno.z2.nc.030.alerts";
    static final String CHANNEL_LIFECYCLE = "com.telteno.z2.nc.090.lifecycle";

    /** The id BaseForegroundService posts its notification under. */
    static final int FOREGROUND_ID = 2;
    /** Message id of an in-app push message, as PushDismissSubscriber reads it. */
    static final int IN_APP_PUSH_MESSAGE = 26;

    private static final String ACTION_DISMISSED = ".NOTIFICATION_DISMISSED";
    private static final String EXTRA_MESSAGE_ID = "notification_message_id";
    private static final String EXTRA_NOTIFICATION_ID = "notification_id";

    private final Context context;
    private final NotificationManagerCompat manager;
    private final PublishSubject<Result<IntPair>> dismissed = PublishSubject.create();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ForegroundNotificationPolicy policy = ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_NOT_NEEDED;

    public NotificationControllerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.manager = NotificationManagerCompat.from(this.context);
        createChannels();
        ContextCompat.registerReceiver(this.context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                dismissed.onNext(new Result.SuccessResult<>(new IntPair(
                        intent.getIntExtra(EXTRA_MESSAGE_ID, 0), intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0))));
            }
        }, new IntentFilter(this.context.getPackageName() + ACTION_DISMISSED), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void createChannels() {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager system = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        system.createNotificationChannel(new NotificationChannel(CHANNEL_PROTECTION,
                context.getString(R.string.notification_channel_protection), NotificationManager.IMPORTANCE_LOW));
        system.createNotificationChannel(new NotificationChannel(CHANNEL_ANTIVIRUS,
                context.getString(R.string.notification_channel_antivirus), NotificationManager.IMPORTANCE_DEFAULT));
        system.createNotificationChannel(new NotificationChannel(CHANNEL_ALERTS,
                context.getString(R.string.notification_channel_alerts), NotificationManager.IMPORTANCE_HIGH));
        system.createNotificationChannel(new NotificationChannel(CHANNEL_LIFECYCLE,
                context.getString(R.string.notification_channel_lifecycle), NotificationManager.IMPORTANCE_DEFAULT));
    }

    @Override
    public void apply(ForegroundNotificationPolicy config) {
        this.policy = config;
        // A running foreground service keeps its notification under FOREGROUND_ID: refresh its text.
        if (config != ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_NOT_NEEDED && isActive(FOREGROUND_ID, null)) {
            notify(FOREGROUND_ID, null, buildNotification());
        }
    }

    @Override
    public boolean show(int messageId, PendingIntent intent, Object... messageParts) {
        NotificationCompat.Builder builder = builderFor(messageId, intent, messageParts);
        if (builder == null) {
            return false;
        }
        builder.setDeleteIntent(dismissIntent(messageId, messageId));
        return notify(messageId, tagFor(messageId, messageParts), builder.build());
    }

    @Override
    public boolean show(PendingIntent intent, int messageId, Object... messageParts) {
        String title = null;
        String body = null;
        if (messageParts.length > 0 && messageParts[0] instanceof PushNotificationMessage) {
            title = ((PushNotificationMessage) messageParts[0]).getTitle();
            body = ((PushNotificationMessage) messageParts[0]).getBody();
        }
        NotificationCompat.Builder builder = builder(CHANNEL_LIFECYCLE, intent != null ? intent : launchIntent())
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setDeleteIntent(dismissIntent(IN_APP_PUSH_MESSAGE, messageId));
        return notify(messageId, null, builder.build());
    }

    @Override
    public void schedule(final int notificationId, final PendingIntent intent, long delay, final Object... messageParts) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(notificationId, intent, messageParts);
            }
        }, delay);
    }

    @Override
    public void update(int notificationId, String input) {
        if (isActive(notificationId, null)) {
            show(notificationId, null, input);
        }
    }

    @Override
    public void clear() {
        handler.removeCallbacksAndMessages(null);
        manager.cancelAll();
    }

    @Override
    public void cancel(int notificationId, String tag) {
        manager.cancel(tag, notificationId);
    }

    @Override
    public boolean isEnabled() {
        return areNotificationsEnabled();
    }

    @Override
    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }

    @Override
    public int getChannelImportance(String channelId) {
        if (Build.VERSION.SDK_INT < 26) {
            return areNotificationsEnabled() ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_NONE;
        }
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return channel != null ? channel.getImportance() : NotificationManager.IMPORTANCE_NONE;
    }

    /** Creates the channels again (they take the current language's names). */
    @Override
    public void refresh() {
        createChannels();
    }

    /** The id of the shown notification with this tag, or -1. */
    @Override
    public int getId(String tag) {
        for (ActiveNotifications.ActiveNotification notification : getActiveNotifications().notifications) {
            if (tag != null && tag.equals(notification.tag)) {
                return notification.id;
            }
        }
        return -1;
    }

    @Override
    public void subscribe(Observer<Result<IntPair>> observer) {
        dismissed.subscribe(observer);
    }

    @Override
    public ActiveNotifications getActiveNotifications() {
        ArrayList<ActiveNotifications.ActiveNotification> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            for (StatusBarNotification notification : manager.getActiveNotifications()) {
                list.add(new ActiveNotifications.ActiveNotification(notification.getId(), notification.getTag()));
            }
        }
        return new ActiveNotifications(list);
    }

    /** The foreground services' notification (posted by them under FOREGROUND_ID). */
    @Override
    public Notification buildNotification() {
        int text = policy == ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_LOCATION_NEEDED
                ? R.string.notification_protection_location_text : R.string.notification_protection_text;
        return builder(CHANNEL_PROTECTION, launchIntent())
                .setContentTitle(context.getString(R.string.notification_protection_title))
                .setContentText(context.getString(text))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    private NotificationCompat.Builder builderFor(int messageId, PendingIntent intent, Object[] parts) {
        Object first = parts.length > 0 ? parts[0] : null;
        switch (messageId) {
            case FOREGROUND_ID:
            case 18:
                return builder(CHANNEL_PROTECTION, intent)
                        .setContentTitle(context.getString(R.string.notification_protection_title))
                        .setContentText(context.getString(R.string.notification_protection_text));
            case 3: {
                int percent = first instanceof ScanProgress ? (int) ((ScanProgress) first).progressPercentage : 0;
                return builder(CHANNEL_ANTIVIRUS, intent)
                        .setSmallIcon(R.drawable.ultralight_notification_scanning_icon)
                        .setContentTitle(context.getString(R.string.ultralight_notification_scanning))
                        .setContentText(context.getString(R.string.notification_scan_progress_text, percent))
                        .setProgress(100, percent, first == null)
                        .setOngoing(true)
                        .setOnlyAlertOnce(true);
            }
            case 4: {
                int infections = first instanceof ScanProgress ? ((ScanProgress) first).infections.size() : 0;
                return builder(CHANNEL_ANTIVIRUS, intent)
                        .setContentTitle(context.getString(R.string.notification_scan_finished_title))
                        .setContentText(infections == 0 ? context.getString(R.string.notification_scan_finished_clean)
                                : context.getString(R.string.notification_scan_finished_infected, infections));
            }
            case 5: {
                String text = null;
                if (first instanceof InfectedFile) {
                    InfectedFile file = (InfectedFile) first;
                    String name = file.getFileName() != null ? file.getFileName() : file.getAbsolutePath();
                    text = context.getString(R.string.notification_infection_text, name, file.getInfectionName());
                }
                return builder(CHANNEL_ALERTS, intent)
                        .setContentTitle(context.getString(R.string.notification_infection_title))
                        .setContentText(text);
            }
            case 8:
                return builder(CHANNEL_ANTIVIRUS, intent)
                        .setContentTitle(context.getString(R.string.notification_scan_reminder_title))
                        .setContentText(context.getString(R.string.notification_scan_reminder_text));
            case 13:
                // The browser opened the safe-banking test page while banking protection is on.
                return builder(CHANNEL_PROTECTION, intent)
                        .setContentTitle(context.getString(R.string.notification_banking_title))
                        .setContentText(context.getString(R.string.notification_banking_text));
            case 14:
                return builder(CHANNEL_ALERTS, intent)
                        .setContentTitle(context.getString(R.string.permissions_missing))
                        .setContentText(context.getString(R.string.notification_permissions_text));
            case 15:
                return builder(CHANNEL_ALERTS, intent)
                        .setContentTitle(context.getString(R.string.background_restricted_title_app))
                        .setContentText(context.getString(R.string.background_restricted_description_app,
                                context.getString(R.string.app_name)));
            case 17:
                return builder(CHANNEL_ALERTS, intent)
                        .setContentTitle(context.getString(R.string.notification_vpn_error_title))
                        .setContentText(context.getString(R.string.notification_vpn_error_text));
            case 25:
                // PermissionsViewModel hands the tap intent over as the message part.
                return builder(CHANNEL_ALERTS, first instanceof PendingIntent ? (PendingIntent) first : intent)
                        .setContentTitle(context.getString(R.string.notification_finder_permissions_title))
                        .setContentText(context.getString(R.string.notification_finder_permissions_text));
            case -18: {
                // Promotion (PromotionService): name and url; a tap hands the url back to the service.
                String url = parts.length > 1 && parts[1] != null ? parts[1].toString() : null;
                Intent open = new Intent().setClassName(context,
                        "com.telteno.ucf.provisioning.promotionmessage.PromotionService")
                        .putExtra("com.telteno.promotionmessage.notify.launchUrl", url);
                PendingIntent tap = PendingIntent.getService(context, messageId, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                return builder(CHANNEL_LIFECYCLE, intent != null ? intent : tap)
                        .setContentTitle(first != null ? first.toString() : null)
                        .setContentText(url);
            }
            case -43:
                return builder(CHANNEL_LIFECYCLE, intent)
                        .setContentTitle(context.getString(R.string.notification_update_title))
                        .setContentText(context.getString(R.string.notification_update_text));
            default:
                // An id this build has no texts for: nothing is shown.
                return null;
        }
    }

    private NotificationCompat.Builder builder(String channel, PendingIntent intent) {
        return new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_shield_protected)
                .setContentIntent(intent != null ? intent : launchIntent())
                .setAutoCancel(true);
    }

    private static String tagFor(int messageId, Object[] parts) {
        if (messageId == 5 && parts.length > 0 && parts[0] instanceof InfectedFile) {
            return "av_infection_" + ((InfectedFile) parts[0]).getAbsolutePath().hashCode();
        }
        return null;
    }

    private PendingIntent launchIntent() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        return PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent dismissIntent(int messageId, int notificationId) {
        Intent intent = new Intent(context.getPackageName() + ACTION_DISMISSED)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE_ID, messageId)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        return PendingIntent.getBroadcast(context, messageId * 31 + notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private boolean isActive(int id, String tag) {
        for (ActiveNotifications.ActiveNotification notification : getActiveNotifications().notifications) {
            if (notification.id == id && (tag == null ? notification.tag == null : tag.equals(notification.tag))) {
                return true;
            }
        }
        return false;
    }

    private boolean notify(int id, String tag, Notification notification) {
        if (!manager.areNotificationsEnabled()) {
            return false;
        }
        try {
            manager.notify(tag, id, notification);
            return true;
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted (Android 13+).
            return false;
        }
    }
}
