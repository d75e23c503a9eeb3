package app.standins;

import java.util.Map;

/**
 * Stands for the operator's provisioning server (MSP: the updater's licence activation and update
 * checks, GCM registration, finder responses). The code names no address for it (MspConfig's is
 * blank): it answers at operator.service.example, where a stored URL (InfoRepository) points. A
 * licence server's stand-in, so it always refuses (403) whatever message type (mt or TYPE) it is
 * sent.
 */
final class OperatorStandIn implements StandIn {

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
        String type = params.containsKey("mt") ? params.get("mt") : params.getOrDefault("TYPE", "?");
        return new Answer(403, "avupdate_status=refused\n".getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain",
                "refused " + type + ", no licence");
    }
}
