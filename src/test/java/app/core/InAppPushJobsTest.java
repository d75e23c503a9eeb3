package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;
import com.telteno.ucf.services.push.fcm.FcmService;
import com.telteno.ui.main.AppRunner;
import com.telteno.ui.main.MainNavigationActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A marketing push message, from FCM to the notification: PushNotificationHandler posts it for the
 * signed-in user (an adult's profile) and keeps the message, and the notification's
 * tap opens the in-app push dialog. The application starts as a device starts it (AppRunner), in a
 * sandbox of its own.
 */
@RunWith(AppRunner.Host.class)
@Config(application = AppRunner.DeviceApplication.class, instrumentedPackages = "inapppush.sandbox")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InAppPushJobsTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void marketingPushPostsItsNotificationAndKeepsTheMessage() throws Exception {
        Context context = AppRunner.startApplication();
        // signed in as provisioning leaves it, the scanner service bound as a device binds it
        shadowOf((android.app.Application) context).setComponentNameAndServiceForBindService(new android.content.ComponentName(context, com.telteno.ufo.UltralightService.class),
                Robolectric.buildService(com.telteno.ufo.UltralightService.class).create().get().onBind(new android.content.Intent(context, com.telteno.ufo.UltralightService.class)));
        get(SettingsController.class).setCredentials("client-1", "secret-1");
        Bundle data = new Bundle();
        data.putString("pns_message_type_id", "db_marketing");
        data.putString("pns_campaign_id", "campaign-7");
        data.putString("pns_message_title", "Offer");
        data.putString("pns_message_body", "An offer");
        data.putString("pns_message_button_title", "Open");
        data.putString("pns_message_button_url", "https://portal.example/offer");
        new FcmService().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("An offer", notification.extras.getString(Notification.EXTRA_TEXT));
        PushNotificationMessage kept = get(SettingsStore2.class).getInAppPushMessages().get(0);
        assertEquals("campaign-7", kept.getCampaignId());
        assertEquals("https://portal.example/offer", kept.getButtonUrl().toString());

        // the notification's tap opens the app on the in-app push dialog
        Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Offer", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("An offer", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Open", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
