package app.core;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.telteno.ufo.UltralightService;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.robolectric.Robolectric;

/**
 * Local stand-ins (127.0.0.1) of the scanner's servers: the CCR token gateway (the sign-in's access
 * token), the doorman tokens server (the cloud scanner's address for that token) and the ICAP cloud
 * scanner over TLS with a certificate the test device trusts.
 */
final class LocalServers {
    private LocalServers() { }

    private static SSLContext deviceTls;
    private static javax.net.ssl.HostnameVerifier deviceVerifier;

    /** A certificate for 127.0.0.1, made with the JDK's keytool; the device trusts it. */
    static SSLContext trustLocalCertificate() throws Exception {
        File store = File.createTempFile("local", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-alias", "local", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "local1", "-keypass", "local1")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        keytool.waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "local1".toCharArray());
        }
        KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        km.init(keys, "local1".toCharArray());
        TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tm.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        deviceTls = SSLContext.getDefault();
        deviceVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> "127.0.0.1".equals(host));
        return context;
    }

    /** Puts back the trust the JVM had before trustLocalCertificate (the JDK's defaults are shared by all tests). */
    static void restoreTrust() {
        if (deviceTls != null) {
            SSLContext.setDefault(deviceTls);
            HttpsURLConnection.setDefaultHostnameVerifier(deviceVerifier);
            deviceTls = null;
        }
    }

    /** The CCR gateway (/ccr) answers an access token for the provisioned client; doorman (/tokens) answers the scan address for it. */
    static HttpServer ccrAndDoorman(String scanUrl) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ccr", exchange -> {
            exchange.getRequestBody().readAllBytes();
            reply(exchange, 200, "{\"access_token\":\"ccr-access-1\"}");
        });
        server.createContext("/tokens", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean bearer = "Bearer ccr-access-1".equals(exchange.getRequestHeaders().getFirst("Authorization"));
            reply(exchange, bearer && body.contains("\"oauth2\"") ? 200 : 403, "{\"allowed_apis\":{\"scan\":{\"fso\":{\"ttl\":3600,\"service_url\":\""
                    + scanUrl + "\",\"headers\":{\"X-Scan-Key\":\"k1\"}}}}}");
        });
        server.start();
        return server;
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers each RESPMOD on the connections it accepts with an infection verdict; completes with the first request line. */
    static CompletableFuture<String> icapInfected(ServerSocket server, String name) {
        CompletableFuture<String> first = new CompletableFuture<>();
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    OutputStream out = socket.getOutputStream();
                    while (true) {
                        String line = readLine(in);
                        first.complete(line);
                        while (!readLine(in).isEmpty()) { }
                        for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                            in.readFully(new byte[size]);
                        }
                        readLine(in);
                        out.write(("ICAP/1.0 200 OK\r\nX-TelteNo-Scan-Result: infected\r\nX-TelteNo-Infection-Name: \"" + name
                                + "\"\r\nEncapsulated: null-body=0\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                } catch (IOException | RuntimeException e) {
                    // connection closed
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return first;
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) throw new IOException("closed");
            if (b != '\r') sb.append((char) b);
        }
        return sb.toString();
    }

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

    /** An installed package whose APK is a small file (a zip header). */
    static File installPackage(Application app, String packageName) throws IOException {
        File apk = File.createTempFile("local", ".apk");
        java.nio.file.Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4, 0, 0, 0, 0});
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
     * The sign-in as provisioning leaves it (the client's CCR credentials and the CCR gateway's
     * address), handed to the bound scanner as ScanConnector hands it: the token server setting
     * and the access token the CCR gateway answers.
     */
    static CosmosSessionManager signIn(Application app, HttpServer http, ScanManager2 scanner) throws Exception {
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        CosmosSessionManager session = new CosmosSessionManager(app, base + "/ccr", "tenant",
                new LiveDataExtensionsKt(), new UserAgentBuilder(app, "safe", "tenant"), Boolean.FALSE);
        session.setCredentials("client-uuid-1", "client-password-1");
        // as the doorman service look-up (DoormanServiceClient) refreshes it at start
        session.getStatusSource().refreshToken();
        if (scanner != null) {
            scanner.removeModule(base + "/tokens");
            scanner.isModuleEnabled(session.getStatusSource().getAccessToken());
        }
        return session;
    }
}
