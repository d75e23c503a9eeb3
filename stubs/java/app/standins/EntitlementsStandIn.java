package app.standins;

import java.util.Collections;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Stands for the entitlements server (ENTS; the token server hands out its API as fate
 * registration), which trades an operator's subscription key for client credentials: a licence
 * server's stand-in, so it always refuses (403, error code 403) the key it is sent; a request
 * without one is malformed (400).
 */
final class EntitlementsStandIn implements StandIn {

    @Override
    public String name() {
        return "ents";
    }

    @Override
    public String[] hosts() {
        return new String[] {"ents.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("fate/registration", "https://ents.service.example/v1/registration");
    }

    @Override
    public Answer answer(Request request) {
        if (!request.method.equals("POST") || !request.path.equals("/v1/registration")) {
            return null;
        }
        JsonObject sent = request.json();
        String key = sent != null && sent.has("subscription_key") ? sent.get("subscription_key").getAsString() : "";
        if (key.isEmpty()) {
            return Answer.json(400, "{\"error\":{\"code\":\"400\",\"message\":\"no subscription key\"}}", "no subscription key");
        }
        return Answer.json(403, "{\"error\":{\"code\":\"403\",\"message\":\"no entitlement for this subscription key\"}}",
                "refused, no entitlement for key " + key);
    }
}
