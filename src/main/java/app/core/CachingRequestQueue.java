/*
 * Holds API requests back until the connection state reports the key pair or certificate they
 * need, then sends them through a shared NetworkStack. That stack builds headers, throttles
 * repeated background requests per URL path, stores response timestamps in preferences, and
 * retries after resolve and connect failures. add decides per request: requests for which isReady
 * is false wait for the key pair, the others wait for the certificate. Parked requests go back
 * into the queue through releaseRequests, setCertificate or cancelAll. setCertificate must run
 * before any request can be performed, because it installs the delegate network that
 * performRequest needs.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONException;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.Request;

/**
 * Request queue that holds requests back until the key pair or the certificate
 * they need is available, and gives immediate requests their own single-thread
 * queue while four or more requests are active.
 */
public final class CachingRequestQueue extends app.core.RequestTracker {

    private static int[] STRING_KEY = {};

    /**
     * Queried on each add and in setCertificate; its answers decide whether a request is parked in
     * the pending list or dispatched.
     */
    public interface ConnectionState {
        boolean hasKeyPair();

        boolean hasCertificate();
    }

    /**
     * No delegate network exists yet, so any request performed before setCertificate fails in
     * NetworkStack.performRequest with AuthFailureError.
     */
    public static CachingRequestQueue create(
            Context context,
            ConnectionState connectionState) {
        File cacheDir = new File(context.getCacheDir(), "api-cache");
        CachingRequestQueue queue = new CachingRequestQueue(
                new DiskBasedCache(cacheDir),
                new NetworkStack(context),
                connectionState);
        return queue;
    }


    private NetworkStack mNetworkStack;
    private ConnectionState mConnectionState;

