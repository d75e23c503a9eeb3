package app.standins;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Stands for the URL reputation server (lorsp's URL look-ups, which the token server hands out as
 * the lorsp API's unnamed service: https://nrs.service.example/url), which the app's reputation
 * service (LorspClient) asks for the browser's and app control's URLs. A look-up posts one URL
 * (plain text); the answer names the site's categories and ratings from
 * stubs/data/url-reputation.tsv (none for a site it does not list) and how long the answer holds
 * (ttl, seconds): {"url": ..., "rating": {"categories": {"gambling": 95}, "ttl": 3600}}. A
 * look-up without a token the stand-ins issued (apikey parameter or X-Api-Key) is refused (401),
 * one whose body is no URL too (400).
 */
final class UrlReputationStandIn implements StandIn {

    @Override
    public String name() {
        return "url-reputation";
    }

    @Override
    public String[] hosts() {
        return new String[] {"nrs.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("lorsp/", "https://nrs.service.example/url");
    }

    @Override
    public Answer answer(Request request) throws IOException {
        if (!request.method.equals("POST") || !request.path.equals("/url")) {
            return null;
        }
        if (StandIns.client(request) == null) {
            return Answer.json(401, "{\"error\":\"unknown token\"}", "no known token, refused");
        }
        URI url;
        try {
            url = new URI(request.text().trim());
        } catch (URISyntaxException e) {
            url = null;
        }
        if (url == null || url.getHost() == null) {
            return Answer.json(400, "{\"error\":\"not a URL\"}", "no URL to rate");
        }
        String host = url.getHost().toLowerCase(Locale.ROOT);
        String path = url.getPath() == null ? "" : url.getPath();
        String site = null;
        String ratings = "";
        for (String line : Files.readAllLines(StandIns.data("url-reputation.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] listed = line.split("\t");
            if (line.startsWith("#") || listed.length != 2) {
                continue;
            }
            int slash = listed[0].indexOf('/');
            String listedHost = slash < 0 ? listed[0] : listed[0].substring(0, slash);
            String listedPath = slash < 0 ? "" : listed[0].substring(slash);
            if ((host.equals(listedHost) || host.endsWith("." + listedHost)) && path.startsWith(listedPath)
                    && (site == null || listed[0].length() > site.length())) {
                site = listed[0];
                ratings = listed[1];
            }
        }
        JsonObject categories = new JsonObject();
        for (String rating : ratings.split(",")) {
            String[] pair = rating.split("=");
            if (pair.length == 2) {
                categories.addProperty(pair[0].trim(), Integer.parseInt(pair[1].trim()));
            }
        }
        JsonObject rating = new JsonObject();
        rating.add("categories", categories);
        rating.addProperty("ttl", 3600);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url.toString());
        answer.add("rating", rating);
        return Answer.json(200, answer, site == null ? "not listed, no categories" : site + ": " + ratings);
    }
}
