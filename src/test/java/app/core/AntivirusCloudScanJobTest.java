package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import com.sun.net.httpserver.HttpServer;
import com.telteno.ufo.UltralightService;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cloud scan (J4): an installed APK goes from the scanner service to the cloud scanner, whose
 * address comes with the doorman token that the sign-in's CCR access token buys; the verdict is
 * recorded as an infection. The CCR, doorman and ICAP servers are local (127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "avcloudscan.sandbox")
public class AntivirusCloudScanJobTest {

    @Test
    public void installedApkScanGoesToCloudScannerAndInfectionIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SSLContext tls = LocalServers.trustLocalCertificate();
        try (SSLServerSocket icap = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(0)) {
            HttpServer http = LocalServers.ccrAndDoorman("icap://127.0.0.1:" + icap.getLocalPort() + "/scan");
            CompletableFuture<String> request = LocalServers.icapInfected(icap, "Trojan:Android/Local.Test");
            try {
                LocalServers.installPackage(app, "com.example.local");

                UltralightService service = Robolectric.buildService(UltralightService.class).create().get();
                LocalServers.signIn(app, http, ScanManager2.ScanManagerStub.asInterface(service.onBind(new Intent(app, UltralightService.class))));
                UltralightSettings.getInstance().putBoolean("ULSETT_a1", true);
                // the package installed: SystemEventListener starts the service with type 2
                service.onStartCommand(new Intent(app, UltralightService.class).putExtra("extra_data_starttype", 2)
                        .putExtra("extra_data_pkgname", "com.example.local"), 0, 1);

                String line = request.get(20, java.util.concurrent.TimeUnit.SECONDS);
                assertTrue(line.startsWith("RESPMOD icap://127.0.0.1:"));
                // one query: every flag joins it with &
                assertTrue(line.contains("&allow_3rd_cloud_upload=") && line.indexOf('?') == line.lastIndexOf('?'));
                String name = null;
                for (int i = 0; i < 100 && name == null; i++) {
                    Thread.sleep(100);
                    try (Cursor c = app.getContentResolver().query(Uri.parse("content://" + app.getPackageName() + ".ScanContentProvider/infections"), null, null, null, null)) {
                        if (c != null && c.moveToFirst()) name = c.getString(c.getColumnIndexOrThrow("c4"));
                    }
                }
                assertEquals("Trojan:Android/Local.Test", name);
            } finally {
                http.stop(0);
                LocalServers.restoreTrust();
            }
        }
    }
}
