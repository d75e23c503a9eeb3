package com.telteno.ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.core.UltralightSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** System broadcasts become scanner-service starts, each behind its own scan setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemEventListenerTest {

    @Test
    public void bootInstallAndRemovalStartTheScannerOnlyWhereTheirSettingIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        UltralightSettings settings = UltralightSettings.from(app);
        SystemEventListener listener = new SystemEventListener();
        Intent install = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true);

        settings.putBoolean("ULSETT_a11", false);
        settings.putBoolean("ULSETT_a1", false);
        listener.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        listener.onReceive(app, install);
        assertNull(shadow.getNextStartedService());

        settings.putBoolean("ULSETT_a11", true);
        listener.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadow.getNextStartedService();
        assertEquals(UltralightService.class.getName(), started.getComponent().getClassName());
        assertEquals(-10, started.getIntExtra("extra_data_starttype", 0));

        settings.putBoolean("ULSETT_a1", true);
        listener.onReceive(app, install);
        started = shadow.getNextStartedService();
        assertEquals(2, started.getIntExtra("extra_data_starttype", 0));
        assertEquals("org.example.game", started.getStringExtra("extra_data_pkgname"));
        assertEquals(true, started.getBooleanExtra("extra_data_is_update", false));

        // the removal half of an update is skipped; a plain removal is reported
        listener.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        assertNull(shadow.getNextStartedService());
        listener.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.game")));
        assertEquals(-3, shadow.getNextStartedService().getIntExtra("extra_data_starttype", 0));

        // power changes share the install setting
        listener.onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(-8, shadow.getNextStartedService().getIntExtra("extra_data_starttype", 0));
        settings.putBoolean("ULSETT_a1", false);
        listener.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertFalse(shadow.getNextStartedService() != null);
    }
}
