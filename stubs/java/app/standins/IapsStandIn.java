package app.standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stands for the in-app purchase server (IAPS, iaps.example/inapp/v1/app): a store's stand-in. It
 * lists the products of stubs/data/iaps-products.json for an app's client id and answers every
 * purchase unpaid (402), so no purchase verifies; a purchase naming no product is malformed (400).
 */
final class IapsStandIn implements StandIn {

    @Override
    public String name() {
        return "iaps";
    }

    @Override
    public String[] hosts() {
        return new String[] {"iaps.example"};
    }

    @Override
    public Answer answer(Request request) throws IOException {
        String[] path = request.path.split("/");
        // /inapp/v1/app/CLIENT/product/ or /inapp/v1/app/CLIENT/purchase/
        if (path.length != 6 || !request.path.startsWith("/inapp/v1/app/")) {
            return null;
        }
        if (path[5].equals("product") && request.method.equals("GET")) {
            JsonObject answer = new JsonObject();
            answer.add("product_list", JsonParser.parseString(new String(Files.readAllBytes(StandIns.data("iaps-products.json").toPath()),
                    StandardCharsets.UTF_8)));
            return Answer.json(200, answer, "products for " + path[4] + ": " + answer.getAsJsonObject("product_list").keySet());
        }
        if (path[5].equals("purchase") && request.method.equals("POST")) {
            JsonObject sent = request.json();
            if (sent == null || !sent.has("product_id")) {
                return Answer.json(400, "{\"error\":{\"code\":\"INVALID_REQUEST\",\"message\":\"no product\"}}", "no product named");
            }
            String product = sent.get("product_id").getAsString();
            return Answer.json(402, "{\"error\":{\"code\":\"UNPAID\",\"message\":\"no payment for " + product + "\"}}",
                    "purchase of " + product + " unpaid");
        }
        return null;
    }
}
