/*
 * Looks up a file path with a remote reputation service and caches good answers. A manager
 * registers itself for five setting keys and opens the shared response cache when it is built.
 * authenticate then gets the service URL and API key from the client, runs the static lookup,
 * copies the answer into the request, and caches it when it has a lifetime and a sequence. All of
 * authenticate runs under the instance lock, so calls on one manager run one at a time.
 */
package app.core;

import android.text.TextUtils;

import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

public final class AuthManager implements UltralightSettings.SettingListener {

    public static AuthManager instance;
    /**
     * Static and shared by every manager; each constructor call assigns it again from the cache
     * singleton.
     */
    public static ResponseCacheDb cache;

    public DoormanClientBase client;
    public boolean cancelled = false;

    protected AuthManager() {}

    public AuthManager(DoormanClientBase client, MaxRetriesProvider.ReputationLookup listener) {
        this.client = client;

        UltralightSettings settings = UltralightSettings.getInstance();
        settings.addListener("ULSETT_z37", this);
        settings.addListener("ULSETT_z13", this);
        settings.addListener("ULSETT_z14", this);
        settings.addListener("ULSETT_z36", this);
        settings.addListener("ULSETT_z27", this);

        cache = ResponseCacheDb.getInstance(ScannerController.context);
    }

    @Override
    public final void onSettingChanged(String key, Object newSetting) {}

    /**
     * Takes the same lock as authenticate; Java monitors are reentrant, so the call from inside
     * authenticate does not block.
     */
    private boolean isCancelled() {
        synchronized (this) {
            return cancelled;
        }
    }

    public final AuthResult authenticate(WindowInfo request, boolean includeCertificate) {
        synchronized (this) {
            // An empty or null path skips the lookup: the request gets code -2 and the caller gets
            // a default result, whose status is ERROR.
            if (!TextUtils.isEmpty(request.path)) {
                String certInclusion = includeCertificate ? "cert" : "bin";

                AuthResult result;
                if (isCancelled()) {
                    result = new AuthResult();
                    result.status = AuthResult.Status.CANCELLED;
                    return result;
                }

                String adminId;
                String apiKey;

                try {
                    // Both values come from the client for the same service and profile; a failure
                    // of either is returned as ERROR instead of thrown.
                    adminId = this.client.getServiceUrl("karma", "default");
                    apiKey = (String) this.client.getHeaders("karma", "default").get("x-apikey");
                } catch (UltralightAuthenticationException | UltralightAuthNetworkException e) {
                    e.printStackTrace();
                    result = new AuthResult();
                    result.status = AuthResult.Status.ERROR;
                    return result;
                }

                result = MaxRetriesProvider.ReputationLookup.lookup(adminId, apiKey, certInclusion, request.path);

                // A non-OK result is returned as it is and leaves the request unchanged.
                if (result.status != AuthResult.Status.OK) {
                    return result;
                }

                request.code = result.sequence;
                request.extra = null;
                request.detectionName = result.payload;

                // Only results with a lifetime and a valid sequence are cached
                if (result.ttlSeconds <= 0 || result.sequence == -1) {
                    return result;
                }

                String key = request.path;

                cache.open();
                // Expiry is in absolute milliseconds: with ttlSeconds 300 it is now plus 300000.
                // Multiplying by 1000L makes the product a long, so a large int TTL cannot
                // overflow. The entry is keyed by the request path.
                cache.store(new CachedScanResult(key, result.ttlSeconds * 1000L + System.currentTimeMillis(), result.sequence, result.payload, 3, null));

                return result;
            }
            request.code = -2;
            return new AuthResult();
        }
    }

    final public static class AuthResult {

        /**
         * A bare result means ERROR with sequence -1, an empty payload, zero TTL and timestamp -1;
         * prevalence and elapsedMillis keep Java's default 0.
         */
        public AuthResult() {
            this(Status.ERROR);
        }

        private AuthResult(Status status) {
            this.status = status;
            this.retries = 0;
            this.timestamp = -1;
            this.sequence = -1;
            this.payload = "";
            this.ttlSeconds = 0;
        }

        public enum Status {
            OK,
            ERROR,
            ERROR_TIMEOUT,
            CANCELLED,
            EXPIRED,
            AUTHENTICATION_TIMEOUT,
            ERROR_NO_NETWORK,
            INITIALIZATION_FAILED
        }

        public String payload;
        public long timestamp;
        public int sequence;
        public Status status;
        public int retries;
        public int ttlSeconds;
        /** Prevalence rating or class of the object, when the reply gave one. */
        public int prevalence;
        /** Round-trip time of the look-up. */
        public long elapsedMillis;
    }
}
