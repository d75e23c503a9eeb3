package app.standins;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;

/**
 * Stands for the user profile server (UPS, UPS_URL at %s.ups.service.example for a tenant): on a
 * device's registration (devices/me/analyticsId, signed in with a token the stand-ins issued) it
 * hands out an analytics id for the device and keeps it, answering the same id again later, with
 * the device's profile name. An unknown token is refused (401).
 */
final class UpsStandIn implements StandIn {

    /** Per tenant and device: its analytics id. */
    private final Map<String, String> ids = new ConcurrentHashMap<>();

    @Override
    public String name() {
        return "ups";
    }

    @Override
    public String[] hosts() {
        return new String[] {"%s.ups.service.example"};
    }

    @Override
    public Answer answer(Request request) {
        if (!request.method.equals("POST") || !request.path.endsWith("/devices/me/analyticsId")) {
            return null;
        }
        String device = StandIns.subject(request.bearer());
        if (device == null) {
            return Answer.json(401, "{\"error\":\"unknown token\"}", "unknown token refused");
        }
        String tenant = StandIns.tenant(hosts()[0], request.host);
        String id = ids.computeIfAbsent(tenant + " " + device, key -> UUID.randomUUID().toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("analytics_id", id);
        answer.addProperty("profile_name", "Device " + device);
        return Answer.json(200, answer, "analytics id " + id + " for " + device + " of " + tenant);
    }

    /** "TENANT DEVICE": the analytics id handed out. */
    @Override
    public String stored(String key) {
        return ids.get(key);
    }
}
