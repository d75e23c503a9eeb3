package app.standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stands for the family service (FREA_URL: GraphQL at https://frea.service.example/graphql),
 * answering the people view's queries from the family in stubs/data/family.json: GetUserProfileUuids
 * (the group: its subscription, members, children and devices, and the caller's own uuids: the
 * member whose user uuid the bearer token was issued for, else the owner), GetMembersDetails and
 * GetChildUserProfilesDetails (the members and children of the uuids asked for; an unknown child
 * profile is an error of the answer, NOT_FOUND) and GetInstallerUrl (the store URL of the product
 * and device type). Each object of an answer carries its __typename. A query without a bearer
 * token the stand-ins issued is refused (401), an operation it does not know too (400).
 */
final class FamilyStandIn implements StandIn {

    @Override
    public String name() {
        return "family";
    }

    @Override
    public String[] hosts() {
        return new String[] {"frea.service.example"};
    }

    @Override
    public Answer answer(Request request) throws IOException {
        if (!request.method.equals("POST") || !request.path.equals("/graphql")) {
            return null;
        }
        String subject = StandIns.subject(request.bearer());
        if (subject == null) {
            return Answer.json(401, "{\"errors\":[{\"message\":\"unknown token\"}]}", "no known token, refused");
        }
        JsonObject sent = request.json();
        String operation = sent != null && sent.has("operationName") ? sent.get("operationName").getAsString() : "";
        JsonObject variables = sent != null && sent.has("variables") && sent.get("variables").isJsonObject()
                ? sent.getAsJsonObject("variables") : new JsonObject();
        JsonObject family = JsonParser.parseString(new String(Files.readAllBytes(StandIns.data("family.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject data = new JsonObject();
        String said;
        switch (operation) {
            case "GetUserProfileUuids": {
                JsonObject group = new JsonObject();
                for (String field : new String[] {"ownerUuid", "subscription", "members", "children", "devices", "operatorConfig"}) {
                    group.add(field, family.has(field) ? family.get(field) : JsonNull.INSTANCE);
                }
                JsonObject me = null;
                for (JsonElement member : family.getAsJsonArray("members")) {
                    String user = member.getAsJsonObject().get("userUuid").getAsString();
                    if (user.equals(subject) || (me == null && user.equals(family.get("ownerUuid").getAsString()))) {
                        me = member.getAsJsonObject();
                    }
                }
                JsonObject myUuids = new JsonObject();
                if (me != null) {
                    myUuids.add("type", me.get("profileType"));
                    myUuids.add("userUuid", me.get("userUuid"));
                    myUuids.add("profileUuid", me.get("profileUuid"));
                }
                group.add("myUuids", myUuids);
                data.add("getGroup", group);
                said = "group of " + family.get("ownerUuid").getAsString() + " for " + subject + ": "
                        + family.getAsJsonArray("members").size() + " members, " + family.getAsJsonArray("children").size() + " children";
                break;
            }
            case "GetMembersDetails": {
                JsonArray members = pick(family.getAsJsonArray("members"), "userUuid", variables.get("userUuids"), null);
                JsonObject answer = new JsonObject();
                answer.add("members", members);
                data.add("getMembers", answer);
                said = members.size() + " members";
                break;
            }
            case "GetChildUserProfilesDetails": {
                JsonArray errors = new JsonArray();
                JsonArray children = pick(family.getAsJsonArray("children"), "profileUuid", variables.get("profileUuids"), errors);
                JsonObject answer = new JsonObject();
                answer.add("children", children);
                answer.add("errors", errors.size() == 0 ? JsonNull.INSTANCE : errors);
                data.add("getChildren", answer);
                said = children.size() + " children, " + errors.size() + " not found";
                break;
            }
            case "GetInstallerUrl": {
                String category = variables.has("productCategory") ? variables.get("productCategory").getAsString() : "";
                String device = variables.has("deviceTypeCode") ? variables.get("deviceTypeCode").getAsString() : "";
                JsonObject answer = new JsonObject();
                for (JsonElement installer : family.getAsJsonArray("installers")) {
                    JsonObject known = installer.getAsJsonObject();
                    if (known.get("productCategory").getAsString().equals(category) && known.get("deviceTypeCode").getAsString().equals(device)) {
                        answer.add("storeUrl", known.get("storeUrl"));
                    }
                }
                if (answer.has("storeUrl")) {
                    answer.add("errors", JsonNull.INSTANCE);
                    said = "installer of " + category + " for " + device;
                } else {
                    JsonObject error = new JsonObject();
                    error.addProperty("field", "productCategory");
                    error.add("error", errorInfo("no installer of " + category + " for " + device));
                    JsonArray errors = new JsonArray();
                    errors.add(error);
                    answer.add("storeUrl", JsonNull.INSTANCE);
                    answer.add("errors", errors);
                    said = "no installer of " + category + " for " + device;
                }
                data.add("getInstallerUrl", answer);
                break;
            }
            default:
                return Answer.json(400, "{\"errors\":[{\"message\":\"unknown operation\"}]}", "unknown operation " + operation);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", typed(data, "Query"));
        return Answer.json(200, answer, operation + ": " + said);
    }

    /** The items of list whose key is one of wanted; each wanted one not found is an error (if errors is given). */
    private static JsonArray pick(JsonArray list, String key, JsonElement wanted, JsonArray errors) {
        Set<String> found = new HashSet<>();
        JsonArray picked = new JsonArray();
        JsonArray uuids = wanted != null && wanted.isJsonArray() ? wanted.getAsJsonArray() : new JsonArray();
        for (JsonElement item : list) {
            for (JsonElement uuid : uuids) {
                if (item.getAsJsonObject().get(key).getAsString().equals(uuid.getAsString())) {
                    picked.add(item);
                    found.add(uuid.getAsString());
                }
            }
        }
        for (JsonElement uuid : uuids) {
            if (errors != null && !found.contains(uuid.getAsString())) {
                JsonObject info = errorInfo("no " + key + " " + uuid.getAsString());
                JsonObject error = new JsonObject();
                error.add(key, uuid);
                error.add("errorInfo", info);
                JsonObject item = new JsonObject();
                item.addProperty("field", key + "s");
                item.add("error", error);
                errors.add(item);
            }
        }
        return picked;
    }

    private static JsonObject errorInfo(String message) {
        JsonObject info = new JsonObject();
        info.addProperty("code", "NOT_FOUND");
        info.addProperty("status", 404);
        info.addProperty("message", message);
        info.addProperty("transactionId", UUID.randomUUID().toString());
        return info;
    }

    /** A copy of value whose objects each carry a __typename (the field's name, capitalized). */
    private static JsonElement typed(JsonElement value, String type) {
        if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            value.getAsJsonArray().forEach(item -> copy.add(typed(item, type)));
            return copy;
        }
        if (!value.isJsonObject()) {
            return value;
        }
        JsonObject copy = new JsonObject();
        copy.addProperty("__typename", type);
        for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
            copy.add(field.getKey(), typed(field.getValue(), Character.toUpperCase(field.getKey().charAt(0)) + field.getKey().substring(1)));
        }
        return copy;
    }
}
