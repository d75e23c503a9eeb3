package app.core;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One URL look-up at the reputation service for LorspClient: the URL is posted (plain text) to the
 * service endpoint of the doorman configuration, the API key as the endpoint's apikey parameter,
 * with the configuration's headers and the user agent. getBody() is the reply (or the failure),
 * getStatus() PostRequest's result: 1 answered, 4 authorization to renew, 3 or 5 failed.
 */
final class RequestBody {
    private final String apiKey;
    private final String endpoint;
    private final String url;
    private final String userAgent;
    private final Map<String, String> headers;
    private int status = 3;
    private String body;

    RequestBody(String apiKey, String endpoint, String url, String userAgent, Map<String, String> headers, Object clock) {
        this.apiKey = apiKey;
        this.endpoint = endpoint;
        this.url = url;
        this.userAgent = userAgent;
        this.headers = headers;
    }

    final String getBody() {
        if (this.body == null) {
            send();
        }
        return this.body;
    }

    final int getStatus() {
        if (this.body == null) {
            send();
        }
        return this.status;
    }

    private void send() {
        StringBuilder target = new StringBuilder(this.endpoint == null ? "" : this.endpoint);
        try {
            if (this.apiKey != null) {
                target.append(target.indexOf("?") < 0 ? '?' : '&').append("apikey=").append(URLEncoder.encode(this.apiKey, "UTF-8"));
            }
            PostRequest request = new PostRequest(new URL(target.toString()), 10000, "text/plain; charset=utf-8",
                    this.headers, this.userAgent);
            this.status = request.post(this.url, 2);
            this.body = request.response == null ? "" : request.response.toString();
        } catch (MalformedURLException | UnsupportedEncodingException e) {
            this.status = 3;
            this.body = "no endpoint";
        }
    }
}
