package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.standins.StandIns;

import com.telteno.ui.main.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import kotlin.jvm.internal.Reflection;

/**
 * App analytics as the app runs them (the start, the settings' switch): once the user turns usage
 * analytics on, an event goes through the upstream queue to the dis2 analytics URL that the token
 * server's stand-in names, and the telemetry stand-in stores it; once the user turns analytics
 * off, events are dropped. A sandbox of its own, as the upstream queue is process-wide.
 */
@RunWith(AppRunner.Host.class)
@Config(application = AppRunner.DeviceApplication.class, instrumentedPackages = "telemetry.sandbox")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TelemetryReporterTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void eventsReachTheTelemetryServerOnlyWhileAnalyticsIsOn() throws Exception {
        Context context = AppRunner.startApplication();
        AppRunner.awaitWork(context, "action_get_service_information");
        TelemetryReporter telemetry = (TelemetryReporter) GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null);

        // the settings screen's switch; an event tracked at once after it is sent
        switchAnalytics(telemetry, true);
        telemetry.track("telemetry_test_on");
        awaitStored(telemetry, "telemetry_test_on");

        switchAnalytics(telemetry, false);
        telemetry.track("telemetry_test_off");
        // on again: once the event tracked after that is stored, the one tracked while off would be too
        switchAnalytics(telemetry, true);
        telemetry.track("telemetry_test_on_again");
        awaitStored(telemetry, "telemetry_test_on_again");
        assertFalse(stored().contains("telemetry_test_off"));
    }

    private static void switchAnalytics(TelemetryReporter telemetry, boolean on) throws InterruptedException {
        new TrackingUseCase(telemetry).post(new AnalyticsToggleEvent(on));
        for (int i = 0; i < 100 && telemetry.isEnabled() != on; i++) {
            idle(50);
        }
    }

    private static void awaitStored(TelemetryReporter telemetry, String event) throws InterruptedException {
        telemetry.flush();
        // a slow machine may hand the analytics URL on later: the queue keeps the event and sends it at a later flush
        for (int i = 1; i <= 200 && !stored().contains("\"type\":\"" + event + "\""); i++) {
            idle(100);
            if (i % 20 == 0) {
                telemetry.flush();
            }
        }
        assertTrue(stored(), stored().contains("\"type\":\"" + event + "\""));
    }

    /** Runs the main looper for a while, as a device's does, while the app's threads work. */
    private static void idle(long millis) throws InterruptedException {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        Thread.sleep(millis);
    }

    private static String stored() {
        return StandIns.stored("telemetry", "events");
    }
}
