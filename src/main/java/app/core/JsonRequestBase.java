/*
 * Wraps a Volley JsonObjectRequest for subclasses. The constructors turn an optional JSON object
 * of header values into a string map, choose GET or POST depending on whether there is a body, and
 * build the inner request with this object as both the response listener and the error listener.
 * The inner request reads its headers, priority and body transform back from this object. Replies
 * arrive in onResponse, which can pass some failure replies to a shared static handler before
 * handleResponse runs; errors are wrapped with the request tag and passed to deliverError.
 */
package app.core;

import app.core.R;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

public abstract class JsonRequestBase extends QueuedRequest {
    /**
     * Shared by all instances and set through setUpgradeHandler; while it is null, onResponse
     * intercepts no reply.
     */
    private static UpgradeHandler handler;
    /**
     * Read by the inner request's getPriority whenever Volley asks, so a change before queuing
     * affects scheduling.
     */
    public com.android.volley.Request.Priority priority = com.android.volley.Request.Priority.NORMAL;
    /**
     * Stays null unless header values were given; when set, it replaces Volley's default headers
     * entirely.
     */
    private Map<String, String> headers;

    public interface UpgradeHandler {
        /**
         * Returns true when it has consumed the reply, in which case handleResponse is skipped.
         */
        boolean handle(JSONObject response);
    }

    public static void setUpgradeHandler(UpgradeHandler upgradeHandler) {
        handler = upgradeHandler;
    }

    public JsonRequestBase(String str) {
        this(str, null);
    }

    public JsonRequestBase(String str, JSONObject body) {
        this(str, body, null);
    }

    public JsonRequestBase(String str, JSONObject body, JSONObject headerValues) {
        // Volley method 0 is GET and 1 is POST, so a request without a body becomes a GET.
        this(body == null ? 0 : 1, str, body, headerValues);
    }

    private JsonRequestBase(int method, String str, JSONObject body, JSONObject headerValues) {
        if (headerValues != null) {
            this.headers = new HashMap();
            Iterator keys = headerValues.keys();
            while (keys.hasNext()) {
                String str2 = (String) keys.next();
                try {
                    // Each value is stored as its toString; a key whose value cannot be read is
                    // skipped without an error.
                    this.headers.put(str2, headerValues.get(str2).toString());
                } catch (JSONException e) {
                }
            }
        }
        // Gives the anonymous request a handle to this wrapper, because inside it this refers to
        // the inner request.
        final JsonRequestBase owner = this;
        request = new JsonObjectRequest(method, str, body, this, this) {
            @Override
            public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                // An empty 204 reply is answered with the cached JSON when there is one.
                if (networkResponse.statusCode == 204) {
                    JSONObject cached = getCachedJson();
                    if (cached != null) {
                        com.android.volley.Cache.Entry parseCacheEntry = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse);
                        return Response.success(cached, parseCacheEntry);
                    }
                }
                return super.parseNetworkResponse(networkResponse);
            }

            @Override
            public final Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                if (owner.headers == null) {
                    return super.getHeaders();
                }
                return owner.headers;
            }

            @Override
            public final byte[] getBody() {
                return owner.transformBody(super.getBody());
            }

            @Override
            public final com.android.volley.Request.Priority getPriority() {
                return owner.priority;
            }
        };
    }

    /**
     * Hook that the inner request's getBody applies to the serialized JSON body; the base version
     * returns it unchanged.
     */
    protected byte[] transformBody(byte[] body) {
        return body;
    }

    protected static JSONObject getCachedJson() {
        return null;
    }

    protected abstract void handleResponse(JSONObject response);

    protected abstract void deliverError(NetworkErrorResult networkErrorResult);

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Sends the request's tag along with the error so the receiver can tell which request
        // failed.
        deliverError(new NetworkErrorResult(this.request.getTag(), volleyError));
    }

    @Override
    public final void onResponse(Object obj) {
        boolean failed = false;
        JSONObject response = (JSONObject) obj;
        if (handler != null) {
            String str = "reason";
            String optString = response.optString(str);
            // Example: {"result":"fail","reason":"upgrade-required"} counts as failed;
            // {"result":"ok","reason":"upgrade-required"} does not, and neither does a fail with
            // any other reason.
            if (response.optString("result", "").equals("fail") && (optString.equals("upgrade-required") || optString.equals("arbitrary-error"))) {
                failed = true;
            }
            // handleResponse is skipped only when the handler returns true; otherwise the reply,
            // failed or not, still reaches the subclass.
            if (failed && handler.handle(response)) {
                return;
            }
        }
        handleResponse(response);
    }
}
