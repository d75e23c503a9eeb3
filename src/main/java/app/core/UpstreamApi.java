/*
 * Static front for one shared UpstreamImplementation. init fixes the key-value store once and
 * records the first non-null context. The collect, send and flush methods update shared fields on
 * that implementation and submit callables to its executor. Several callables read
 * implementation.context and store, so calls made before init see nulls there. buildMessage and
 * putStatus assemble JSON events, and userInteraction builds one and enqueues it directly instead
 * of using the executor.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpstreamApi {
    static final UpstreamImplementation implementation = new UpstreamImplementation();
    /**
     * Set by the first init call and never replaced by later ones.
     */
    private static KeyValueStore store = null;
    
    /**
     * The store is chosen only on the first call: the given keyValueStore, or a
     * SharedPreferences-backed store when it is null. For example, init(null, ctx) followed by
     * init(custom, ctx2) keeps the preferences store, and the second call returns early because a
     * context is already set.
     */
    public static void init(final KeyValueStore keyValueStore, final Context context) {
        if (UpstreamApi.store == null) {
            if (keyValueStore == null) {
                UpstreamApi.store = new LauncherHelper.SharedPreferencesStore(context);
            }
            else {
                UpstreamApi.store = keyValueStore;
            }
        }
        final UpstreamImplementation implementation = UpstreamApi.implementation;
        final KeyValueStore store = UpstreamApi.store;
        if (store != null) {
            // Already initialized with a context: only a call without a context goes on
            if (implementation.context != null) {
                if (context != null) {
                    return;
                }
            }
            implementation.store = store;
            // Only the first non-null context is kept, so a later null context does not erase it.
            if (implementation.context == null) {
                implementation.context = context;
            }
            // Background work starts only once a context exists. A call with a null context and
            // none stored just attaches the store.
            if (implementation.context != null) {
                implementation.executor.submit(implementation.new Initializer(implementation));
                implementation.executor.submit(new CollectDeviceInfoCallable(implementation, store, context));
            }
        }
    }
    
    public static void send(final String url, final HashMap<String, String> headers, final HashMap<String, String> params, final SSLSocketFactory socketFactory) {
        UpstreamApi.implementation.initialize(url, headers, params, socketFactory);
    }
    
    public static void collectConsent(final boolean consent) {
        CollectConsentCallable callable;
        UpstreamImplementation upstreamImplementation;
        // The third constructor argument is always false from this entry point.
        callable = new CollectConsentCallable(upstreamImplementation = UpstreamApi.implementation, consent, false);
        upstreamImplementation.executor.submit(callable);
    }
    
    /**
     * Merges field by field into the shared appInfo: a null field in info keeps the earlier value.
     * For example, a call with source "a" followed by one with only language "en" leaves source
     * "a" and language "en".
     */
    public static void collectApplicationInfo(final UpstreamModel.AppInfo info) {
        final UpstreamImplementation implementation = UpstreamApi.implementation;
        final UpstreamModel.AppInfo appInfo = implementation.appInfo;
        final String name = info.source;
        if (name != null) {
            appInfo.source = name;
        }
        final String version = info.tenantId;
        if (version != null) {
            appInfo.tenantId = version;
        }
        final String build = info.language;
        if (build != null) {
            appInfo.language = build;
        }
        final String packageName = info.brandKey;
        if (packageName != null) {
            appInfo.brandKey = packageName;
        }
        final String installer = info.baseTenantId;
        if (installer != null) {
            appInfo.baseTenantId = installer;
        }
        implementation.executor.submit(new CollectApplicationInfoCallable(implementation, implementation.context, implementation.appInfo));
    }
    
    public static void collectOsAccountInfo(final UpstreamModel.AccountRequest.OptionsBuilder options) {
        final UpstreamImplementation implementation = UpstreamApi.implementation;
        final UpstreamModel.AccountRequest.OptionsBuilder accountOptions = implementation.accountOptions;
        // A null options object clears analyticsId. Non-null options with a null analyticsId keep
        // the previous value.
        if (options == null) {
            accountOptions.analyticsId = null;
        }
        else {
            final String accountName = options.analyticsId;
            if (accountName != null) {
                accountOptions.analyticsId = accountName;
            }
        }
        implementation.executor.submit(new CollectOsAccountInfoCallable(implementation, implementation.accountOptions));
    }
    
    public static void sendVersionData(final VersionData versionData) {
        final UpstreamImplementation implementation = UpstreamApi.implementation;
        JSONObject versionData2;
        // Null versionData submits a callable carrying a null JSON payload instead of skipping the
        // send.
        if (versionData != null) {
            versionData2 = versionData.json;
        }
        else {
            versionData2 = null;
        }
        implementation.executor.submit(new UpstreamImplementation.SendVersionDataCallable(implementation, versionData2));
    }
    
    public static void flush() {
        final UpstreamImplementation implementation = UpstreamApi.implementation;
        implementation.executor.submit(new UpstreamFlusher(implementation));
    }
    
    /**
     * Builds the shared event envelope, for example
     * {"type":"user_interaction","consent":{"force_send":true}}. On a JSONException the error is
     * logged and the partly built object is still returned.
     */
    static JSONObject buildMessage(final String type, final ErrorData error, final boolean forceSend) {
        final JSONObject json = new JSONObject();
        try {
            json.put("type", (Object)type);
            if (error != null) {
                json.put("error", (Object)error.json);
            }
            if (forceSend) {
                final JSONObject json2 = new JSONObject();
                json2.put("force_send", true);
                json.put("consent", (Object)json2);
            }
        }
        catch (JSONException ex) {
            UpstreamLog.log("Upstream.UpstreamApi", ex.toString());
            UpstreamLog.log("Upstream.UpstreamApi", Log.getStackTraceString(ex));
        }
        return json;
    }
    
    /**
     * Adds {"status":{"type":status.toString()}} to the given object. A JSONException is logged
     * and leaves the object without that key.
     */
    static void putStatus(final JSONObject jsonObject, final UpstreamStatus.EventReporter status) {
        try {
            final JSONObject json = new JSONObject();
            json.put("type", (Object)status.toString());
            jsonObject.put("status", (Object)json);
        }
        catch (JSONException ex) {
            UpstreamLog.log("Upstream.UpstreamApi", ex.toString());
            UpstreamLog.log("Upstream.UpstreamApi", Log.getStackTraceString(ex));
        }
    }
    
    /**
     * Nests the interaction fields under "user_interaction" in the envelope. org.json drops keys
     * whose value is null, so a null viewId leaves out "view_id". The message is enqueued only
     * when every put succeeds.
     */
    public static void userInteraction(final String type, final String viewId, final String elementId, final JSONObject jsonObject, final ErrorData error, final boolean forceSend) {
        final JSONObject message = buildMessage("user_interaction", error, forceSend);
        final JSONObject json = new JSONObject();
        try {
            if (jsonObject != null) {
                json.put("context", (Object)jsonObject);
            }
            json.put("type", (Object)type);
            json.put("view_id", (Object)viewId);
            json.put("element_id", (Object)elementId);
            message.put("user_interaction", (Object)json);
            UpstreamApi.implementation.enqueue(message);
        }
        catch (JSONException ex) {
            UpstreamLog.log("Upstream.UpstreamApi", ex.toString());
            UpstreamLog.log("Upstream.UpstreamApi", Log.getStackTraceString(ex));
        }
    }
}
