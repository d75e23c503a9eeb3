package com.telteno.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telteno.ucf.services.browser.connection.BrowserNotificationService;
import com.telteno.ucf.services.browser.connection.LaunchMainActivityService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The companion browser's two requests to the app, started as the start command starts it, with
 * the onboarding done and the licence valid (banking protection on, as the licence leaves it): the
 * banking page it reports posts the banking notice, and its launch request opens the subscription view.
 */
@RunWith(AppRunner.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppRunner.DeviceApplication.class, instrumentedPackages = "companionbrowser.sandbox")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanionBrowserRequestsTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void bankingPagePostsTheNoticeAndLaunchRequestOpensTheSubscriptionView() throws Exception {
        MainNavigationActivity activity = AppRunner.start(null, application -> {
            java.util.Hashtable<String, String> licence = new java.util.Hashtable<>();
            licence.put("avupdate_product_license_information_servicestate", String.valueOf(com.telteno.ucf.interfaces.provisioning.ServiceState.Valid.ordinal()));
            licence.put("avupdate_product_subscriptionexpires", "01.01.2099");
            try {
                app.core.InfoRepository.getInstance(application).saveInfoXml(licence);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            get(app.core.ProtectionStatus.class).initEulaWorker();
            get(app.core.SettingsController.class).setCredentials("client-1", "secret-1");
            // all-files access, and the manifest's scanner service bound, as on a device
            shadowOf(application).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, com.telteno.ufo.UltralightService.class),
                    Robolectric.buildService(com.telteno.ufo.UltralightService.class).create().get().onBind(new Intent(application, com.telteno.ufo.UltralightService.class)));
        });

        // the licence check reads the stored licence, as on the clock's next tick: banking protection comes on
        get(app.core.ServiceStateSource.class).onTick();
        androidx.lifecycle.LiveData<Boolean> banking = get(app.core.BankingProtection.class).enabledState();
        for (int i = 0; i < 120 && !Boolean.TRUE.equals(banking.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        // the browser reports a bank's page: the banking notice follows
        Robolectric.buildService(BrowserNotificationService.class, new Intent("action_show_banking_notification")
                .putExtra("extra_bank_url", "https://bank.example/")).create().startCommand(0, 1);
        String title = activity.getString(com.telteno.ms.hawaiian_telcom2.R.string.notification_banking_title);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        for (int i = 0; i < 120 && shadowOf(notifications).getAllNotifications().stream()
                .noneMatch(notice -> title.equals(notice.extras.getString(Notification.EXTRA_TITLE))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(1, shadowOf(notifications).getAllNotifications().stream()
                .filter(notice -> title.equals(notice.extras.getString(Notification.EXTRA_TITLE))).count());

        // the browser asks for the subscription view: the app launches its activity there, which,
        // single-task, gets the launch as a new intent
        Robolectric.buildService(LaunchMainActivityService.class, new Intent("action_launch_subscription_view")).create().startCommand(0, 2);
        Intent launch = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(app.core.NavigationLauncher.NavigationTarget.TARGET_SUBSCRIPTION_VIEW, launch.getSerializableExtra(MainNavigationActivity.EXTRA_DEEP_LINK));
        activity.onNewIntent(launch);
        for (int i = 0; i < 120 && !(AppRunner.currentScreen(activity) instanceof app.core.SubscriptionFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(app.core.SubscriptionFragment.class, AppRunner.currentScreen(activity).getClass());
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
