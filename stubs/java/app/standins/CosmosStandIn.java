package app.standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stands for the remote settings server (cosmos; the token server hands out its client API): it
 * keeps the settings each signed-in device sends (a PATCH, sent as a POST with
 * X-HTTP-Method-Override, merged into what it kept if the request's If-Match names the kept
 * version, else 412) and answers them back on a GET as the merged values: merged over the defaults
 * of stubs/data/cosmos-defaults.json (the sections the app reads, their features off), as a
 * settings service merges them over its schema's defaults, with the kept version as ETag; "304, not
 * modified" when If-None-Match names it. A request without a token the stand-ins issued is refused
 * (401).
 */
final class CosmosStandIn implements StandIn {

    /** Per device and settings path: the settings kept. */
    private final Map<String, JsonObject> kept = new ConcurrentHashMap<>();

    @Override
    public String name() {
        return "cosmos";
    }

    @Override
    public String[] hosts() {
        return new String[] {"cosmos.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("cosmos/client_api", "https://cosmos.service.example/%s");
    }

    @Override
    public synchronized Answer answer(Request request) throws IOException {
        String client = StandIns.client(request);
        if (client == null) {
            return Answer.json(401, "{\"error\":\"unknown token\"}", "no known token, refused");
        }
        String key = client + " " + request.path;
        JsonObject settings = kept.computeIfAbsent(key, k -> new JsonObject());
        String version = "\"" + Integer.toHexString(settings.toString().hashCode()) + "\"";
        if (request.method.equals("GET")) {
            if (version.equals(request.header("If-None-Match"))) {
                return Answer.empty(304, "settings of " + client + " not modified");
            }
            JsonObject merged = JsonParser.parseString(new String(Files.readAllBytes(StandIns.data("cosmos-defaults.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            merge(settings, merged);
            JsonObject data = new JsonObject();
            data.add("merged_values", merged);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return Answer.json(200, answer, "settings of " + client + ": " + settings.keySet()).header("ETag", version);
        }
        if (request.method.equals("POST") && "PATCH".equalsIgnoreCase(request.header("X-HTTP-Method-Override"))) {
            JsonObject sent = request.json();
            if (sent == null) {
                return Answer.json(422, "{\"error\":\"not a JSON object\"}", "settings not readable");
            }
            String match = request.header("If-Match");
            if (match != null && !match.isEmpty() && !match.equals("null") && !match.equals(version)) {
                return Answer.json(412, "{\"error\":\"version changed\"}", "settings of " + client + " changed meanwhile");
            }
            merge(sent, settings);
            return Answer.empty(200, "settings of " + client + " kept: " + sent.keySet())
                    .header("ETag", "\"" + Integer.toHexString(settings.toString().hashCode()) + "\"");
        }
        return null;
    }

    /** Merges a PATCH into the kept settings, or the kept settings into the defaults, object by object. */
    private static void merge(JsonObject from, JsonObject into) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            JsonElement kept = into.get(entry.getKey());
            if (kept != null && kept.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(entry.getValue().getAsJsonObject(), kept.getAsJsonObject());
            } else {
                into.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The settings kept for a device. */
    @Override
    public String stored(String key) {
        for (Map.Entry<String, JsonObject> entry : kept.entrySet()) {
            if (entry.getKey().startsWith(key + " ")) {
                return entry.getValue().toString();
            }
        }
        return null;
    }
}
