package app.core;

import android.text.TextUtils;

import com.telteno.ufo.SettingException;
import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class fetches tokens from Doorman server based on parameters
 * requested in constructor.
 *
 * It caches the response and provides all information called for after
 * sending the request.
 *
 * It will resend the request if required, based on the elapsed time
 * since last transmit.
 */
public final class DoormanTokenClient extends DoormanClientBase {

    /**
     * List of all api and version combos requested.
     */
    private final List<DoormanApis.TextCount> apis;

    /**
     * <code>RetryTimer</code> used when resending the token request
     */
    private RetryTimer retryTimer = null;

    /**
     * Local object used for synchronizing threads
     */
    private final Object lock = new Object();

    /**
     * <code>true</code> only if operation has been cancelled
     */
    private boolean cancelled = false;

    /**
     * <code>true</code> only if operation has failed
     */
    private boolean failed = false;

    /**
     * The JSON object contatining all tokens fetched from Doorman. It is
     * serialized upon each successful response and stored into settings.
     *
     * During operation it is kept up-to-date in memory for quick access.
     *
     * Note: this object follows closely Doorman API json format
     */
    private JSONObject cache;

    /**
     * Instance of <code>HttpUploader</code> which has been used for
     * making the request. This member variable is maintained in order
     * to be able to cancel the request if required.
     */
    private HttpUploader uploader;

    /**
     * List of all response codes received during the operation.
     *
     * When server is requested more than once, the response code
     * from each time is stored in the list.
     */
    private List<Integer> responseCodes = new ArrayList<Integer>();

    /*
     * Request statistics
     * ==================
     *
     * Note: these statistics are always dropped after querying
     */

    private long requestCount;
    private long failureCount;
    private long errorCount;
    private long bytesSent;
    private long bytesReceived;
    private long reserved1;
    private long reserved2;
    private long reserved3;
    private long durationMs;
    private long retries;
    private long dataSize;

    /**
     * Constructor using default settings and passing it on to the
     * constructor with custom arguments.
     *
     * @param apis  List of TextCount entries specifying names and
     *              versions for all apis.
     */
    public DoormanTokenClient(ArrayList<DoormanApis.TextCount> apis) {
        // Public entry point; it always uses the shared Settings instance.
        this(UltralightSettings.getInstance(), apis);
    }

    private DoormanTokenClient(UltralightSettings settings, ArrayList<DoormanApis.TextCount> apis) {
        // Starts with no retry timer; refreshIfExpired creates one on the first refresh.
        this(settings, null, new EventsAuthorityProvider.Holder(), apis);
    }

    /**
     * Private constructor restricting users to use this through default
     * constructor. The only reason for this is reducing complexity.
     */
    private DoormanTokenClient(UltralightSettings settings, RetryTimer retryTimer, EventsAuthorityProvider.Holder holder, ArrayList<DoormanApis.TextCount> apis) {
        super(settings);
        this.retryTimer = retryTimer;
        // Loads the stored tokens first, so tokens saved earlier can be served without a new
        // request.
        loadCache();
        this.apis = apis;
    }

    /**
     * Updates <code>cache</code> if expired, and then returns
     * the parameters for given client and API combination
     */
    @Override
    public final Map<String, String> getParams(String client, String api) throws UltralightAuthenticationException {
        // An empty map is returned when the client, the api or its params section is absent.
        return readSection(client, api, "params");
    }

    /**
     * Resets all internal statistics and returns them in
     * <code>ScanContext</code>
     */
    public final void reportStats(ScanContext result) {
        // Hands over everything accumulated since the last report, then zeroes it, so each report
        // covers only the requests made since the one before.
        result.setStats(responseCodes, requestCount, failureCount, errorCount, bytesSent, 0L, bytesReceived, reserved1, reserved3, 0L, durationMs, retries, dataSize);
        resetStats();
    }