    private CachingRequestQueue(
            com.android.volley.Cache cache,
            NetworkStack networkStack,
            ConnectionState connectionState) {
        super(cache, networkStack, 4);
        // The same NetworkStack is kept as a field so later setters can replace its delegate and
        // VPN binder in place, without rebuilding the queue.
        mNetworkStack = networkStack;
        mConnectionState = connectionState;

        // Formats once with a GMT date formatter.
        DateFormat format = new SimpleDateFormat("", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        format.format(new Date(0L));
    }

    public void setVpnBinder(OpenVpnService.VpnBinderApi vpnBinder) {
        // Read on every request by FallbackHttpStack and NetworkBoundHurlStack, so a new binder
        // takes effect on the next request.
        mNetworkStack.vpnBinder = vpnBinder;
    }

    // Installs the HTTP stacks built on the given SSL context
    public void setCertificate(
            CertificateManager.SslContextHolder sslContextHolder,
            String certHost,
            String gatewayHost) {
        // A null holder keeps the current delegate but still releases waiting requests below. All
        // three stacks share one socket factory; gatewayStack uses gatewayHost for "*" URLs, while
        // the other two use certHost.
        if (sslContextHolder != null) {
            final ProtectedSslSocketFactory sslSocketFactory = new ProtectedSslSocketFactory(
                    new TlsSocketFactory2(sslContextHolder.sslContext.getSocketFactory(), ""),
                    gatewayHost);
            BaseHttpStack gatewayStack = new HurlStack(new AuthorityRewriter(gatewayHost), sslSocketFactory);
            BaseHttpStack defaultStack = new HurlStack(new AuthorityRewriter(certHost), sslSocketFactory);
            BaseHttpStack boundStack = new NetworkBoundHurlStack(mNetworkStack, new AuthorityRewriter(certHost), sslSocketFactory, gatewayHost);
            // FallbackHttpStack picks gateway, bound or default per request; BasicNetwork wraps it
            // so NetworkStack.performRequest can call it as its delegate.
            BaseHttpStack httpStack = new FallbackHttpStack(mNetworkStack, gatewayHost, gatewayStack, boundStack, defaultStack);
            mNetworkStack.delegate = new BasicNetwork(httpStack);
        }

        // Start the requests that were held back waiting for the certificate.
        if (mConnectionState.hasCertificate()) {
            // Every pending request is released here, including those that waited only for the key
            // pair. super.add bypasses this class's add, so released requests skip the wait checks
            // and the immediate-queue path; canceled ones are logged as such but still added.
            for (Request<?> request : getPending()) {
                logRelease(request);
                super.add(request);
            }
        }
    }

    /**
     * Starts the pending requests that do not need the certificate.
     */
    public void releaseRequests() {
        for (Request<?> request : getPending()) {
            // Only requests that waited for the key pair are released; certificate-waiting ones
            // stay pending until setCertificate finds a certificate.
            if (!isReady(request)) {
                logRelease(request);
                super.add(request);
            }
        }
    }

    @Override
    public void cancelAll(final RequestQueue.RequestFilter filter) {
        // Pending requests never reached the parent queue, so super.cancelAll cannot reach them.
        // Each matching one is canceled here and then passed to super.add to leave the pending
        // state; already-canceled ones are skipped, so a repeated call does not re-add them.
        super.cancelAll(filter);
        for (Request<?> request : getPending()) {
            if (filter.apply(request) && !request.isCanceled()) {
                String tag = describe((Request<?>) request);
                AppLogger.log(decodeString(new int[]{}).intern(), "Cancel: " + tag);
                request.cancel();
                super.add(request);
            }
        }
    }

    private static void logRelease(Request<?> request) {
        String tag = describe((Request<?>) request);
        String status = request.isCanceled() ? "canceled " : "";
        AppLogger.log(decodeString(new int[]{}).intern(), "releasing " + status + "request: " + tag);
    }

    // True when the request has to wait for the certificate rather than the key pair.
    private static boolean isReady(Request<?> request) {
        // A sticky tag alone is enough to make a request wait for the certificate.
        return request.getUrl().contains("")
                || RequestTag.isSticky(request.getTag());
    }

    @Override
    public <T> Request<T> add(Request<T> request) {

        // Untagged requests get a RequestTag so that describe and isReady always have a tag to
        // inspect.
        if (request.getTag() == null) {
            request.setTag(new RequestTag(""));
        }

        // A key-pair request is parked only while the key pair is missing, and a certificate
        // request only while the certificate is missing; otherwise both fall through to dispatch.
        // A parked request is returned unchanged and waits in the pending list.
        if (!isReady(request)) {
            if (!mConnectionState.hasKeyPair()) {
                addPending(request);
                String tag = describe((Request<?>) request);
                AppLogger.log(decodeString(new int[]{}).intern(), "request waiting for key pair: " + tag);
                return request;
            }
        } else if (!mConnectionState.hasCertificate()) {
            addPending(request);
            String tag = describe((Request<?>) request);
            AppLogger.log(decodeString(new int[]{}).intern(), "request waiting for cert: " + tag);
            return request;
        }

        // With fewer than four active requests, immediate requests go to the normal queue like the
        // rest.
        if (request.getPriority() == Request.Priority.IMMEDIATE
                && getActiveCount() >= 4) {
            // Immediate requests get their own single-thread queue.
            final CachingRequestQueue owner = this;
            final com.android.volley.toolbox.NoCache noOpLogger = new com.android.volley.toolbox.NoCache();
            // The side queue has one dispatcher thread and uses NoCache with the same
            // NetworkStack. It therefore shares the delegate, the binder and the throttling state,
            // but skips the disk cache; a new side queue is built for each such request.
            final RequestQueue dispatcher = new RequestQueue(noOpLogger, mNetworkStack, 1);
            dispatcher.addRequestEventListener(new RequestQueue.RequestEventListener() {
                // Forwards the queued (0) and finished (5) events to the owner and
                // stops this queue once the request has finished.
                @Override
                public void onRequestEvent(Request<?> request, int event) {
                    switch (event) {
                        case 0:
                        case 5:
                            owner.onRequestEvent(request, event);
                            if (event == 5) {
                                // Stopping after the finished event ends this side queue's threads
                                // once its single request is done.
                                dispatcher.stop();
                            }
                            break;
                    }
                }
            });
            dispatcher.start();
            AppLogger.log(decodeString(new int[]{}).intern(), "immediate request added: " + describe(request));
            return dispatcher.add(request);
        } else {
            AppLogger.log(decodeString(new int[]{}).intern(), "request added: " + describe(request));
            return super.add(request);
        }
    }

    /**
     * The default form includes the retry count; for example, a tag printing as sync on its second
     * retry gives "sync (retry 2)".
     */
    static String describe(Request<?> request) {
        return describe((Request<?>) request, true);
    }

    static String describe(Request<?> request, boolean retries) {
        // Untagged requests print as (-); a retry count of 0 adds nothing.
        String tag = request.getTag() != null ? request.getTag().toString() : "(-)";
        if (retries) {
            int retryCount = request.getRetryPolicy().getCurrentRetryCount();
            if (retryCount > 0) {
                tag += String.format(Locale.US, " (retry %d)", retryCount);
            }
        }
        return tag;
    }

    public String describeHeaders() {
        // Passing null builds from an empty map, so the result lists only the User-Agent value
        // (when set) and the Accept-Language value, in HashMap order.
        return mNetworkStack.buildHeaders(null).values().toString();
    }

    // Decodes a string stored as packed character pairs.
    private static String decodeString(int[] encoded) {
        if (encoded.length == 0) return "";
        char[] block = new char[4];
        char[] decoded = new char[16];
        int[] key = STRING_KEY.clone();
        for (int i = 0; i < 8; i += 2) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            app.core.R.If.read(block, key);
            int offset = i << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        return new String(decoded, 0, 15);
    }

    /** {@link AbortException}s are thrown by {@link #acquire} when too many background
     * requests for the same path are made within a short period of time. */
    public static final class RequestTracker {
        private static char[] DECODE_KEY = {};

        /**
         * Keyed by URL path. It is touched only under this tracker's monitor, which includes
         * NetworkStack.performRequest, since that method synchronizes on the tracker directly.
         */
        final Map<String, RequestGroup> groups = new HashMap<>();

        /**
         * time is an ElapsedTime reading, not wall time; retries holds whatever the recorder
         * passes in, and performRequest passes the HTTP status code.
         */
        static final class TimedEntry {
            long time;
            int retries;

            TimedEntry(long time, int retries) {
                this.time = time;
                this.retries = retries;
            }

            /**
             * Input is [wall seconds, int]; the wall-clock age is mapped back onto the ElapsedTime
             * clock. For example, an entry saved 600 s ago gives age 600000 ms, which is under
             * 1800000, so time = now − 600000. Future entries, entries 30 min or older and
             * malformed entries give null.
             */
            static TimedEntry fromJson(JSONArray jsonArray) {
                try {
                    long age = System.currentTimeMillis() - jsonArray.getLong(0) * 1000L;
                    if (age < 0 || age >= RequestTracker.LIMIT_MS) {
                        return null;  // future timestamp or too old
                    }
                    return new TimedEntry(
                            ElapsedTime.now() - age,
                            jsonArray.getInt(1));
                } catch (JSONException e) {
                    return null;
                }
            }
        }

        /**
         * One group exists per URL path: requests are the tracked in-flight requests, and
         * timestamps are the recorded responses, oldest first, restored from preferences under
         * prefKey.
         */
        static final class RequestGroup {
            String prefKey;
            List<Request<?>> requests = new LinkedList<>();
            Deque<TimedEntry> timestamps = new LinkedList<>();

            RequestGroup(String url) {
                try {
                    MessageDigest digest = MessageDigest.getInstance("");
                    // prefKey is RESP plus an unpadded, single-line Base64 digest of the path; if
                    // the digest algorithm is unavailable, the path's hashCode is used instead.
                    prefKey = RESP + Base64.encodeToString(digest.digest(url.getBytes()), 0b11);
                } catch (NoSuchAlgorithmException e) {
                    prefKey = RESP + url.hashCode();
                }

                try {
                    // A JSON error partway through keeps the entries already parsed; expired or
                    // malformed entries are skipped one by one.
                    JSONArray json = new JSONArray(AppPreferences.getPreferences().getString(prefKey, ""));
                    for (int i = 0; i < json.length(); i++) {
                        TimedEntry entry = TimedEntry.fromJson(json.getJSONArray(i));
                        if (entry != null) {
                            timestamps.add(entry);
                        }
                    }
                } catch (JSONException e) {
                    // no stored timestamps
                }
            }
        }

        /**
         * First prunes each idle group whose newest timestamp is at least 30 min old and removes
         * its stored preference, writing all removals in one editor batch. Foreground or immediate
         * requests are not registered at all, so release finds nothing for them and performRequest
         * records no timestamp.
         */
        public final void acquire(
                Request<?> request,
                String url) throws NoConnectionError {

            synchronized (this) {
                SharedPreferences.Editor editor = null;
                for (RequestGroup f : groups.values()) {
                    if (!f.timestamps.isEmpty()
                            && f.requests.isEmpty()
                            && ElapsedTime.elapsed(f.timestamps.getLast().time) >= LIMIT_MS) {
                        f.timestamps.clear();
                        if (editor == null) {
                            editor = AppPreferences.getPreferencesEditor();
                        }
                        editor.remove(f.prefKey);
                    }
                }
                if (editor != null) {
                    editor.apply();
                }

                // Only background requests that are not immediate are throttled.
                if (!AppLifecycleTracker.isInForeground()
                        && request.getPriority() != Request.Priority.IMMEDIATE) {
                    RequestGroup f;
                    if ((f = groups.get(url)) == null) {
                        f = new RequestGroup(url);
                        groups.put(url, f);
                    }
                    // The request is registered before the limit check, so the caller must still
                    // call release after an abort; performRequest does this in its finally block.
                    f.requests.add(request);

                    // size counts in-flight requests plus recorded responses. The request aborts
                    // when size exceeds 3 and the average spacing since the oldest timestamp is
                    // under 10 min. Example: 2 in flight + 3 timestamps, oldest 40 min ago:
                    // 2400000 / 5 = 480000 < 600000, so it aborts. With no timestamps the elapsed
                    // time counts as 0, so a fourth concurrent background request always aborts.
                    int size = f.requests.size() + f.timestamps.size();
                    if (size > 3 && (!f.timestamps.isEmpty()
                            ? ElapsedTime.elapsed(f.timestamps.getFirst().time)
                            : 0) / size < LIMITS_INTERVAL_MS) {
                        String tag = describe(request);
                        AppLogger.log(decode("").intern(), tag + " : abort");
                        throw new NoConnectionError(new AbortException());
                    }
                }
            }
        }


        /**
         * Removes the request only from the in-flight list; the group's timestamps stay and keep
         * counting toward later limits until they age out.
         */
        public final void release(Request<?> request, String url) {
            synchronized (this) {
                RequestGroup f;
                if ((f = groups.get(url)) != null) {
                    f.requests.remove(request);
                }
            }
        }

        // Decodes a string by character pairs over a 4x4 key table.
        private static String decode(String encoded) {
            if (encoded.isEmpty()) return "";
            char[] input = encoded.toCharArray();
            char[] key = DECODE_KEY;
            char[] output = new char[15];
            output[14] = (char) (input[14] - 121);
            for (int i = 0; i < 14; i += 2) {
                int first = input[i];
                int second = input[i + 1];
                if (first == second) {
                    output[i] = (char) (first - 121);
                    output[i + 1] = (char) (second - 121);
                } else {
                    int firstRow = first / 4;
                    int firstColumn = first % 4;
                    int secondRow = second / 4;
                    int secondColumn = second % 4;
                    if (firstColumn == secondColumn) {
                        output[i] = key[(((firstRow + 4 - 1) % 4) << 2) + firstColumn];
                        output[i + 1] = key[(((secondRow + 4 - 1) % 4) << 2) + secondColumn];
                    } else if (firstRow == secondRow) {
                        output[i] = key[(firstRow << 2) + (firstColumn + 4 - 1) % 4];
                        output[i + 1] = key[(secondRow << 2) + (secondColumn + 4 - 1) % 4];
                    } else {
                        output[i] = key[(firstRow << 2) + secondColumn];
                        output[i + 1] = key[(secondRow << 2) + firstColumn];
                    }
                }
            }
            return new String(output);
        }

        /**
         * Average spacing between requests below which a busy group aborts: 10 minutes.
         */
        private static final long LIMITS_INTERVAL_MS = 600000L;
        /**
         * Age at which restored entries and idle groups' timestamps are dropped: 30 minutes.
         */
        private static final long LIMIT_MS = 1800000L;

        static final class AbortException extends IOException {
        }

        /**
         * Prefix of the preference keys under which each path's timestamps are stored.
         */
        static final String RESP = "resp";
    }

    static final class AuthorityRewriter implements HurlStack.UrlRewriter {
        private String authority;

        AuthorityRewriter(String authority) {
            this.authority = authority;
        }

        // Replaces a "*" authority with the configured one.
        @Override
        public final String rewriteUrl(String url) {
            if (url != null) {
                Uri uri = Uri.parse(url);
                if ("*".equals(uri.getAuthority())) {
                    url = uri.buildUpon().authority(authority).build().toString();
                }
            }
            return url;
        }
    }

    static final class NetworkStack implements Network {
        /**
         * The immediate side queues reuse this NetworkStack, so they share this tracker and its
         * throttling state with the main queue.
         */
        private RequestTracker requestTracker = new RequestTracker();
        private String userAgent;
        /**
         * Null until setCertificate installs it; performRequest rejects every request while it is
         * null.
         */
        Network delegate;
        OpenVpnService.VpnBinderApi vpnBinder;


        NetworkStack(Context context) {
            this.userAgent = ApiConfig2.getUserAgent(context);
        }

        final Map<String, String> buildHeaders(Map<String, String> headers) {
            Map<String, String> headers2;
            // The caller's map is copied, not changed; User-Agent and Accept-Language overwrite
            // any values the caller supplied.
            if (headers != null) {
                headers2 = new HashMap<>(headers);
            } else {
                headers2 = new HashMap<>();
            }
            if (userAgent != null) {
                headers2.put("User-Agent", userAgent);
            }
            String languageTag = LocaleTagProvider.instance.getLocaleTag(false);
            headers2.put("Accept-Language", languageTag);
            return headers2;
        }

        // Performs the request through the delegate, retrying after resolve and connect failures.
        @Override
        public final NetworkResponse performRequest(Request<?> request)
                throws VolleyError {

            if (delegate == null) {
                throw new AuthFailureError("No SSL context");
            } else {
                String path = Uri.parse(request.getUrl()).getPath();
                if (path == null) {
                    throw new VolleyError("invalid url");
                }
                // The wrapper lets FallbackHttpStack read the last error through
                // RetryPolicyWrapper.error. A request that passes through here again gets another
                // wrapper, and each layer forwards to the one inside.
                request.setRetryPolicy(new RetryPolicyWrapper(request.getRetryPolicy()));
                try {
                    // acquire sits inside the try so that release still runs when acquire aborts,
                    // removing the request it had just registered.
                    requestTracker.acquire(request, path);
                    // Each pass is one attempt; the loop ends with a response, a rethrown error,
                    // or the VolleyError that logRetry throws once the retry policy gives up.
                    for (; ; ) {
                        long startNow = ElapsedTime.now();
                        try {
                            NetworkResponse response = delegate.performRequest(request);

                            // Records the time and status of the response for a tracked request.
                            synchronized (requestTracker) {
                                // Only requests that acquire registered are recorded. At most ten
                                // entries are kept, each stored as [wall seconds, status]; for
                                // example, an entry 90000 ms old, saved when wall time is
                                // 1000000000000 ms, is written as 999999910.
                                RequestTracker.RequestGroup f = requestTracker.groups.get(path);
                                if (f != null && f.requests.contains(request)) {
                                    while (f.timestamps.size() >= 10) {
                                        f.timestamps.removeFirst();
                                    }
                                    f.timestamps.add(new RequestTracker.TimedEntry(ElapsedTime.now(), response.statusCode));
                                    JSONArray stamps = new JSONArray();
                                    for (RequestTracker.TimedEntry timedEntry : f.timestamps) {
                                        stamps.put(new JSONArray()
                                                .put((System.currentTimeMillis() - ElapsedTime.elapsed(timedEntry.time)) / 1000L)
                                                .put(timedEntry.retries));
                                    }
                                    AppPreferences.getPreferencesEditor()
                                            .putString(f.prefKey, stamps.toString()).apply();
                                }
                            }

                            return response;
                        } catch (VolleyError e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                if (cause instanceof UnknownHostException) {
                                    // Resolve failures retry at once, with no delay, limited only
                                    // by the retry policy.
                                    logRetry("resolve", request, e);
                                } else if ((cause instanceof ConnectException ||
                                        cause instanceof SSLException) && ElapsedTime.elapsed(startNow) < 6000) {
                                    try {
                                        Thread.sleep(Math.max(0L, 2000L - ElapsedTime.elapsed(startNow)));
                                    } catch (InterruptedException ignore) {
                                    }
                                    logRetry("connect", request, e);
                                } else {
                                    // Any other cause, or an error with no cause, goes straight to
                                    // the caller without using a retry.
                                    throw e;
                                }
                            } else {
                                throw e;
                            }
                        }
                    }
                } finally {
                    requestTracker.release(request, path);
                }
            }
        }

        /**
         * Uses up one retry from the policy. The marker records the timeout in force before
         * retry() changed it, and connect is just the label, "resolve" or "connect". When the
         * policy refuses, a give-up marker is added and its error ends performRequest's loop.
         */
        private static void logRetry(String connect, Request<?> request, VolleyError e)
                throws VolleyError {
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            try {
                request.getRetryPolicy().retry(e);
            } catch (VolleyError ve) {
                request.addMarker(String.format("%s-timeout-giveup [timeout=%s]", connect, timeout));
                throw ve;
            }
            request.addMarker(String.format("%s-retry [timeout=%s]", connect, timeout));
        }

        static final class RetryPolicyWrapper implements RetryPolicy {
            private RetryPolicy delegate;
            /**
             * Holds the error from the latest retry call, which FallbackHttpStack reads on the
             * next attempt.
             */
            VolleyError error;

            RetryPolicyWrapper(RetryPolicy delegate) {
                this.delegate = delegate;
            }

            @Override
            public int getCurrentTimeout() {
                return delegate.getCurrentTimeout();
            }

            @Override
            public int getCurrentRetryCount() {
                return delegate.getCurrentRetryCount();
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                this.error = error;
                delegate.retry(error);
                // Waits for the current timeout after an HTTP error response while not in the foreground.
                if (error.networkResponse != null
                        && error.networkResponse.statusCode >= 400
                        && error.networkResponse.statusCode <= 599
                        && !AppLifecycleTracker.isInForeground()) {
                    try {
                        // Sleeps for the timeout the delegate set in its own retry(), so a
                        // background 4xx or 5xx response backs off before the next attempt. If
                        // delegate.retry throws, there is no wait.
                        Thread.sleep(delegate.getCurrentTimeout());
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

}
