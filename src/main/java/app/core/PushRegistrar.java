/*
 * Registers a device token with a push endpoint. register builds a POST request and sends it
 * through handler, which is an OkHttp-backed client by default. On success it saves the token in
 * preferences scoped to the package, then reports a field from the JSON reply. Errors and failures
 * reach the caller's callback unchanged.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PushRegistrar {
    public final String app;
    public final String endpointUrl;
    public final String extra;
    /**
     * Public and not final; register sends through whichever handler is set when it is called.
     */
    public ResponseHandler handler;
    public final SharedPreferences prefs;

    /**
     * Passes "" as the extra value.
     */
    public PushRegistrar(Context context, String str, String str2) {
        this(context, str, str2, "");
    }

    /**
     * Null checks run in order: context first, then endpointUrl, then app. The fourth argument is
     * not checked. Mode 0 makes the preferences file private to this app.
     */
    public PushRegistrar(Context context, String str, String str2, String str3) {
        if (context == null) {
            throw new NullPointerException("context");
        } else if (str == null) {
            throw new NullPointerException("endpointUrl");
        } else if (str2 == null) {
            throw new NullPointerException("app");
        } else {
            this.prefs = context.getSharedPreferences(new StringBuilder().append(context.getPackageName()).append("FSPushSdkPrefs").toString(), 0);
            this.endpointUrl = str;
            this.app = str2;
            this.handler = new PushHttpClient(new OkHttpClient());
            this.extra = str3;
        }
    }

    public final void register(final String deviceToken, String url, Map<String, String> headers, String sourceId, String token, String zone, String lang, final ResultCallback<String> callback) {
        Request request = HttpRequests.post(url, headers, sourceId, token, zone, lang);
        final PushRegistrar registrar = this;
        this.handler.send(request, new ResultCallback() {
            @Override
            public final void onFailure(Throwable th) {
                callback.onFailure(th);
            }

            @Override
            public final void onError(int i, String str) {
                callback.onError(i, str);
            }

            @Override
            public final void onSuccess(Object obj) {
                InfectionScanner.StringHolder stringHolder = (InfectionScanner.StringHolder) obj;
                try {
                    PushRegistrar target = registrar;
                    String savedToken = deviceToken;
                    SharedPreferences.Editor edit = target.prefs.edit();
                    edit.putString("deviceToken", savedToken);
                    // commit writes synchronously, so the token is stored before the body is
                    // parsed, and it stays stored even if parsing fails.
                    edit.commit();
                    // A null body becomes "". new JSONObject then throws on it, so the caller gets
                    // onFailure.
                    String body = stringHolder.value != null ? stringHolder.value : "";
                    // the key was blanked: optString gives "" instead of throwing
                    callback.onSuccess(new JSONObject(body).optString(""));
                } catch (Exception e) {
                    // Cast and parse errors both end up here, so a successful response produces
                    // exactly one of onSuccess or onFailure.
                    callback.onFailure(e);
                }
            }
        });
    }
}
