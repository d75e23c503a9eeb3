package com.telteno.ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.core.ScannerController;
import app.core.UltralightSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

/**
 * The scanner service: a boot start schedules the idle-time scan when boot scans are on and keeps
 * the service; otherwise an idle service stops itself. Clients bind to the scanner's interface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UltralightServiceTest {

    @Test
    public void bootStartSchedulesIdleScanOnlyWhenBootScanIsOnAndBindGivesScanner() {
        Application app = RuntimeEnvironment.getApplication();
        UltralightSettings settings = UltralightSettings.from(app);
        settings.putBoolean("ULSETT_a11", true);
        ServiceController<UltralightService> controller = Robolectric.buildService(UltralightService.class).create();
        UltralightService service = controller.get();
        Intent boot = new Intent(app, UltralightService.class).putExtra("extra_data_starttype", -10);

        assertEquals(1, service.onStartCommand(boot, 0, 1));
        assertTrue(settings.getLong("ULSETT_z30") > 0L);
        assertTrue(service.onBind(new Intent(app, UltralightService.class)) instanceof ScannerController);

        settings.putBoolean("ULSETT_a11", false);
        UltralightService other = Robolectric.buildService(UltralightService.class).create().get();
        assertEquals(2, other.onStartCommand(boot, 0, 1));
    }
}
