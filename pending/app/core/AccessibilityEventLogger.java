package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ufo.SettingException;
import com.telteno.ufo.UltraLightServiceBase;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.StringCompanionObject;

/** {@link AccessibilityEventHandler} that formats descriptions of a received event, its focus, its source
 * and the children of the source's parent.
 */
public final class AccessibilityEventLogger implements AccessibilityEventHandler {

    private static int seedA;
    private static int seedB = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        int counter = seedA + 25;
        seedB = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent aEvent, AccessibilityNodeInfo aAccessibilityFocus, TaskInfo aTaskInfo) {
        Preconditions2.checkParamNotNull(aTaskInfo, "taskInfo");
        decrypt(new char[]{}).intern();
        decrypt(new char[]{}).intern();

        if( aEvent != null ) {
            StringCompanionObject eventEnv = StringCompanionObject.INSTANCE;
            Preconditions2.checkValueNotNull( String.format("event: %s",new Object[] {aEvent.toString()}),  "java.lang.String.format(format, *args)" );
            if( aAccessibilityFocus != null ) {
                int counter = seedB + 85;
                seedA = counter % 128;
                String focusText;
                // odd counter values format with an empty argument array
                if (counter % 2 != 0) {
                    StringCompanionObject focusEnv = StringCompanionObject.INSTANCE;
                    focusText = String.format("focus: %s", Arrays.copyOf(new Object[] {aAccessibilityFocus.toString()}, 0));
                } else {
                    StringCompanionObject focusEnv = StringCompanionObject.INSTANCE;
                    focusText = String.format("focus: %s", Arrays.copyOf(new Object[] {aAccessibilityFocus.toString()}, 1));
                }
                Preconditions2.checkValueNotNull( focusText,  "java.lang.String.format(format, *args)" );
            }
            StringCompanionObject sourceEnv = StringCompanionObject.INSTANCE;
            AccessibilityNodeInfo source = aEvent.getSource();
            Preconditions2.checkValueNotNull( String.format("source: %s",new Object[] {source != null ? source.toString() : null}),  "java.lang.String.format(format, *args)" );

            if( aEvent.getSource() != null ) {
                AccessibilityNodeInfo eventSource = aEvent.getSource();
                if (eventSource != null) {
                    int counter = seedB + 109;
                    seedA = counter % 128;
                    AccessibilityNodeInfo parent;
                    if (counter % 2 != 0) {
                        parent = eventSource.getParent();
                        int missing;
                        try {
                            int unused = 45 / 0;
                            missing = parent != null ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (missing == 1) {
                            return;
                        }
                    } else {
                        parent = eventSource.getParent();
                        if (parent == null) {
                            return;
                        }
                    }
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        StringCompanionObject childEnv = StringCompanionObject.INSTANCE;
                        Locale locale = Locale.ENGLISH;
                        Preconditions2.checkValueNotNull(locale, "Locale.ENGLISH");
                        AccessibilityNodeInfo child = parent.getChild(i);
                        String name = child != null ? child.toString() : null;
                        Preconditions2.checkValueNotNull(String.format(locale, "child(%d): %s", Arrays.copyOf(new Object[]{i, name}, 2)),  "java.lang.String.format(locale, format, *args)" );
                    }
                }
            }
        }
    }

    private static String decrypt(char[] data) {
        int counter = seedB + 19;
        seedA = counter % 128;
        int parity = counter % 2;
        char[] out = new char[data.length];
        char[] tmp = new char[2];
        for (int i = 0; i < data.length; i += 2) {
            int step = seedA + 15;
            seedB = step % 128;
            int stepParity = step % 2;
            tmp[0] = data[i];
            tmp[1] = data[i + 1];
            CharCipher.decode(tmp, keyA, keyB, keyC, keyD);
            out[i] = tmp[0];
            out[i + 1] = tmp[1];
        }
        int length = out[0];
        return new String(out, 1, length);
    }

    static void initKeys(){
        keyA = (char) 658;
        keyB = (char) 15802;
        keyC = (char) 36155;
        keyD = (char) 1656;
    }

    /** Shows and hides the service notification while scans run. */
    public static final class ScanNotifier {
        private Context context;
        private Notifications.Builder builder;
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
        private ScanNotifier(){}
        public ScanNotifier(Context paramContext, UltraLightServiceBase paramService){
            this.context = paramContext;
            this.iconRes = R.drawable.ultralight_notification_scanning_icon;
            this.service = paramService;
            this.activeCount = 0;
            this.scanningText = lookupString(paramContext, "ultralight_notification_scanning");
            this.colorRes = paramContext.getResources().getIdentifier("ultralight_notification_icon_color", "color", paramContext.getPackageName());
            this.channelId = lookupString(paramContext, "ultralight_notification_channel_id");
            this.builder =new Notifications.Builder(paramContext, this.channelId);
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
            }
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
        private Notification buildNotification(String aText,Notifications.Builder aBuilder) {
            Intent intent = getContentIntent();
            aBuilder.setContentText(aText);
            aBuilder.setSmallIcon(this.iconRes);
            if(this.colorRes != 0)
                aBuilder.setColor(getColor());
            aBuilder.setOngoing(true);
            aBuilder.setContentIntent(PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
            return aBuilder.build();
        }
        public void beginScan() {
            synchronized( this ) {
                if (SettingsStore.getInstance().getBoolean("ULSETT_z33")) {
                    return;
                }
                Notification notification = buildNotification(this.scanningText, this.builder);
                ++this.activeCount;
                this.service.showNotification(342424, notification);
            }
        }
        public void endScan() {
            synchronized( this ) {
                if (SettingsStore.getInstance().getBoolean("ULSETT_z33"))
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
                if (SettingsStore.getInstance().getBoolean("ULSETT_z33"))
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
                if (SettingsStore.getInstance().getBoolean("ULSETT_z33"))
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
            SettingsStore settings = SettingsStore.getInstance();
            int notificationId = settings.getInt("ULSETT_z38");
            if( notificationId == 0 )
                notificationId = 342424; // default notification id
            Notification notification = this.cachedNotification;
            if(notification == null) {
                String channel = settings.getString("ULSETT_z39");
                if(TextUtils.isEmpty(channel))
                    channel = this.channelId;
                notification = buildNotification(this.appName, new Notifications.Builder(this.context, channel));
            }
            this.service.showNotification(notificationId, notification);
        }
        public void refreshO() {
            if(Build.VERSION.SDK_INT < 26) {
                return;
            }
            SettingsStore settings = SettingsStore.getInstance();
            int notificationId = settings.getInt("ULSETT_z38");
            if( notificationId == 0 )
                notificationId = 342424; // default notification id
            Notification notification = this.cachedNotification;
            if(notification == null) {
                String channel = settings.getString("ULSETT_z39");
                if(TextUtils.isEmpty(channel))
                    channel = this.channelId;
                notification = buildNotification(this.appName, new Notifications.Builder(this.context, channel));
            }
            this.service.showNotification(notificationId, notification);
        }
        private Intent getContentIntent() {
            if( this.contentIntent == null ) {
                try {
                    SettingsStore settings = SettingsStore.getInstance();
                    String intentText = settings.getString("ULSETT_z16");
                    if(!TextUtils.isEmpty(intentText))
                        this.contentIntent = Intent.parseUri(intentText, 0);
                } catch( SettingException ex ) {
                } catch( Exception ex ) {
                    SettingsStore.getInstance().putString("ULSETT_z16", "");
                    this.contentIntent = null;
                }
            }
            return (this.contentIntent != null) ? this.contentIntent : new Intent();
        }
        public void reset() {
            SettingsStore.getInstance().putBoolean("ULSETT_z33", false);
            cachedNotification = null;
            if(scanning) {
                Notification notification = buildNotification(this.appName, this.builder);
                this.service.showNotification(342424, notification);
            } else {
                this.service.hideNotification();
            }
        }
    }
}
