package app.standins;

import java.util.Collections;
import java.util.Map;

/**
 * Stands for the sublicence server (avenue; the token server hands out its API as ucfvpn
 * corporate): a licence server's stand-in, so it always refuses (403, no sublicence), after a
 * limit of three requests a second from one token (429).
 */
final class SublicenceStandIn implements StandIn {

    @Override
    public String name() {
        return "sublicence";
    }

    @Override
    public String[] hosts() {
        return new String[] {"avenue.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("ucfvpn/corporate", "https://avenue.service.example/v1/sublicense");
    }

    @Override
    public Answer answer(Request request) {
        if (!request.method.equals("POST") || !request.path.equals("/v1/sublicense")) {
            return null;
        }
        Answer busy = StandIns.tooMany(name(), String.valueOf(request.bearer()), 3);
        if (busy != null) {
            return busy;
        }
        return Answer.json(403, "{\"error\":{\"code\":\"NO_SUBLICENSE\",\"message\":\"no sublicence for this client\"}}",
                "refused, no sublicence");
    }
}
