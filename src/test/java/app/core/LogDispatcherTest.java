package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.telteno.vpn.core.FileProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The VPN SDK's default log sink: AppLogger's lines go into the log FileProvider exports as Log.txt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogDispatcherTest {

    @Test
    public void defaultSinkWritesTheExportedVpnLogAndErrorsToLogcat() {
        Application app = RuntimeEnvironment.getApplication();
        File vpnLog = new File(FileDirectory.getFilesDir(app), "pvpn-log.txt");
        vpnLog.delete();
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageName() + ".FileProvider");

        AppLogger.setSink(null);
        AppLogger.info("vpn-test", "tunnel up");
        AppLogger.error("vpn-test", "tunnel down");
        AppLogger.flush(null);

        // the line's format is a hidden string (blank here), so only the file is checked
        assertTrue(vpnLog.exists());
        // below ERROR a line goes to the file only
        assertEquals(1, ShadowLog.getLogsForTag("vpn-test").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("vpn-test").get(0).type);
        assertEquals("tunnel down", ShadowLog.getLogsForTag("vpn-test").get(0).msg);
    }
}
