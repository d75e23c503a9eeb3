/*
 * Serves a remote URL-reputation interface by queuing each scan request to its own background
 * thread and answering through the request's callback. Message 1 authenticates with the configured
 * credentials, stores the returned configuration and schedules renewal. Message 2 normalizes the
 * URL and answers from a local cache when a live entry exists; otherwise it queries the configured
 * service and stores the parsed answer, pruning the cache as it grows. A scan that finds no usable
 * configuration queues message 1 itself, so the first scan triggers authentication. The static
 * counters are shared by every instance and advanced on nearly every call.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.R;

import com.telteno.spapi.OrspNrsTuple;
import com.telteno.ucf.antivirus.ScanSchedulerWorker;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

public final class LorspClient extends OrspInterface.Stub implements Handler.Callback {
    /**
     * Seed passed to StringDecoder and mixed into decode's per-position XOR.
     */
    private static long decodeSeed = 3540507698437390231L;
    // Counters advanced on every call; their parity picks which copy of a code path runs.
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * user and password go into the AuthRequest, and doormanUrl and userAgent go to ConfigFetcher;
     * all four are read on the handler thread each time message 1 runs, so they must be set before
     * the first scan.
     */
    public String user;
    public String password;
    public String userAgent;
    public String doormanUrl;
    /**
     * Bound to the looper of the thread started in the constructor with this as callback, so
     * handleMessage always runs on that single thread and requests are processed one at a time in
     * queue order.
     */
    public final Handler handler;
    private Context context;
    private ApiConfig config;
    /**
     * Renewal deadline in elapsedRealtime milliseconds; 0 means authentication has not yet
     * succeeded, which disables the expiry check.
     */
    private long expiresAt;
    /**
     * Session key handed to parseResponse; getHandle sets it and setTimeout nulls it.
     */
    private String key;
    /**
     * 0 before any attempt, 1 while authenticating, 2 after success, 3 once retries ran out.
     */
    private int state;
    /**
     * Authentication attempts left before state becomes 3; reset to 4 on success and on every
     * "doorman not ok" reply.
     */
    private int retry;

    /**
     * Starts the worker thread at once; nothing in this class quits its looper.
     */
    public LorspClient(Context context) {
        String threadName = "Lorsp client";
        this.key = "";
        this.state = 0;
        this.retry = 4;
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        this.context = context;
    }

    /** Empties the look-up cache; its table name is hidden (blank), so there is none to empty. */
    private void clearCache() {
        // Runs on the calling binder thread, not the handler thread.
        try {
            CacheStore.getInstance(this.context).helper.getWritableDatabase().delete("", null, null);
        } catch (android.database.sqlite.SQLiteException e) {
            // "DELETE FROM ": no such table
        }
    }

    /**
     * Stores the session key, empties the cache, and returns 1 or 0 by counter parity.
     */
    @Override
    public final long getHandle(String sessionKey) {
        branchState = (branchSeed + 13) % 128;
        if (branchState % 2 != 0) {
            this.key = sessionKey;
            decode(new char[0]).intern();
            clearCache();
            return 1;
        }
        this.key = sessionKey;
        decode(new char[0]).intern();
        clearCache();
        return 0;
    }

    /**
     * Clears the session key and empties the cache.
     */
    @Override
    public final void setTimeout(long sessionId) {
        branchState = (branchSeed + 23) % 128;
        if (branchState % 2 == 0) {
            this.key = null;
            decode(new char[0]).intern();
            CacheStore instance = CacheStore.getInstance(this.context);
            clearCache();
            return;
        }
        this.key = null;
        decode(new char[0]).intern();
        clearCache();
    }

    /**
     * Returns 0 at once whatever happens; requestId, flags and sync are not used, and the answer
     * arrives later through the callback on the handler thread.
     */
    @Override
    public final int scanNrs(long requestId, String url, int flags, boolean sync, NrsCallback nrsCallback) {
        decode(new char[0]).intern();
        this.handler.sendMessage(this.handler.obtainMessage(2, new NrsResponseHandler(url, nrsCallback)));
        branchSeed = (branchState + 115) % 128;
        if (branchSeed % 2 != 0) {
            return 0;
        }
        Object obj = null;
        return 0;
    }

    /**
     * Ignores flags, empties the cache, and returns 0.
     */
    @Override
    public final int setFlags(int flags) {
        branchSeed = (branchState + 31) % 128;
        clearCache();
        branchState = (branchSeed + 71) % 128;
        if (branchState % 2 == 0) {
            return 0;
        }
        return 0;
    }

    /**
     * Returns true for messages 1 and 2 and false for any other code.
     */
    @Override
    public final boolean handleMessage(Message message) {
        decode(new char[0]).intern();
        int what = message.what;
        if (message.what == 1) {
            this.state = 1;
            ArrayList<ScanSettingsViewModel.Setting> arrayList = new ArrayList<>();
            arrayList.add(new ScanSettingsViewModel.Setting("lorsp"));
            AuthRequest authRequest = new AuthRequest("simple", "lorsp-android", user, password, arrayList);
            ConfigFetcher configFetcher = new ConfigFetcher(doormanUrl, userAgent, authRequest, null);
            // Blocks the handler thread for the whole fetch, so queued scans wait behind it.
            this.config = configFetcher.fetchConfig();
            if (this.config != null) {
                branchState = (branchSeed + 99) % 128;
                if (configFetcher.getStatus() == 1) {
                    this.state = 2;
                    this.retry = 4;
                    long interval = this.config.getTtl("lorsp", "");
                    // Clamps short lifetimes: a TTL of 10 becomes 60.
                    if (interval < 60L) {
                        branchState = (branchSeed + 85) % 128;
                        if (branchState % 2 != 0) {
                            Object[] arr = null;
                        }
                        interval = 60;
                    }
                    // Renews at half the lifetime: TTL 300 gives a deadline 150000 ms ahead.
                    this.expiresAt = SystemClock.elapsedRealtime() + ((1000 * interval) / 2);
                    return true;
                }
            }
            // Backoff of (4 - remaining) seconds: failures with retry at 4, 3, 2, 1 retry after 1,
            // 2, 3 and 4 s, and the fifth straight failure sets state 3.
            int remaining = this.retry - 1;
            this.retry = remaining;
            if (remaining >= 0) {
                branchSeed = (branchState + 115) % 128;
                Handler handler = this.handler;
                handler.sendMessageDelayed(handler.obtainMessage(1), (long) ((4 - remaining) * 1000));
            } else {
                this.state = 3;
            }
            return true;
        } else if (message.what != 2) {
            return false;
        } else {
            // A stale configuration only queues a refresh; this request still uses the current
            // config.
            long expiry = this.expiresAt;
            if (expiry != 0 && expiry < SystemClock.elapsedRealtime()) {
                branchSeed = (branchState + 51) % 128;
                if (!this.handler.hasMessages(1)) {
                    this.handler.sendEmptyMessage(1);
                }
            }
            NrsResponseHandler nrsResponseHandler = (NrsResponseHandler) message.obj;
            // A URL that cannot be parsed is dropped without any callback.
            URI uri = parseUri(nrsResponseHandler.requestKey);
            if (uri == null) {
                return true;
            }
            String url = uri.toString();
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            String host = uri.getHost();
            // Cache key derived from the normalized URL, so query strings do not create separate
            // entries.
            String urlHash = app.core.R.aux.MediaBrowserCompat$CustomActionResultReceiver(url);
            CacheStore instance = CacheStore.getInstance(this.context);
            ScanSchedulerWorker.CacheEntry cached;
            try {
                cached = instance.helper.find(urlHash);
            } catch (IllegalStateException e) { // the cache's table name is hidden (blank), "invalid tables": no cached answer
                cached = null;
            }
            if (cached != null) {
                branchSeed = (branchState + 69) % 128;
                // A timestamp of 0 never expires; otherwise the entry is live until the wall clock
                // passes it.
                boolean expired = cached.timestamp != 0 && System.currentTimeMillis() > cached.timestamp;
                if (!expired) {
                    OrspNrsTuple orspNrsTuple = new OrspNrsTuple();
                    // Bit 2 is set on every cache hit, with the cached status as the action.
                    orspNrsTuple.flags |= 2;
                    orspNrsTuple.action = cached.statusCode;
                    orspNrsTuple.domain = host;
                    try {
                        nrsResponseHandler.callback.QueryNrsResponseReceived(orspNrsTuple, null);
                    } catch (RuntimeException e) { // the callback is one-way: it declares no RemoteException
                        e.printStackTrace();
                    }
                    return true;
                }
            }
            // State 3 or no configuration falls through to the "doorman not ok" reply, which also
            // restarts authentication.
            if (this.state != 3) {
                ApiConfig apiConfig = this.config;
                if (apiConfig != null) {
                    // Key, endpoint and headers all come from the configuration fetched in message
                    // 1.
                    String apiKey = (String) apiConfig.getParams("lorsp", "", "params").get("apikey");
                    String endpoint = this.config.getServiceUrl("lorsp", "");
                    String agent = this.userAgent;
                    RequestBody requestBody = new RequestBody(apiKey, endpoint, url, agent, this.config.getParams("lorsp", "", "headers"), null);
                    String body = requestBody.getBody();
                    if (requestBody.getStatus() == 1) {
                        // A null result from parseResponse stores nothing.
                        ScanSchedulerWorker.NrsEntry entry = nrsResponseHandler.parseResponse(host, urlHash, body, this.key);
                        if (entry != null) {
                            branchSeed = (branchState + 21) % 128;
                            CacheStore.CacheDbHelper helper = instance.helper;
                            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                            boolean exists;
                            if (branchSeed % 2 != 0) {
                                ScanSchedulerWorker.CacheEntry existing = helper.find(entry.key);
                                Object obj = null;
                                exists = existing != null;
                            } else {
                                exists = helper.find(entry.key) != null;
                            }
                            // Prune the cache once it reaches 10000 rows: drop expired rows first, then the oldest ones.
                            if (!exists && (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "") >= 10000) {
                                DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "");
                                CacheStore.CacheDbHelper.decrypt(new char[0]).intern();
                                try {
                                    // Expired rows go first: a row is removed only if its expiry
                                    // column is set and already in the past.
                                    writableDatabase.execSQL("DELETE from t1 WHERE c3>0 AND c3 < " + System.currentTimeMillis());
                                } catch (SQLException e) {
                                    CacheStore.CacheDbHelper.decrypt(new char[0]).intern();
                                    e.getMessage();
                                }
                                DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "");
                                CacheStore.CacheDbHelper.decrypt(new char[0]).intern();
                                int count = (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "");
                                if (count >= 10000) {
                                    branchSeed = (branchState + 61) % 128;
                                    if (branchSeed % 2 != 0) {
                                        helper.evict((count >> 2429) + 331, true);
                                        int excess = ((int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "") >>> 19373) * 13497;
                                        if (excess > 0) {
                                            helper.evict(excess, true);
                                        }
                                    } else {
                                        // Leaves 1000 rows of headroom: 10000 rows means 1000
                                        // evicted, then any rows still above 9000 are evicted
                                        // again.
                                        helper.evict(count - 10000 + 1000, false);
                                        int excess = (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "") - 10000 + 1000;
                                        if (excess > 0) {
                                            helper.evict(excess, true);
                                        }
                                    }
                                }
                            }
                            // The row holds the entry key, action and expiry.
                            ContentValues values = new ContentValues();
                            values.put("", entry.key);
                            values.put("", Integer.valueOf(entry.action));
                            values.put("", Long.valueOf(entry.expiresAt));
                            // A failed insert is not reported; the method returns true either way.
                            if (writableDatabase.insert("", null, values) == -1L) {
                                CacheStore.CacheDbHelper.decrypt(new char[0]).intern();
                                return true;
                            }
                        }
                        return true;
                    }
                    requestBody.getStatus();
                    // Status 4 queues re-authentication, unless one is already pending.
                    if (requestBody.getStatus() == 4 && !this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }
                    // Any status other than 1 sends the response body to the callback.
                    nrsResponseHandler.sendTuple(body);
                    return true;
                }
            }
            nrsResponseHandler.sendTuple("doorman not ok");
            this.retry = 4;
            this.handler.sendEmptyMessage(1);
            return true;
        }
    }

    private static URI parseUri(String spec) {
        URI uri;
        try {
            URL url = new URL(spec);
            String protocol = url.getProtocol();
            String host = url.getHost();
            uri = new URI(protocol, null, host, url.getPort(), url.getPath(), null, null);
        } catch (MalformedURLException unused) {
            decode(new char[0]).intern();
            return null;
        } catch (URISyntaxException unused2) {
            decode(new char[0]).intern();
            return null;
        }
        branchState = (branchSeed + 53) % 128;
        if (branchState % 2 == 0) {
            return uri;
        }
        return uri;
    }

    /**
     * Treats the first four decrypted chars as a key: each later char is XORed with key char i % 4
     * and with (i - 4) times the seed, truncated to a char, and only the chars after the key are
     * returned.
     */
    public static String decode(char[] encoded) {
        branchState = (branchSeed + 83) % 128;
        char[] chars = StringDecoder.decrypt(decodeSeed, encoded);
        if (chars.length < 4) return ""; // blank table: nothing to decode
        branchSeed = (branchState + 107) % 128;
        int i = 4;
        while (i < chars.length) {
            chars[i] = (char) ((int) (((long) (chars[i] ^ chars[i % 4])) ^ (((long) (i - 4)) * decodeSeed)));
            i++;
            branchState = (branchSeed + 109) % 128;
        }
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Always returns null.
     */
    @Override
    public final String getName() {
        branchState = (branchSeed + 55) % 128;
        branchSeed = (branchState + 5) % 128;
        return null;
    }

    /**
     * Ignores its arguments and returns 87 or 6 by counter parity.
     */
    @Override
    public final int scanBuffer(byte[] data, int offset, int length, int flags, OrspCallback orspCallback) {
        branchSeed = (branchState + 45) % 128;
        int result = branchSeed % 2 == 0 ? 87 : 6;
        branchState = (branchSeed + 43) % 128;
        if (branchState % 2 != 0) {
            Object obj = null;
            return result;
        }
        return result;
    }

    /**
     * Ignores its arguments and returns 21 or 6 by counter parity.
     */
    @Override
    public final int submitData(byte[] data, byte[] extra, SubmitCallback submitCallback) {
        branchSeed = (branchState + 61) % 128;
        int result = branchSeed % 2 == 0 ? 21 : 6;
        branchSeed = (branchState + 29) % 128;
        return result;
    }

    /**
     * Ignores its arguments and returns 87 or 6 by counter parity.
     */
    @Override
    public final int submit(String id, SubmitCallback submitCallback) {
        branchState = (branchSeed + 57) % 128;
        int result = branchState % 2 != 0 ? 87 : 6;
        branchSeed = (branchState + 45) % 128;
        return result;
    }

    /**
     * Ignores its arguments and returns 62 or 6 by counter parity.
     */
    @Override
    public final int submitWithKeys(byte[] data, byte[] signature, String name, String type, SubmitCallback submitCallback) {
        branchState = (branchSeed + 57) % 128;
        return branchState % 2 != 0 ? 62 : 6;
    }

    /**
     * Always returns 0.
     */
    @Override
    public final long getStatus() {
        branchSeed = (branchState + 115) % 128;
        return 0L;
    }

    /**
     * Returns its argument unchanged.
     */
    @Override
    public final String lookup(String value) {
        branchState = (branchSeed + 97) % 128;
        branchSeed = (branchState + 1) % 128;
        return value;
    }

    /**
     * Returns "." on both branches.
     */
    @Override
    public final String getVersion() {
        branchSeed = (branchState + 17) % 128;
        if (branchSeed % 2 == 0) {
            Object obj = null;
        }
        branchState = (branchSeed + 45) % 128;
        if (branchState % 2 == 0) {
            return ".";
        }
        Object obj = null;
        return ".";
    }
}
