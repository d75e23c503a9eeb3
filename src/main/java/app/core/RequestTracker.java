/*
 * Extends Volley's RequestQueue to record the lifecycle stage of each request and listens to its
 * own request events. A request enters the map with a null stage through addPending, or when
 * Volley reports stage 0. Later stages overwrite that value, and stage 5 removes the entry after
 * logging whether the request was canceled, delivered or failed. Every read and write synchronizes
 * on the map, so queries from other threads see a consistent set.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.Request;

public class RequestTracker extends RequestQueue implements RequestQueue.RequestEventListener {
    private static char[] charTable = {};
    // A null stage marks a request that was added but not yet queued.
    private final HashMap<Request<?>, Integer> requests = new HashMap<>();

    public RequestTracker(com.android.volley.Cache cache, Network delivery, int count) {
        // The count argument is ignored: 4 is always passed as the network thread pool size.
        super(cache, delivery, 4);
        // Registering itself routes every stage change of every request in this queue to
        // onRequestEvent.
        addRequestEventListener(this);
    }

    final void addPending(Request<?> request) {
        synchronized (this.requests) {
            // Putting a request that is already tracked resets its stage to null.
            this.requests.put(request, null);
        }
    }

    /**
     * Builds a new list under the lock, so callers can iterate it without holding the lock.
     */
    final List<Request<?>> getPending() {
        List<Request<?>> result = new ArrayList<>();
        synchronized (this.requests) {
            for (Map.Entry<Request<?>, Integer> entry : this.requests.entrySet()) {
                if (entry.getValue() == null) {
                    result.add(entry.getKey());
                }
            }
        }
        return result;
    }

    /**
     * Matches an uncanceled, tagged request whose tag equals the string, which for a RequestTag
     * means the same name. An empty query accepts any URL; otherwise the URL must match exactly.
     * Example: hasRequest("feed", null) is true if any live request is tagged "feed".
     */
    public final boolean hasRequest(String tag, String query) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        synchronized (this.requests) {
            Iterator it = this.requests.keySet().iterator();
            while (it.hasNext()) {
                Request request = (Request) it.next();
                if (request.isCanceled()) {
                } else if (request.getTag() == null) {
                } else if (request.getTag().equals(tag) && (TextUtils.isEmpty(query) || query.equals(request.getUrl()))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Loops until it finds a request that is not canceled and has exactly this URL; running out of
     * requests returns false, so leaving the do-while means a match.
     */
    public final boolean hasRequestWithUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        synchronized (requests) {
            Iterator it = requests.keySet().iterator();
            Request request;
            do {
                if (!it.hasNext()) {
                    return false;
                }
                request = (Request) it.next();
            } while (request.isCanceled() || !url.equals(request.getUrl()));
        }
        return true;
    }

    final int getActiveCount() {
        int count = 0;
        synchronized (requests) {
            for (Map.Entry<Request<?>, Integer> entry : requests.entrySet()) {
                Integer stage = entry.getValue();
                // Counts requests past stage 0 that are not pending; for example, stages {null, 0,
                // 1, 3} give 2.
                if (stage != null && stage.intValue() != 0) {
                    count++;
                }
            }
            return count;
        }
    }

    @Override
    public final void onRequestEvent(Request<?> request, int stage) {
        boolean finished;
        // Stage 5 is Volley's finished event: the request is logged by outcome and removed from
        // the map.
        if (stage == 5) {
            boolean canceled = request.isCanceled();
            if (canceled) {
                AppLogger.debug(decode(new int[]{}, "").intern(), new StringBuilder().append("Canceled: ").append(CachingRequestQueue.describe(request, false)).toString());
            } else {
                // A request that was neither canceled nor given a response is logged as failed.
                finished = request.hasHadResponseDelivered();
                if (finished) {
                    AppLogger.debug(decode(new int[]{}, "").intern(), new StringBuilder().append("Finished: ").append(CachingRequestQueue.describe(request)).toString());
                } else {
                    AppLogger.warn(decode(new int[]{}, "").intern(), new StringBuilder().append("Failed: ").append(CachingRequestQueue.describe(request, false)).toString());
                }
            }
            synchronized (requests) {
                requests.remove(request);
                AppLogger.debug(decode(new int[]{}, "").intern(), String.format(Locale.US, "%d requests pending", new Object[]{Integer.valueOf(requests.size())}));
            }
        } else {
            synchronized (requests) {
                Integer currentState = requests.get(request);
                // Only stage 0 can add a new entry; other stages update requests already in the
                // map and are otherwise ignored, so a late event cannot bring back a removed
                // request.
                if (currentState != null || stage == 0) {
                    requests.put(request, Integer.valueOf(stage));
                }
            }
        }
    }

    /**
     * Returns at once when params is empty, as at every call here. Otherwise it copies params[1]
     * characters of charTable starting at params[0], rebuilds each from the previous one, rotates
     * left by params[3] (e.g. abcde by 2 gives cdeab) and subtracts params[2].
     */
    private static String decode(int[] params, String str) {
        if (params.length == 0) return "";
        try {
            int offset = params[0];
            int count = params[1];
            char[] table = charTable;
            char[] chars = new char[count];
            System.arraycopy(table, offset, chars, 0, count);
            int shift = params[2];
            int rotation = params[3];
            int length = chars.length;
            byte[] bytes = str.getBytes("ISO-8859-1");
            if (bytes != null) {
                char[] decoded = new char[length];
                char c2 = 0;
                for (int i5 = 0; i5 < length; i5++) {
                    int i6 = 21;
                    if (bytes[i5] == 1) {
                        i6 = 11;
                    }
                    if (i6 != 21) {
                        decoded[i5] = (char) ((1 + (chars[i5] << 1)) - c2);
                    } else {
                        decoded[i5] = (char) ((chars[i5] << 1) - c2);
                    }
                    c2 = decoded[i5];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (shift > 0) {
                for (int i7 = 0; i7 < length; i7++) {
                    chars[i7] = (char) (chars[i7] - params[2]);
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, including checked ones, without declaring it; the RuntimeException
     * return type lets decode write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
