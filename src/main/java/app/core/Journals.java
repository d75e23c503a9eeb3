package app.core;

import java.util.ArrayList;

/**
 * The token client the scanner shares: it fetches the tokens and service URLs of the APIs the
 * scanner calls (cloud scan, file reputation, uploads, DNS check) from the token service.
 */
public final class Journals {
    private static DoormanTokenClient instance;

    private Journals() {
    }

    public static synchronized DoormanClientBase getInstance() {
        if (instance == null) {
            ArrayList<DoormanApis.TextCount> apis = new ArrayList<>();
            apis.add(new DoormanApis.TextCount("scan", 1));
            apis.add(new DoormanApis.TextCount("lorsp", 1));
            apis.add(new DoormanApis.TextCount("obus", 1));
            apis.add(new DoormanApis.TextCount("dnscheck", 1));
            instance = new DoormanTokenClient(apis);
        }
        return instance;
    }

    public static DoormanClientBase getDoormanClient() {
        return getInstance();
    }

    /**
     * Hands the token requests counted since the last scan over to the scan's telemetry
     * (TelemetryReport "doorman") and resets them; nothing when no token client exists yet.
     */
    public static synchronized void reportStats(ScanContext context) {
        if (instance != null) {
            instance.reportStats(context);
        }
    }
}
