package app.standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Stands for the hash reputation server (lorsp fr, which the token server hands out): it answers
 * each hash of a look-up (one a line) with its verdict and detection name from
 * stubs/data/hash-reputation.tsv, or null for a hash it does not know. A look-up without a token
 * the stand-ins issued (apikey parameter or X-Api-Key) is refused (401).
 */
final class HashReputationStandIn implements StandIn {

    @Override
    public String name() {
        return "hash-reputation";
    }

    @Override
    public String[] hosts() {
        return new String[] {"lorsp.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("lorsp/fr", "https://lorsp.service.example/fr");
    }

    @Override
    public Answer answer(Request request) throws IOException {
        if (!request.method.equals("POST") || !request.path.equals("/fr")) {
            return null;
        }
        if (StandIns.client(request) == null) {
            return Answer.json(401, "{\"error\":\"unknown token\"}", "no known token, refused");
        }
        JsonObject verdicts = new JsonObject();
        for (String line : Files.readAllLines(StandIns.data("hash-reputation.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] known = line.split("\t");
            if (!line.startsWith("#") && known.length == 3) {
                JsonObject verdict = new JsonObject();
                verdict.addProperty("fso_r", Integer.parseInt(known[1]));
                verdict.addProperty("ttls", 3600);
                verdict.addProperty("infname2", known[2]);
                verdicts.add(known[0].toLowerCase(), verdict);
            }
        }
        JsonObject answer = new JsonObject();
        int found = 0;
        for (String hash : request.text().split("\n")) {
            String key = hash.trim().toLowerCase();
            if (!key.isEmpty()) {
                answer.add(hash.trim(), verdicts.has(key) ? verdicts.get(key) : JsonNull.INSTANCE);
                found += verdicts.has(key) ? 1 : 0;
            }
        }
        return Answer.json(200, answer, answer.size() + " hashes, " + found + " known");
    }
}
