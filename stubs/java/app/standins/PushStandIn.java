package app.standins;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;

/**
 * Stands for the push registration server (the token server hands out its register API): it keeps
 * the device token each signed-in client registers (register) and forgets it on unregister. A
 * request without a token the stand-ins issued is refused (401), one without a device token too
 * (400).
 */
final class PushStandIn implements StandIn {

    /** Per client: its device token. */
    private final Map<String, String> devices = new ConcurrentHashMap<>();

    @Override
    public String name() {
        return "push";
    }

    @Override
    public String[] hosts() {
        return new String[] {"push.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("push/register", "https://push.service.example/v1");
    }

    @Override
    public Answer answer(Request request) {
        boolean register = request.path.equals("/v1/register");
        if (!request.method.equals("POST") || !register && !request.path.equals("/v1/unregister")) {
            return null;
        }
        String client = StandIns.client(request);
        if (client == null) {
            return Answer.json(401, "{\"error\":\"unknown token\"}", "no known token, refused");
        }
        JsonObject sent = request.json();
        String token = sent != null && sent.has("device_token") ? sent.get("device_token").getAsString() : "";
        if (token.isEmpty()) {
            return Answer.json(400, "{\"error\":\"no device token\"}", "no device token");
        }
        if (register) {
            devices.put(client, token);
            return Answer.json(200, "{\"device_token\":\"" + token + "\"}", "device token of " + client + " kept");
        }
        if (!token.equals(devices.get(client))) {
            return Answer.json(404, "{\"error\":\"not registered\"}", "device token of " + client + " not registered");
        }
        devices.remove(client);
        return Answer.json(200, "{}", "device token of " + client + " forgotten");
    }

    /** The device token a client registered. */
    @Override
    public String stored(String client) {
        return devices.get(client);
    }
}