    /**
     * Updates <code>cache</code> if expired, returns the url only
     * if a valid token exists, or throws an
     * <code>UltralightAuthenticationException</code> otherwise.
     */
    @Override
    public final String getServiceUrl(String client, String api) throws UltralightAuthenticationException, UltralightAuthNetworkException {
        try {
            // Clears a cancel() left over from an earlier call, so this call can send again. A
            // cancel() made while the call runs still stops further attempts.
            cancelled = false;
            refreshIfExpired(client, api);
            // Checked again after the refresh attempt: a token still before its expires time is
            // served even if the refresh failed.
            if( isExpired(client, api)) {
                // failed tells a network or server failure apart from a plain refusal, such as
                // 403, or a missing entry.
                if( failed ){
                    throw new UltralightAuthNetworkException("Network error");
                }else {
                    throw new UltralightAuthenticationException("No service");
                }
            }
            StringBuilder s = new StringBuilder();
            try {
                // When the entry exists but has no service_url, the empty builder below gives "".
                return cache.getJSONObject(client).getJSONObject(api).getString("service_url");
            }catch (Exception e) {
                // no service url available, an empty string is returned
            }
            return s.toString();
        } catch (Throwable t) {
            // Lets the checked authentication exceptions leave this method.
            throw sneakyThrow(t);
        }
    }

    /**
     * Flushes <code>cache</code> for future refresh event.
     */
    @Override
    public final void clear() {
        // The in-memory and stored caches are both emptied. getHalfExpires then returns 0, so the
        // next lookup sends a request.
        cache = new JSONObject();
        settings.putString("ULSETT_z18", cache.toString());
    }

    /**
     * Updates the <code>cache</code> if expired. If expires, then
     * attempts a recovery. Throws an exception if has to.
     *
     * Returns a copy of <code>Map</code> represenation of headers for
     * given <code>client_name</code> and <code>api</code> combination
     */
    @Override
    public final Map<String, String> getHeaders(String client, String api) throws UltralightAuthenticationException {
        return readSection(client, api, "headers");
    }

    /**
     * Synchronized with lock and cancels a transaction or retryTimer
     * if it exists and is in progress.
     */
    @Override
    public final void cancel() {
        // Shares the lock with the cancelled check in sendRequest, so a cancel either stops the
        // next attempt or aborts the one in flight.
        synchronized (lock) {
            cancelled = true;
            if (uploader != null) {
                uploader.cancel();
            }
            if (retryTimer != null) {
                retryTimer.barrier.reset();
            }
        }
    }

    /**
     * Reads the token cache from <code>Settings</code> and converts
     * it to <code>JSONObject</code>.
     *
     * Note: this is done at construction and whenever a client is
     * missing from the cache.
     */
    private void loadCache() {
        try {
            // A missing setting or unparsable JSON leaves an empty cache rather than failing
            // construction.
            cache = new JSONObject(settings.getString("ULSETT_z18"));
        } catch (SettingException e) {
            cache = new JSONObject();
        } catch (JSONException e) {
            cache = new JSONObject();
        }
    }

    /**
     * Composes the <code>JSONObject</code> that is to be submitted to
     * the Doorman server. This json object contains the list of apis
     * and their versions that were requested. Additionally,
     * the authentication related settings from <code>settings</code> are
     * included.
     *
     * @throws com.telteno.ufo.doorman.UltralightAuthenticationException if no username/password pair is available
     */
    private JSONObject buildRequestJson(String userAgent) throws UltralightAuthenticationException {
        JSONObject tokenRequestJson = new JSONObject();
        try {
            JSONObject apis_json = new JSONObject();
            for(DoormanApis.TextCount t : apis) {
                JSONObject api = new JSONObject();
                api.put("version", t.version);
                apis_json.put(t.name, api);
            }
            tokenRequestJson.put("request_apis", apis_json);

            // 0 = simple, 1 = license, 2 = oauth2
            long authenticationType = settings.getLong("ULSETT_z27");
            // OAuth2 sends no credentials object; it authenticates through the Bearer header from
            // buildAuthHeaders.
            if( authenticationType != 2L ) {
                JSONObject credentials = new JSONObject();

                // ULSETT_z13 and ULSETT_z14 hold username and password for type 0 but domain and
                // id for type 1.
                if( authenticationType == 0L ) {
                    String username = settings.getString("ULSETT_z13");
                    String password = settings.getString("ULSETT_z14");
                    if( TextUtils.isEmpty( username ) || TextUtils.isEmpty( password )) {
                        throw new UltralightAuthenticationException("No credentials!");
                    }
                    credentials.put("username", username);
                    // The stored value is sent under password_sha1 exactly as read; no hashing is
                    // done here.
                    credentials.put("password_sha1", password);
                }
                else if( authenticationType == 1L ) {
                    String domain = settings.getString("ULSETT_z13");
                    String id = settings.getString("ULSETT_z14");
                    if( TextUtils.isEmpty( domain ) || TextUtils.isEmpty( id )) {
                        throw new UltralightAuthenticationException("No license!");
                    }
                    credentials.put("domain", domain);
                    credentials.put("id", id);
                }else {
                    throw new JSONException("Could not specify a valid auth type.");
                }
                tokenRequestJson.put("credentials", credentials);
            }

            tokenRequestJson.put("client_name", userAgent);

            // Only types 0, 1 and 2 get this far, because other values throw above.
            tokenRequestJson.put("auth_type", (authenticationType == 0L ?
                    "simple" :
                    (authenticationType == 1L ?
                        "license" :
                        "oauth2")));
        } catch(JSONException e) {
            final String m = e.getMessage();
        }
        return tokenRequestJson;
    }

