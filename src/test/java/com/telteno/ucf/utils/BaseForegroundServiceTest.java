package com.telteno.ucf.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A foreground service's start and stop actions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseForegroundServiceTest {

    public static class AnyService extends BaseForegroundService {
    }

    @Test
    public void aStartWithItsNotificationBringsTheServiceToTheForeground() {
        AnyService service = Robolectric.buildService(AnyService.class).create().get();
        Notification notification = new Notification.Builder(service, "channel").build();
        service.onStartCommand(new Intent("action_start_foreground_service").putExtra("extra_notification", notification), 0, 1);
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void aStopWithoutExtrasStopsTheService() {
        AnyService service = Robolectric.buildService(AnyService.class).create().get();
        service.onStartCommand(new Intent("action_stop_foreground_service"), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
