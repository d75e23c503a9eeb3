package com.telteno.ucf.services.browser.connection;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import app.core.Result;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The services the companion browser starts: subscription view launch, banking notice, tracking, settings binder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserEventServicesTest {

    @SuppressWarnings("unchecked")
    @Test
    public void browserRequestsReachTheAppAndOtherActionsAreIgnored() {
        TestObserver<Result<Object>> launches = new TestObserver<>();
        LaunchMainActivityService.getSubject().subscribe(launches);
        LaunchMainActivityService launcher = Robolectric.buildService(LaunchMainActivityService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, launcher.onStartCommand(new Intent("action_launch_subscription_view"), 0, 1));
        assertEquals(Service.START_NOT_STICKY, launcher.onStartCommand(new Intent("other"), 0, 2));
        launches.assertValueCount(1);

        TestObserver<Result<String>> banks = BrowserNotificationService.bankUrlSubject.test();
        BrowserNotificationService notices = Robolectric.buildService(BrowserNotificationService.class).create().get();
        notices.onStartCommand(new Intent("action_show_banking_notification").putExtra("extra_bank_url", "https://bank.test/"), 0, 1);
        notices.onStartCommand(new Intent("other"), 0, 2);
        banks.assertValueCount(1);
        assertEquals("https://bank.test/", ((Result.SuccessResult<String>) banks.values().get(0)).data);

        SafeBrowserTracker tracker = Robolectric.buildService(SafeBrowserTracker.class).create().get();
        assertEquals(Service.START_NOT_STICKY, tracker.onStartCommand(null, 0, 1));
        assertEquals(Service.START_NOT_STICKY, tracker.onStartCommand(new Intent("com.telteno.ms.tracking.TRACK_TOAST_SHOWN")
                .putExtra("toast.type", "other_toast_type"), 0, 2));

        Robolectric.buildService(BrowserSettingsService.class).create().destroy();
    }
}