    /**
     * Returns the headers if needed, otherwise returns null.
     *
     * Headers will be needed if the authentication is done with oauth2
     *
     * @throws com.telteno.ufo.doorman.UltralightAuthenticationException in case of oauth2 but lacking a valid token
     */
    private Map<String, String> buildAuthHeaders() throws UltralightAuthenticationException {
        Map<String,String> headers = null;
        // Returns null for every type other than 2.
        if( settings.getLong("ULSETT_z27") == 2L ) {
            headers = new HashMap<String, String>();
            if(TextUtils.isEmpty(settings.getString("ULSETT_z36"))) {
                throw new UltralightAuthenticationException("OAUTH2 Bearer missing!");
            }
            headers.put("Authorization", new StringBuilder().append("Bearer ").append(settings.getString("ULSETT_z36")).toString());
        }
        return headers;
    }

    private void sendRequest(RetryTimer retrier) throws UltralightAuthenticationException {
        synchronized (lock) {
            // A cancel() seen here ends this attempt and every retry that would follow it.
            if (cancelled) {
                return;
            }
        }
        // Reset on each attempt, so it reflects only the latest attempt, including retries.
        failed = false;
        try {
            URL tokenRequestURL = getTokensUrl();
            tokenRequestURL.getHost();

            final String userAgent = UserAgent2.get( ScannerController.context );
            final Map<String,String> authHeaders = buildAuthHeaders();

            // Kept in a field so cancel() can abort this upload from another thread.
            synchronized (lock) {
                if (cancelled) {
                    return;
                }
                uploader = new HttpUploader(tokenRequestURL, 10000, "application/json", authHeaders , userAgent, false);
            }
            final String tokenRequestJson = buildRequestJson(userAgent).toString();

            final int ret = uploader.handleResponse(tokenRequestJson, 0);

            // Recorded before the result is examined, so failed and retried attempts are counted
            // too.
            recordStats();

            // reset the token cache, both in memory and in the storage, and return
            if(ret == 102) {
                cache = new JSONObject();
                settings.putString("ULSETT_z18", cache.toString());
                return;
            }

            // A 104 result retries only while not cancelled, and the retry's outcome then stands;
            // a cancelled 104 continues into the non-zero handling below.
            if( ret == 104 && !cancelled ) {
                errorCount++;
                failed = true;
                retryIfNeeded(retrier);
                return;
            }

            if(ret != 0) {
                errorCount++;

                final int rcode = uploader.responseCode;

                // Every branch except 403 sets failed, so a 403 surfaces as "No service" rather
                // than a network error.
                if(rcode == 400) {
                    // Bad request
                    failed = true;
                }
                else if(rcode == 403) {
                    // Forbidden, do nothing
                }
                else if(rcode == 429) {
                    // too many requests
                    failed = true;
                }
                else if((rcode >= 500) && (rcode <= 599)) {
                    // server error, retry if the timer allows it
                    failed = true;
                    // Retries recurse through sendRequest; the depth is limited only by what the
                    // retry timer allows.
                    retryIfNeeded(retrier);
                }
                else {
                    // Everything else we just fail
                    failed = true;
                }
                return;
            }
            // Reached only when the upload returned 0.
            saveTokens(uploader.responseBody.toString());
        } catch (UnknownHostException e) {
            // This must stay above the IOException catch because it is a subclass. It is the only
            // exception that marks the attempt as failed.
            failed = true;
        } catch (MalformedURLException e) {
            // ignored
        } catch (IOException e) {
            // ignored
        }
    }

