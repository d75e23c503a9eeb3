package app.standins;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Stands for no server itself: the frame that runs the backends' stand-ins (the servers in this
 * package), once per JVM, before the application or any test. It picks a free loopback address
 * 127.0.0.N (another build on this machine may hold another), makes a certificate for the host
 * names with the JDK's keytool and writes the trust store and the hosts file that surefire's
 * argLine gives the JVM (javax.net.ssl.trustStore, jdk.net.hosts.file): every host name the code
 * and resources name, and those of the service URLs the token server hands out, resolve to that
 * address. One HTTPS server on its port 443 hands each request to the stand-in of the request's
 * host; servers of another port or protocol start themselves (StandIn.start). Each answered
 * request is one line in target/app/stand-ins.txt: server, path, what it answered.
 *
 * Robolectric loads a copy of each class per sandbox; the servers live in the JVM's own copy of
 * this class (the system class loader's), which the copies' public methods hand on to. A server
 * is added with one line in servers().
 */
public final class StandIns {

    /** Tenants whose "%s" host names the hosts file names: the app's partner and the tests' tenant. */
    public static final String[] TENANTS = {"acme_carrier", "acme"};

    /** Host names that the code and resources name; each stand-in adds its own (StandIn.hosts). */
    private static final String[] NAMED_HOSTS = {"api.auth.example", "api.service.example", "auth.service.example",
            "api.tokens.example", "iaps.example", "time.example", "eula.service.example", "frea.service.example",
            "attribution.service.example", "%s.gateway.example", "%s.ups.service.example"};

    /** The stand-ins the frame runs. */
    private static List<StandIn> servers() {
        return Arrays.asList(new DoormanStandIn(), new EulaStandIn(), new SntpStandIn(), new CosmosStandIn(), new DisStandIn(),
                new TelemetryStandIn(), new PushStandIn(), new UpsStandIn(), new SublicenceStandIn(), new EntitlementsStandIn(),
                new OperatorStandIn(), new IapsStandIn(), new HashReputationStandIn(),
                new CcrGatewayStandIn(), new IcapScanStandIn(), new UrlReputationStandIn(), new FamilyStandIn());
    }

    private static final String PASSWORD = "stand-ins";

    private static List<StandIn> servers;
    private static InetAddress address;
    private static File log;
    private static File root;
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Map<String, Deque<Map<String, String>>> requests = new ConcurrentHashMap<>();
    private static final Map<String, Deque<Long>> recent = new HashMap<>();

    private StandIns() {
    }

    /** Starts the stand-ins before the first test (surefire's listener, pom.xml). */
    public static final class Start extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            StandIns.start();
        }
    }

    /** Starts the stand-ins once per JVM; later calls find them running. */
    public static void start() {
        if (jvmCopy() != StandIns.class) {
            forward("start");
            return;
        }
        synchronized (StandIns.class) {
            if (address != null) {
                return;
            }
            try {
                startServers();
            } catch (Exception e) {
                throw new IllegalStateException("the stand-ins did not start", e);
            }
        }
    }

    /** The loopback address the stand-ins listen on (127.0.0.N). */
    public static String address() {
        if (jvmCopy() != StandIns.class) {
            return (String) forward("address");
        }
        start();
        return address.getHostAddress();
    }

    /** Issues a token for subject (a user or a client) that the stand-ins then know. */
    public static String issue(String subject) {
        if (jvmCopy() != StandIns.class) {
            return (String) forward("issue", subject);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, subject);
        return token;
    }

    /** Whom the stand-ins issued token for, or null for a token they never issued. */
    public static String subject(String token) {
        if (jvmCopy() != StandIns.class) {
            return (String) forward("subject", token);
        }
        return token == null ? null : tokens.get(token);
    }

    /**
     * The requests a stand-in was last sent, oldest first: method, url, path, query, body and each
     * header under its name in lower case.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> requests(String server) {
        if (jvmCopy() != StandIns.class) {
            return (List<Map<String, String>>) forward("requests", server);
        }
        Deque<Map<String, String>> kept = requests.get(server);
        if (kept == null) {
            return Collections.emptyList();
        }
        synchronized (kept) {
            return new ArrayList<>(kept);
        }
    }

    /** What a stand-in keeps under key (StandIn.stored). */
    public static String stored(String server, String key) {
        if (jvmCopy() != StandIns.class) {
            return (String) forward("stored", server, key);
        }
        start();
        for (StandIn standIn : servers) {
            if (standIn.name().equals(server)) {
                return standIn.stored(key);
            }
        }
        return null;
    }

    /** The lines of target/app/stand-ins.txt so far. */
    @SuppressWarnings("unchecked")
    public static List<String> lines() {
        if (jvmCopy() != StandIns.class) {
            return (List<String>) forward("lines");
        }
        start();
        synchronized (StandIns.class) {
            try {
                return Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return Collections.emptyList();
            }
        }
    }

    /** Writes one line of target/app/stand-ins.txt: server, path, what it answered. */
    public static void log(String server, String path, String answered) {
        if (jvmCopy() != StandIns.class) {
            forward("log", server, path, answered);
            return;
        }
        String line = server + " " + path + " -> " + answered;
        synchronized (StandIns.class) {
            try (Writer out = new FileWriter(log, StandardCharsets.UTF_8, true)) {
                out.write(line + "\n");
            } catch (IOException e) {
                System.err.println("stand-ins: " + line);
            }
        }
    }

    /** The subject of the token a request carries (bearer, X-Api-Key header or apikey parameter), or null. */
    public static String client(StandIn.Request request) {
        String subject = subject(request.bearer());
        if (subject == null) {
            subject = subject(request.header("X-Api-Key"));
        }
        return subject != null ? subject : subject(request.params().get("apikey"));
    }

    /**
     * A server's limit of requests per second from one client: past it, the answer "429, retry
     * after a second"; else null, and the request is counted.
     */
    public static synchronized StandIn.Answer tooMany(String server, String client, int perSecond) {
        Deque<Long> times = recent.computeIfAbsent(server + " " + client, key -> new ArrayDeque<>());
        long now = System.currentTimeMillis();
        while (!times.isEmpty() && now - times.peekFirst() >= 1000) {
            times.pollFirst();
        }
        if (times.size() >= perSecond) {
            return StandIn.Answer.empty(429, "too many requests from " + client + ", retry after 1 s").header("Retry-After", "1");
        }
        times.addLast(now);
        return null;
    }

    /** The APIs the stand-ins offer ("api/service" to the service URL), which the token server hands out. */
    static Map<String, String> apis() {
        Map<String, String> apis = new LinkedHashMap<>();
        for (StandIn standIn : servers) {
            apis.putAll(standIn.apis());
        }
        return apis;
    }

    /** A data file of the stand-ins (stubs/data). */
    static File data(String name) {
        return new File(root, "stubs/data/" + name);
    }

    /** The tenant that a "%s" host name pattern's %s stands for in host, or null if host does not fit it. */
    public static String tenant(String pattern, String host) {
        int at = pattern.indexOf("%s");
        if (at < 0) {
            return null;
        }
        String prefix = pattern.substring(0, at);
        String suffix = pattern.substring(at + 2);
        if (host.length() <= prefix.length() + suffix.length() || !host.startsWith(prefix) || !host.endsWith(suffix)) {
            return null;
        }
        String tenant = host.substring(prefix.length(), host.length() - suffix.length());
        return tenant.contains(".") ? null : tenant;
    }

    /** The class that holds the servers: the system class loader's copy, this one if that loader has none. */
    private static Class<?> jvmCopy() {
        try {
            return Class.forName(StandIns.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return StandIns.class;
        }
    }

    private static Object forward(String method, Object... args) {
        try {
            for (Method candidate : jvmCopy().getMethods()) {
                if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                    return candidate.invoke(null, args);
                }
            }
            throw new NoSuchMethodError(method);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void startServers() throws Exception {
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "target/stand-ins/hosts")).getAbsoluteFile();
        File dir = hosts.getParentFile();
        dir.mkdirs();
        root = dir.getParentFile().getParentFile();
        log = new File(dir.getParentFile(), "app/stand-ins.txt");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), new byte[0]);
        List<StandIn> all = servers();

        // a free loopback address: its HTTPS port and the SNTP port (123) are not taken
        HttpsServer https = null;
        long first = ProcessHandle.current().pid();
        for (int i = 0; i < 253 && https == null; i++) {
            InetAddress candidate = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) (2 + (first + i) % 253)});
            try (DatagramSocket probe = new DatagramSocket(new InetSocketAddress(candidate, 123))) {
                https = HttpsServer.create(new InetSocketAddress(candidate, 443), 0);
                address = candidate;
            } catch (IOException taken) {
                // another build's stand-ins, or another server
            }
        }
        if (https == null) {
            throw new IOException("no loopback address 127.0.0.N with the ports 443 and 123 free");
        }

        Set<String> names = new LinkedHashSet<>();
        Set<String> certified = new LinkedHashSet<>();
        List<String> patterns = new ArrayList<>(Arrays.asList(NAMED_HOSTS));
        for (StandIn standIn : all) {
            patterns.addAll(Arrays.asList(standIn.hosts()));
        }
        for (String pattern : patterns) {
            if (pattern.contains("%s")) {
                for (String tenant : TENANTS) {
                    names.add(String.format(pattern, tenant));
                }
                certified.add("dns:" + String.format(pattern, "*"));
            } else {
                names.add(pattern);
                certified.add("dns:" + pattern);
            }
        }

        // the certificate, made with the JDK's keytool, and the trust store the argLine names
        File keys = new File(dir, "stand-ins.p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-keysize", "2048", "-alias", "stand-ins", "-dname", "CN=stand-ins", "-validity", "2",
                "-ext", "SAN=dns:localhost," + String.join(",", certified) + ",ip:" + address.getHostAddress(),
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + said);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-ins", keyStore.getCertificate("stand-ins"));
        File trustFile = new File(System.getProperty("javax.net.ssl.trustStore", new File(dir, "trust.p12").getPath()));
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD).toCharArray());
        }
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }

        // the hosts file, before the first name look-up
        StringBuilder table = new StringBuilder("# the stand-ins' host names (stubs/java/app/standins/StandIns.java)\n127.0.0.1 localhost");
        File machine = new File("/proc/sys/kernel/hostname");
        if (machine.canRead()) {
            table.append(' ').append(new String(Files.readAllBytes(machine.toPath()), StandardCharsets.UTF_8).trim());
        }
        table.append('\n');
        for (String name : names) {
            table.append(address.getHostAddress()).append(' ').append(name).append('\n');
        }
        Files.write(hosts.toPath(), table.toString().getBytes(StandardCharsets.UTF_8));

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keyStore, PASSWORD.toCharArray());
        // Conscrypt's TLS (BoringSSL): the JDK's would take its key exchange from whichever security
        // provider comes first, and Robolectric puts Conscrypt first, whose EC parameters it cannot use
        SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        tls.init(keyManagers.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-ins");
            thread.setDaemon(true);
            return thread;
        }));
        https.createContext("/", StandIns::dispatch);
        https.start();
        servers = all;
        for (StandIn standIn : all) {
            standIn.start(address, tls);
        }
    }

    /** Hands a request to the first stand-in of its host that answers it. */
    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(headers.getOrDefault("Content-Encoding", ""))) {
                body = new GZIPInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes();
            }
            StandIn.Request request = new StandIn.Request(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), headers, body);
            String server = "none";
            StandIn.Answer answer = null;
            for (StandIn standIn : servers) {
                if (serves(standIn, host)) {
                    answer = standIn.answer(request);
                    if (answer != null) {
                        server = standIn.name();
                        break;
                    }
                }
            }
            if (answer == null) {
                answer = StandIn.Answer.empty(404, "no stand-in for this address");
            }
            record(server, request);
            String url = "https://" + host + request.path + (request.query.isEmpty() ? "" : "?" + request.query);
            log(server, request.method + " " + url, answer.status + (answer.said.isEmpty() ? "" : ", " + answer.said));
            answer.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
            exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        } catch (IOException | RuntimeException e) {
            log("none", exchange.getRequestMethod() + " " + exchange.getRequestURI(), "failed: " + e);
            throw e;
        } finally {
            exchange.close();
        }
    }

    private static boolean serves(StandIn standIn, String host) {
        for (String pattern : standIn.hosts()) {
            if (pattern.equalsIgnoreCase(host) || tenant(pattern, host) != null) {
                return true;
            }
        }
        return false;
    }

    private static void record(String server, StandIn.Request request) {
        Map<String, String> kept = new LinkedHashMap<>();
        kept.put("method", request.method);
        kept.put("url", "https://" + request.host + request.path + (request.query.isEmpty() ? "" : "?" + request.query));
        kept.put("path", request.path);
        kept.put("query", request.query);
        kept.put("body", request.text());
        request.headers.forEach((name, value) -> kept.put(name.toLowerCase(), value));
        Deque<Map<String, String>> list = requests.computeIfAbsent(server, key -> new ArrayDeque<>());
        synchronized (list) {
            list.addLast(kept);
            while (list.size() > 200) {
                list.pollFirst();
            }
        }
    }
}
