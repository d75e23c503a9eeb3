package app.standins;

import java.util.Map;

/**
 * Stands for the operator's provisioning server (MSP: the updater's licence activation and update
 * checks, GCM registration, finder responses). The code names no address for it (MspConfig's is
 * blank): it answers at operator.service.example, where a stored URL (InfoRepository) points. A
 * licence server's stand-in, so it always refuses (403) whatever message type (mt or TYPE) it is
 * sent. A finder's answer to a command (MESSAGE, at the response URL the server's settings name)
 * is no licence check: it keeps it under the device's KEY and answers 200.
 */
final class OperatorStandIn implements StandIn {

    private final Map<String, String> finder = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public String name() {
        return "operator";
    }

    @Override
    public String[] hosts() {
        return new String[] {"operator.service.example"};
    }

    @Override
    public Answer answer(Request request) {
        Map<String, String> params = request.params();
        if (params.containsKey("MESSAGE")) {
            finder.put(params.getOrDefault("KEY", ""), params.get("MESSAGE"));
            return new Answer(200, "ok".getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain", "finder answer kept: " + params.get("MESSAGE"));
        }
        String type = params.containsKey("mt") ? params.get("mt") : params.getOrDefault("TYPE", "?");
        return new Answer(403, "avupdate_status=refused\n".getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain",
                "refused " + type + ", no licence");
    }

    /** "finder KEY": the finder's last answer from the device of that key. */
    @Override
    public String stored(String key) {
        return key.startsWith("finder ") ? finder.get(key.substring(7)) : null;
    }
}
