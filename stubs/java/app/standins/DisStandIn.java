package app.standins;

import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stands for the data ingestion server (DIS; the token server hands out its status API): it stores
 * per device the app list the app uploads (installed apps added, uninstalled ones removed, the
 * auto-blocked ones) and the last protection status. A request without a token the stand-ins
 * issued is refused (401); a client sending more than five a second is told to retry (429).
 */
final class DisStandIn implements StandIn {

    private final Map<String, TreeSet<String>> apps = new ConcurrentHashMap<>();
    private final Map<String, String> statuses = new ConcurrentHashMap<>();

    @Override
    public String name() {
        return "dis";
    }

    @Override
    public String[] hosts() {
        return new String[] {"dis.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("dis2/status", "https://dis.service.example");
    }

    @Override
    public synchronized Answer answer(Request request) {
        if (!request.method.equals("POST")) {
            return null;
        }
        String client = StandIns.client(request);
        if (client == null) {
            return Answer.json(401, "{\"error\":\"unknown token\"}", "no known token, refused");
        }
        Answer busy = StandIns.tooMany(name(), client, 5);
        if (busy != null) {
            return busy;
        }
        if (request.path.endsWith("/topic/status/contentformat/psb-mobile-status-message-v1")) {
            statuses.put(client, request.text());
            return Answer.empty(200, "status of " + client + " stored (" + request.body.length + " bytes)");
        }
        if (request.path.endsWith("/topic/app-list-update/contentformat/client-v1")) {
            JsonObject sent = request.json();
            if (sent == null) {
                return Answer.json(400, "{\"error\":\"not a JSON object\"}", "app list not readable");
            }
            TreeSet<String> list = apps.computeIfAbsent(client, k -> new TreeSet<>());
            if (sent.has("installed_apps") && sent.get("installed_apps").isJsonObject()) {
                list.addAll(sent.getAsJsonObject("installed_apps").keySet());
            }
            if (sent.has("uninstalled_apps") && sent.get("uninstalled_apps").isJsonArray()) {
                for (JsonElement app : sent.getAsJsonArray("uninstalled_apps")) {
                    list.remove(app.getAsString());
                }
            }
            return Answer.empty(200, "app list of " + client + " stored: " + list.size() + " apps");
        }
        return null;
    }

    /** "apps CLIENT": the app list kept (JSON array); "status CLIENT": the last status. */
    @Override
    public synchronized String stored(String key) {
        if (key.startsWith("apps ")) {
            TreeSet<String> list = apps.get(key.substring(5));
            if (list == null) {
                return null;
            }
            JsonArray array = new JsonArray();
            list.forEach(array::add);
            return array.toString();
        }
        return key.startsWith("status ") ? statuses.get(key.substring(7)) : null;
    }
}
