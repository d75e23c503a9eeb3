package app.standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stands for the CCR token gateway (https://%s.gateway.example/ccr-login/token, the tenant for
 * %s): a plain sign-in for a client's credentials. A well-formed request (a JSON object with a
 * non-empty client_uuid and client_password) gets an access token that the stand-ins then know
 * (the token server takes it as a bearer token); one without them is refused (403, as the client
 * reports a refusal), a body that is no JSON object too (400).
 */
final class CcrGatewayStandIn implements StandIn {

    @Override
    public String name() {
        return "ccr";
    }

    @Override
    public String[] hosts() {
        return new String[] {"%s.gateway.example"};
    }

    @Override
    public Answer answer(Request request) {
        if (!request.method.equals("POST") || !request.path.equals("/ccr-login/token")) {
            return null;
        }
        JsonObject sent = request.json();
        if (sent == null) {
            return Answer.json(400, "{\"error\":\"invalid_request\"}", "not a JSON object, refused");
        }
        String client = text(sent.get("client_uuid"));
        if (client.isEmpty() || text(sent.get("client_password")).isEmpty()) {
            return Answer.json(403, "{\"error\":\"invalid_client\"}", "no client credentials, refused");
        }
        String tenant = StandIns.tenant("%s.gateway.example", request.host);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", StandIns.issue(client));
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        return Answer.json(200, answer, "access token for client " + client + " of " + tenant);
    }

    private static String text(JsonElement value) {
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }
}
