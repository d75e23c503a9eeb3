package com.telteno.vpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.core.FileDirectory;
import app.core.ScanDateProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VPN log export: the logs written through the sinks, served as one text file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileProviderTest {

    /** The logs' folder, emptied of earlier tests' logs. */
    private static File logDir(Application app) {
        File dir = FileDirectory.getFilesDir(app);
        for (File f : dir.listFiles((d, name) -> name.endsWith(".txt"))) f.delete();
        return dir;
    }

    @Test
    public void exportsHeaderAndBothLogsAndReportsTheirSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanDateProvider.Prefs.instance = new ScanDateProvider.Prefs(app);
        logDir(app);
        String authority = app.getPackageName() + ".FileProvider";
        FileProvider provider = Robolectric.buildContentProvider(FileProvider.class).create(authority).get();
        FileProvider.LogSink vpnLog = FileProvider.createSink(2);
        FileProvider.LogSink securityLog = FileProvider.createSink(3);
        vpnLog.log(3, "tunnel up\n");
        securityLog.log(5, "blocked evil.example\n");
        vpnLog.flush();

        try (Cursor c = provider.query(Uri.parse("content://" + authority + "/Log.txt"), null, null, null, null)) {
            c.moveToFirst();
            assertEquals("Log.txt", c.getString(0));
            assertEquals(31L, c.getLong(1));
        }
        // what openAssetFile's pipe carries, written into a file
        File out = new File(app.getCacheDir(), "export.txt");
        provider.writeDataToPipe(ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE),
                Uri.parse("content://" + authority + "/Log.txt"), "text/plain", null, null);
        String export = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertTrue(export, export.contains("Manufacturer: "));
        int vpn = export.indexOf("tunnel up\n");
        int separator = export.indexOf("App Security log");
        int security = export.indexOf("blocked evil.example\n");
        assertTrue(export, 0 < vpn && vpn < separator && separator < security);
        assertThrows(FileNotFoundException.class,
                () -> provider.openAssetFile(Uri.parse("content://" + authority + "/pvpn-log.txt"), "r"));
    }

    @Test
    public void logRotatesAtItsLimitAndSizeCountsBothParts() {
        Application app = RuntimeEnvironment.getApplication();
        File dir = logDir(app);
        String authority = app.getPackageName() + ".FileProvider";
        FileProvider provider = Robolectric.buildContentProvider(FileProvider.class).create(authority).get();
        FileProvider.LogSink vpnLog = FileProvider.createSink(2);
        char[] line = new char[999];
        java.util.Arrays.fill(line, 'x');
        String text = new String(line) + "\n";
        for (int i = 0; i < 600; i++) vpnLog.log(3, text);
        vpnLog.flush();

        assertTrue(new File(dir, "pvpn-log-1.txt").length() >= 512_000L);
        assertTrue(new File(dir, "pvpn-log.txt").length() < 100_000L);
        try (Cursor c = provider.query(Uri.parse("content://" + authority + "/pvpn-log.txt"), new String[] {"_size"}, null, null, null)) {
            c.moveToFirst();
            assertEquals(600_000L, c.getLong(0));
        }
    }
}
