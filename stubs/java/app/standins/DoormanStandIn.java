package app.standins;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands for the token and service discovery server (doorman) at the token URLs the code names
 * (api.auth.example, api.service.example, auth.service.example, api.tokens.example): a plain
 * sign-in. A well-formed request (its request_apis, signed in with any non-empty user name and
 * password, an API key pair or a bearer token the stand-ins issued) gets a token, and for each API
 * it asks for that a stand-in offers (StandIn.apis), the services' URLs with the token in their
 * headers and parameters; the other APIs are denied. An unknown bearer token is refused (401), a
 * licence sign-in too (403: a licence server's stand-in always refuses), and a client asking more
 * than three times a second is told to retry (429).
 */
final class DoormanStandIn implements StandIn {

    @Override
    public String name() {
        return "doorman";
    }

    @Override
    public String[] hosts() {
        return new String[] {"api.auth.example", "api.service.example", "auth.service.example", "api.tokens.example"};
    }

    @Override
    public Answer answer(Request request) {
        if (!request.method.equals("POST") || !request.path.endsWith("/tokens")) {
            return null;
        }
        JsonObject sent = request.json();
        if (sent == null || !sent.has("request_apis") || !sent.get("request_apis").isJsonObject()) {
            return Answer.json(400, "{\"error\":\"no request_apis\"}", "malformed request");
        }
        String client;
        String authorization = String.valueOf(request.header("Authorization"));
        String authType = sent.has("auth_type") ? sent.get("auth_type").getAsString() : "";
        if (request.bearer() != null) {
            client = StandIns.subject(request.bearer());
            if (client == null) {
                return Answer.json(401, "{\"error\":\"unknown token\"}", "unknown token refused");
            }
        } else if (authorization.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            if (pair.length < 2 || pair[0].isEmpty() || pair[1].isEmpty()) {
                return Answer.json(401, "{\"error\":\"bad API key\"}", "bad API key refused");
            }
            client = pair[0];
        } else if (authType.equals("license")) {
            return Answer.json(403, "{\"error\":\"no licence\"}", "licence sign-in refused");
        } else {
            JsonObject credentials = sent.has("credentials") && sent.get("credentials").isJsonObject()
                    ? sent.getAsJsonObject("credentials") : new JsonObject();
            String user = credentials.has("username") ? credentials.get("username").getAsString() : "";
            String password = credentials.has("password_sha1") ? credentials.get("password_sha1").getAsString() : "";
            if (!authType.equals("simple") || user.isEmpty() || password.isEmpty()) {
                return Answer.json(401, "{\"error\":\"not signed in\"}", "sign-in refused");
            }
            client = user;
        }
        Answer busy = StandIns.tooMany(name(), client, 3);
        if (busy != null) {
            return busy;
        }

        String token = StandIns.issue(client);
        JsonObject allowed = new JsonObject();
        JsonArray denied = new JsonArray();
        for (String api : sent.getAsJsonObject("request_apis").keySet()) {
            JsonObject services = new JsonObject();
            for (Map.Entry<String, String> offered : StandIns.apis().entrySet()) {
                String[] name = offered.getKey().split("/", 2);
                if (name[0].equals(api)) {
                    JsonObject service = new JsonObject();
                    service.addProperty("ttl", 3600);
                    service.addProperty("service_url", offered.getValue());
                    JsonObject headers = new JsonObject();
                    headers.addProperty("X-Api-Key", token);
                    service.add("headers", headers);
                    JsonObject params = new JsonObject();
                    params.addProperty("apikey", token);
                    service.add("params", params);
                    services.add(name[1], service);
                }
            }
            if (services.size() > 0) {
                allowed.add(api, services);
            } else {
                denied.add(api);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("allowed_apis", allowed);
        answer.add("denied_apis", denied);
        // the licence information it hands on: a licence server's stand-in refuses, so there is none
        JsonObject licence = new JsonObject();
        licence.addProperty("state", "invalid");
        licence.addProperty("expires", "");
        answer.add("license", licence);
        return Answer.json(200, answer, "services for " + client + ": allowed " + allowed.keySet() + ", denied " + denied
                + "; licence refused (state invalid)");
    }
}
