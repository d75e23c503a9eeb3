package app.core;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * What the antivirus tests set up on the device: an unmetered Wi-Fi, an installed package, and
 * the sign-in as provisioning leaves it (the licence that the scanner's servers need). The
 * servers are the stand-ins (stubs/java/app/standins): the CCR gateway, the token server and the
 * cloud scanner over ICAP.
 */
final class AntivirusSetup {
    private AntivirusSetup() { }

    /** The token server (doorman) setting of the scanner, as the app names it. */
    static final String TOKENS = "https://api.auth.example/doorman/v1/tokens";

    /** The device is on an unmetered Wi-Fi (the scanner service's network monitor must be listening). */
    static void unmeteredWifi(Application app) {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.Shadows.shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }

    /** An installed package whose APK is a small file (a zip header) that holds the EICAR test string. */
    static File installPackage(Application app, String packageName) throws IOException {
        File apk = File.createTempFile("local", ".apk");
        java.nio.file.Files.write(apk.toPath(), ("PK\3\4\0\0\0\0" + IcapClientTest.EICAR).getBytes(StandardCharsets.US_ASCII));
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    /**
     * The sign-in as provisioning leaves it (the client's CCR credentials and the tenant's CCR
     * gateway, as the app names it), handed to the bound scanner as ScanConnector hands it: the
     * token server setting and the access token the CCR gateway answers.
     */
    static CosmosSessionManager signIn(Application app, ScanManager2 scanner) throws Exception {
        CosmosSessionManager session = new CosmosSessionManager(app, "https://%1$s.gateway.example/ccr-login/token", "acme",
                new LiveDataExtensionsKt(), new UserAgentBuilder(app, "safe", "acme"), Boolean.FALSE);
        session.setCredentials("client-uuid-1", "client-password-1");
        // as the doorman service look-up (DoormanServiceClient) refreshes it at start
        session.getStatusSource().refreshToken();
        if (scanner != null) {
            scanner.removeModule(TOKENS);
            scanner.isModuleEnabled(session.getStatusSource().getAccessToken());
        }
        return session;
    }
}
