package app.core;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The VPN client certificate kept in the app's files, in a sandbox of its own: the VPN SDK's
 * context and preferences are held in static fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "certificates.sandbox")
public class CertificateManagerTest {

    @Test
    public void aTruncatedStoredCertificateStartsANewKeyPairForACertificateRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new VpnApplication(app); // the VPN SDK's context and preferences, as the app's start makes them
        CertificateManager manager = new CertificateManager(app, "https://vpn.example/", "client");
        Files.write(new File(manager.getCertPath()).toPath(),
                "-----BEGIN CERTIFICATE-----\nMIIB".getBytes(StandardCharsets.US_ASCII));
        manager.loadKeys();
        assertTrue(manager.hasPendingWork());
    }
}
