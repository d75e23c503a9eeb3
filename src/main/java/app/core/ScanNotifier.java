package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ufo.SettingException;
import com.telteno.ufo.UltraLightServiceBase;

/** Shows and hides the service notification while scans run. */
public final class ScanNotifier {
    private Context context;
    private NotificationCompat.Builder builder;
    private int iconRes;
    private int colorRes;
    public Notification cachedNotification = null;
    public Intent contentIntent;
    public UltraLightServiceBase service;
    private int activeCount;
    private String scanningText;
    private boolean scanning;
    private String appName;
    private String channelId;
    public NotificationManager notificationManager;
    private ScanNotifier(){}
    public ScanNotifier(Context paramContext, UltraLightServiceBase paramService){
        this.context = paramContext;
        this.iconRes = R.drawable.ultralight_notification_scanning_icon;
        this.service = paramService;
        this.activeCount = 0;
        this.scanningText = lookupString(paramContext, "ultralight_notification_scanning");
        this.colorRes = paramContext.getResources().getIdentifier("ultralight_notification_icon_color", "color", paramContext.getPackageName());
        this.channelId = lookupString(paramContext, "ultralight_notification_channel_id");
        this.builder =new NotificationCompat.Builder(paramContext, this.channelId);
        if(Build.VERSION.SDK_INT>=26){
            if (!"".equals(this.channelId)) {
                NotificationManager manager = (NotificationManager)this.context.getSystemService("notification");
                if (manager.getNotificationChannel("")!=null){
                    manager.deleteNotificationChannel("");
                }
            }
            if (!"".equals(this.channelId)) {
                NotificationManager manager = (NotificationManager)this.context.getSystemService("notification");
                if (manager.getNotificationChannel("")!=null){
                    manager.deleteNotificationChannel("");
                }
            }
            // The foreground notification needs its channel to exist from API 26 on.
            NotificationManager channels = (NotificationManager)this.context.getSystemService("notification");
            if (!"".equals(this.channelId) && channels.getNotificationChannel(this.channelId) == null) {
                channels.createNotificationChannel(new NotificationChannel(this.channelId, this.scanningText, NotificationManager.IMPORTANCE_LOW));
            }
        }
        this.notificationManager = (NotificationManager)paramContext.getSystemService("notification");
        this.scanning = false;
        PackageItemInfo appInfo = paramContext.getApplicationInfo();
        try {
            int labelRes = appInfo.labelRes;
            if (labelRes == 0) {
                this.appName = appInfo.nonLocalizedLabel.toString();
            } else {
                this.appName = paramContext.getString(labelRes);
            }
        } catch (Resources.NotFoundException ex) {}
    }
    private static String lookupString(Context aService, String aStringName) {
        Resources resources = aService.getResources();
        int nameId = resources.getIdentifier(aStringName, "string", aService.getPackageName());

        return (nameId != 0) ? resources.getString(nameId) : "";
    }
    private int getColor() {
        Resources res = this.context.getResources();
        try {
            return res.getColor(this.colorRes);
        } catch (Resources.NotFoundException ex) {
            return 0;
        }
    }
    private Notification buildNotification(String aText,NotificationCompat.Builder aBuilder) {
        Intent intent = getContentIntent();
        aBuilder.setContentText(aText);
        aBuilder.setSmallIcon(this.iconRes);
        if(this.colorRes != 0)
            aBuilder.setColor(getColor());
        aBuilder.setOngoing(true);
        aBuilder.setContentIntent(PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return aBuilder.build();
    }
    public void beginScan() {
        synchronized( this ) {
            if (UltralightSettings.getInstance().getBoolean("ULSETT_z33")) {
                return;
            }
            Notification notification = buildNotification(this.scanningText, this.builder);
            ++this.activeCount;
            this.service.showNotification(342424, notification);
        }
    }
    public void endScan() {
        synchronized( this ) {
            if (UltralightSettings.getInstance().getBoolean("ULSETT_z33"))
                return;
            if (this.activeCount > 0 && --this.activeCount == 0) {
                if(this.scanning) {
                    this.scanning = false;
                    startScanning();
                } else {
                    this.service.hideNotification();
                }
            }
        }
    }
    public void startScanning() {
        synchronized( this ) {
            if (UltralightSettings.getInstance().getBoolean("ULSETT_z33"))
                return;
            if(this.scanning) {
                return;
            }
            this.scanning = true;
            if(this.activeCount > 0)
                return;
            Notification notification = buildNotification(this.appName, this.builder);
            this.service.showNotification(342424, notification);
        }
    }
    public void stopScanning() {
        synchronized( this ) {
            if (UltralightSettings.getInstance().getBoolean("ULSETT_z33"))
                return;
            if(this.scanning) {
                this.scanning = false;
                if(this.activeCount > 0)
                    return;
                this.service.hideNotification();
            }
        }
    }
    public void refresh() {
        UltralightSettings settings = UltralightSettings.getInstance();
        int notificationId = settings.getInt("ULSETT_z38");
        if( notificationId == 0 )
            notificationId = 342424; // default notification id
        Notification notification = this.cachedNotification;
        if(notification == null) {
            String channel = settings.getString("ULSETT_z39");
            if(TextUtils.isEmpty(channel))
                channel = this.channelId;
            notification = buildNotification(this.appName, new NotificationCompat.Builder(this.context, channel));
        }
        this.service.showNotification(notificationId, notification);
    }
    public void refreshO() {
        if(Build.VERSION.SDK_INT < 26) {
            return;
        }
        UltralightSettings settings = UltralightSettings.getInstance();
        int notificationId = settings.getInt("ULSETT_z38");
        if( notificationId == 0 )
            notificationId = 342424; // default notification id
        Notification notification = this.cachedNotification;
        if(notification == null) {
            String channel = settings.getString("ULSETT_z39");
            if(TextUtils.isEmpty(channel))
                channel = this.channelId;
            notification = buildNotification(this.appName, new NotificationCompat.Builder(this.context, channel));
        }
        this.service.showNotification(notificationId, notification);
    }
    private Intent getContentIntent() {
        if( this.contentIntent == null ) {
            try {
                UltralightSettings settings = UltralightSettings.getInstance();
                String intentText = settings.getString("ULSETT_z16");
                if(!TextUtils.isEmpty(intentText))
                    this.contentIntent = Intent.parseUri(intentText, 0);
            } catch( SettingException ex ) {
            } catch( Exception ex ) {
                UltralightSettings.getInstance().putString("ULSETT_z16", "");
                this.contentIntent = null;
            }
        }
        return (this.contentIntent != null) ? this.contentIntent : new Intent();
    }
    public void reset() {
        UltralightSettings.getInstance().putBoolean("ULSETT_z33", false);
        cachedNotification = null;
        if(scanning) {
            Notification notification = buildNotification(this.appName, this.builder);
            this.service.showNotification(342424, notification);
        } else {
            this.service.hideNotification();
        }
    }
    /**
     * A scan queue starts or drains: the scanning notification is counted up or down.
     */
    public void onBusy() {
        beginScan();
    }

    public void onIdle() {
        endScan();
    }

    /**
     * The service keeps itself in the foreground while real-time protection is on (enable/resume)
     * and leaves it when protection goes off (disable/pause). flush re-posts the foreground
     * notification after a start on API 26 and later.
     */
    public void enable() {
        startScanning();
    }

    public void disable() {
        stopScanning();
    }

    public void resume() {
        startScanning();
    }

    public void pause() {
        stopScanning();
    }

    public void flush() {
        refreshO();
    }
}