    private URL getTokensUrl() throws MalformedURLException {
        // An empty ULSETT_z37 falls back to the built-in tokens endpoint.
        String server = TextUtils.isEmpty(settings.getString("ULSETT_z37")) ? "https://api.service.example/doorman/v1/tokens" : settings.getString("ULSETT_z37");
        return new URL(server);
    }

    /**
     * Returns a copy of <code>Map</code> represenation of given
     * section for <code>client_name</code> and <code>api</code>
     * combination
     *
     * @param section  the section used: <code>params</code> or <code>headers</code>
     */
    private Map<String, String> readSection(String client, String api, String section) throws UltralightAuthenticationException {
        // A refresh failure throws only when the cached token has also expired.
        refreshIfExpired(client, api);

        Map<String, String> decoded = new HashMap<String, String>();
        try {
            // A missing level at any point leaves an empty map; values are read through getString.
            JSONObject json = cache.getJSONObject(client).getJSONObject(api).getJSONObject(section);
            Iterator<?> it = json.keys();
            while(it.hasNext()) {
                String k = (String) it.next();
                String v = json.getString(k);
                decoded.put(k,v);
            }
        } catch (JSONException e) {
            // missing section, return what was decoded so far
        }
        return decoded;
    }

    /**
     * Returns <code>true</code> only if token for given
     * <code>client_name</code> and <code>api</code> combination has
     * expired
     */
    private boolean isExpired(String client, String api) {
        try {
            // A missing client, api or expires counts as expired.
            long exp = cache.getJSONObject(client).getJSONObject(api).getLong("expires");
            if( System.currentTimeMillis() < exp ) {
                return false;
            }
        } catch (JSONException e) {
            // do nothing
        }
        return true;
    }


        /**
     * Refreshes the token cache by requesting and consuming the
     * tokens from the Doorman server.
     *
     * In case of valid tokens being fetched, only then the tokens
     * are readily accessible for parameters and headers.
     */
    private void refreshIfExpired(String client, String api) throws UltralightAuthenticationException {
        // Refreshes once half the ttl has passed, so a new token is fetched while the old one is
        // still valid.
        if( System.currentTimeMillis() > getHalfExpires(client, api)) {
            if( retryTimer == null )
                retryTimer = new RetryTimer();
            RetryTimer timer = retryTimer;
            // Gives the timer a fresh starting state, so retries within this refresh are not
            // limited by an earlier one.
            timer.barrier.reset();
            timer.remaining = timer.delays.length;
            try {
                sendRequest(retryTimer);
            }
            catch( UltralightAuthenticationException uae ) {
                // The exception is only passed on if the cached token
                // has expired as well.
                if(isExpired(client, api)) {
                    // also clear the stored cache, since it's now worthless
                    settings.putString("ULSETT_z18", (new JSONObject()).toString());
                    // Only the stored copy is emptied; the in-memory cache keeps the expired entry
                    // until it is replaced or cleared.
                    throw uae;
                }
            }
            // Leaves the timer in its starting state again after the request and any retries.
            RetryTimer resetTimer = retryTimer;
            resetTimer.barrier.reset();
            resetTimer.remaining = resetTimer.delays.length;
        }
    }

    /**
     * Retrieves the time <code>halfexpires</code>
     */
    private long getHalfExpires(String client, String api) {
        // A client unknown in memory triggers a reload from settings, which may hold newer tokens.
        if(!cache.has(client)) {
            loadCache();
        }
        // Stays 0 when the entry is missing, so any current time is past it and a refresh follows.
        long half_expiration_time = 0;
        try {
            half_expiration_time = cache.getJSONObject(client).getJSONObject(api).getLong("halfexpires");
        } catch(JSONException e){
            // do nothing
        }
        return half_expiration_time;
    }

