package app.standins;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stands for the telemetry upload server (the analytics topic of DIS, which the token server hands
 * out): it stores the events of each batch the app posts for a tenant (a JSON array, gzipped) and
 * answers how many it took. A batch without a token the stand-ins issued is refused (401), as a
 * batch that is no JSON array (400).
 */
final class TelemetryStandIn implements StandIn {

    private final JsonArray events = new JsonArray();

    @Override
    public String name() {
        return "telemetry";
    }

    @Override
    public String[] hosts() {
        return new String[] {"analytics.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("dis2/analytics", "https://analytics.service.example");
    }

    @Override
    public synchronized Answer answer(Request request) throws IOException {
        if (!request.method.equals("POST") || !request.path.matches("/tenant/[^/]+/topic/analytics/contentformat/base-v2-client")) {
            return null;
        }
        if (StandIns.client(request) == null) {
            return Answer.json(401, "{\"error\":\"unknown token\"}", "no known token, refused");
        }
        byte[] body = request.body;
        if (body.length > 1 && body[0] == (byte) 0x1f && body[1] == (byte) 0x8b) {
            body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        }
        JsonElement batch;
        try {
            batch = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            batch = null;
        }
        if (batch == null || !batch.isJsonArray()) {
            return Answer.json(400, "{\"error\":\"not a JSON array\"}", "batch not readable");
        }
        StringBuilder names = new StringBuilder();
        for (JsonElement event : batch.getAsJsonArray()) {
            events.add(event);
            JsonObject object = event.isJsonObject() ? event.getAsJsonObject() : new JsonObject();
            names.append(names.length() == 0 ? "" : ", ").append(object.has("type") ? object.get("type").getAsString() : "?");
        }
        String tenant = request.path.split("/")[2];
        return Answer.json(200, "{\"accepted\":" + batch.getAsJsonArray().size() + "}",
                "stored " + batch.getAsJsonArray().size() + " events of " + tenant + ": " + names);
    }

    /** "events": every event stored (JSON array). */
    @Override
    public synchronized String stored(String key) {
        return key.equals("events") ? events.toString() : null;
    }
}
