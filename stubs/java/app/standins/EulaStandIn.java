package app.standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.gson.JsonObject;

/**
 * Stands for the EULA server (EULA_URL, eula.service.example): a GET of its version path answers
 * the latest EULA version, which stubs/data/eula-version.txt holds.
 */
final class EulaStandIn implements StandIn {

    @Override
    public String name() {
        return "eula";
    }

    @Override
    public String[] hosts() {
        return new String[] {"eula.service.example"};
    }

    @Override
    public Answer answer(Request request) throws IOException {
        if (!request.method.equals("GET") || !request.path.equals("/v1/version")) {
            return null;
        }
        String version = new String(Files.readAllBytes(StandIns.data("eula-version.txt").toPath()), StandardCharsets.UTF_8).trim();
        JsonObject answer = new JsonObject();
        answer.addProperty("version", version);
        return Answer.json(200, answer, "EULA version " + version);
    }
}
