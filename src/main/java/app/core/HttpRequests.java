/*
 * Builds OkHttp POST requests whose body is the given string map encoded as a JSON object, and
 * joins a path segment onto an existing URL. post adds optional User-Agent and Bearer
 * Authorization headers, then merges extra headers given as JSON-object strings through
 * parseHeaders. All helpers are static and share no state.
 */
package app.core;

import android.text.TextUtils;

import app.core.R;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.Request;

public final class HttpRequests {
    /**
     * Matches the possibly empty run of slashes at the end of a path, so appendPath can strip it
     * before adding exactly one slash of its own.
     */
    private static final Pattern TRAILING_SLASHES = Pattern.compile("/*$");

    /**
     * Headers are set in a fixed order, and Request.Builder.header replaces an earlier value of
     * the same name. So contentTypeHeader {"X-A":"1"} with mimeType {"X-A":"2"} sends X-A: 2, and
     * either map can override User-Agent or Authorization. The two null checks sit outside the try
     * and throw NullPointerException directly; failures inside it, such as a bad url or bad header
     * JSON, arrive wrapped in RuntimeException.
     */
    public static Request post(String url, Map<String, String> params, String userAgent, String payment, String contentTypeHeader, String mimeType) {
        if(url == null) throw new NullPointerException("url");
        if(params == null) {
            throw new NullPointerException("params");
        } else {
            try {
                JSONObject jsonBody = new JSONObject(params);
                Request.Builder builder = new Request.Builder().url(url);
                RequestBody body = RequestBody.create(jsonBody.toString(), MediaType.parse("application/json; charset=utf-8"));
                Preconditions2.checkNotNull(body, "body");
                builder = builder.method("POST", body);
                if(!TextUtils.isEmpty(userAgent)) builder.header("User-Agent", userAgent);
                if(!TextUtils.isEmpty(payment)) builder.header("Authorization", "Bearer " + payment);
                if(!TextUtils.isEmpty(contentTypeHeader)) {
                    Map<String, String> headers = parseHeaders(contentTypeHeader);
                    if(headers != null) {
                        Iterator headerResultCallback = headers.entrySet().iterator();
                        while(headerResultCallback.hasNext()) {
                            Map.Entry e = (Map.Entry)headerResultCallback.next();
                            // A header value that isn't a JSON string, such as 5 (parsed by Gson
                            // as a Double), fails this cast and surfaces as the wrapped
                            // RuntimeException.
                            builder.header((String)e.getKey(), (String)e.getValue());
                        }
                    }
                }
                if(!TextUtils.isEmpty(mimeType)) {
                    Map<String, String> headers = parseHeaders(mimeType);
                    if(headers != null) {
                        Iterator headerResultCallback = headers.entrySet().iterator();
                        while(headerResultCallback.hasNext()) {
                            Map.Entry e = (Map.Entry)headerResultCallback.next();
                            builder.header((String)e.getKey(), (String)e.getValue());
                        }
                    }
                }
                return builder.build();
            } catch (Exception exception) {
                throw new RuntimeException("Checked exception as unchecked", exception);
            }
        }
    }

    public static String appendPath(String url, String pathFragment) {
        if(url == null) throw new NullPointerException("url");
        if(url.isEmpty()) {
            throw new IllegalArgumentException("Empty url");
        } else if(pathFragment.isEmpty()) {
            return url;
        } else {
            try {
                URL ex = new URL(url);
                String newPath = TRAILING_SLASHES.matcher(ex.getPath()).replaceFirst("");
                String newUrlPath = newPath + '/' + pathFragment;
                StringBuilder builder = new StringBuilder();
                builder.append(ex.getProtocol());
                builder.append("://");
                builder.append(ex.getHost());
                int port = ex.getPort();
                // URL.getPort returns -1 when no port is written, so the default port stays
                // implicit.
                if(port != -1) {
                    builder.append(':');
                    builder.append(port);
                }
                builder.append(newUrlPath);
                String query = ex.getQuery();
                if(query != null && !query.isEmpty()) {
                    builder.append('?');
                    builder.append(query);
                }
                return builder.toString();
            } catch(MalformedURLException exception) {
                throw new IllegalArgumentException("Invalid url", exception);
            }
        }
    }
    /**
     * Parses a JSON object string such as {"Accept":"text/plain"} into a Map with Gson; post only
     * calls it with non-empty strings, and malformed JSON is rethrown as RuntimeException.
     */
    private static Map<String, String> parseHeaders(final String headers) {
        HashMap parsed = new HashMap();
        try {
            Gson e = new GsonBuilder().create();
            Object object = headers == null?null:e.fromJson(new StringReader(headers), Map.class);
            return (Map)R.RequestBridge.forClass(Map.class).cast(object);
        } catch (final Exception exception) {
            throw new RuntimeException("Checked exception as unchecked", exception);
        }
    }
}