    /**
     * Calls <code>sendRequest()</code> again if the retry timer
     * still has data and allows another attempt
     *
     * @param exponentialBackoff Exponential retry configuration
     */
    private void retryIfNeeded(RetryTimer exponentialBackoff) throws UltralightAuthenticationException {
        // Retries only while the timer has entries or a previous attempt time, and shouldRetry()
        // agrees.
        if( (exponentialBackoff.remaining > 0 || exponentialBackoff.pendingDelay > 0) && exponentialBackoff.shouldRetry()) {
            sendRequest(exponentialBackoff);
        }
    }

    /**
     * Parses and stores the response to settings and returns
     * <code>true</code> if successful, otherwise <code>false</code>
     */
    private boolean saveTokens(String buf) {
        // A null body leaves both caches unchanged.
        if( buf == null ) return false;
        // note: responses are handled in the order they are in file. however
        // the code does search by the "name", so at least in principal it can
        // handle any order of the responses.
        try {
            // parse buffer to json
            JSONObject tokenresponses = new JSONObject(buf);
            // The new cache replaces the old one entirely, so clients and apis missing from the
            // response are dropped.
            JSONObject newCache = new JSONObject();

            // iterate over client_name objects
            JSONObject allowed_apis = tokenresponses.getJSONObject("allowed_apis");
            Iterator<?> apiClient = allowed_apis.keys();
            while( apiClient.hasNext() ) {
                String clientName = (String) apiClient.next();
                JSONObject api = allowed_apis.getJSONObject(clientName);
                JSONObject newApis = new JSONObject();
                // iterate over apis objects
                Iterator<?> apiNames = api.keys();
                while( apiNames.hasNext() ) {
                    String apiName = (String) apiNames.next();
                    JSONObject section = api.getJSONObject(apiName);

                    // ttl is in seconds. With ttl 3600, expires is now + 3,600,000 ms and
                    // halfexpires is now + 1,800,000 ms.
                    long cacheTimeout = section.getLong("ttl") * 1000;

                    // replace ttl with expires (javascript getTime() format)
                    long ts = System.currentTimeMillis();
                    long halfttl = cacheTimeout/2;
                    long halftime = System.currentTimeMillis();
                    // section is the object held inside allowed_apis. These edits therefore also
                    // appear in the string stored below, which has expires and halfexpires in
                    // place of ttl.
                    section.remove("ttl");
                    section.put("expires", ts+cacheTimeout);
                    section.put("halfexpires", halftime+halfttl);

                    // add to new list
                    newApis.put(apiName, section);
                }
                // add apis object to tmp cache
                newCache.put(clientName, newApis);
            }

            // write to settings on success
            settings.putString("ULSETT_z18", allowed_apis.toString());

            // replace cache on success
            cache = newCache;
            // Storage and memory are updated only after the whole response has parsed.
            return true;

        } catch (JSONException e) {
            // A malformed response leaves both the stored and the in-memory cache unchanged.
            final String m = e.getMessage();
        }
        return false;
    }

    /**
     * Resets the statistics related to latest request
     */
    private void resetStats() {
        requestCount = 0;
        failureCount = 0;
        errorCount = 0;
        responseCodes.clear();
        bytesSent = 0;
        bytesReceived = 0;
        reserved1 = 0;
        reserved2 = 0;
        reserved3 = 0;
        durationMs = 0L;
        retries = 0;
        dataSize = 0;
    }

    /**
     * Collects statistics from the executed request
     */
    private void recordStats() {
        // Totals add up across every attempt and retry until reportStats resets them.
        responseCodes.add(uploader.responseCode);
        requestCount++;
        if( uploader.failed )  failureCount++;
        bytesSent += uploader.bytesSent;
        bytesReceived += uploader.bytesReceived;
        durationMs += uploader.elapsedMs;
        retries += uploader.retries;
        reserved2 = reserved2;
        reserved3 = reserved3;
        reserved1 = reserved1;
        dataSize += uploader.dataSize;
    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so any
        // Throwable propagates undeclared. The return type lets callers write "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }
}
