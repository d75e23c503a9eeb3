/*
 * Base for a typed Volley request that also acts as its own success and error listener. A subclass
 * sets the request field, then addToQueue configures it from bit flags and submits it through a
 * RequestTracker. Bit 1 skips a request that is already active, and bit 2 cancels others with the
 * same tag. Bit 4 drops the URL from the tag match, while bits 8, 16 and 32 pick preset retry
 * policies. Bit 64 enables caching, and bit 128 is passed into the RequestTag. The private decode
 * builds the log tag for these messages from static tables.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;

public abstract class QueuedRequest<T> implements Response.ErrorListener, Response.Listener<T> {
    private static int counter = 1;
    private static short[] shortTable;

    private static byte[] byteTable = new byte[0];

    private static int lastCounter;
    private static int seedA = -1449953158;
    private static int seedB = -99024308;
    /**
     * Must be set before addToQueue, which reads its URL, sets its tag and policy, and hands it to
     * the tracker.
     */
    public Request<T> request;

    /**
     * Overload with no explicit retry policy, so the flag bits alone choose one.
     */
    public final boolean addToQueue(RequestTracker requestTracker, String str, int i) {
        lastCounter = (counter + 109) % 128;
        boolean addToQueue = addToQueue(requestTracker, str, null, i);
        lastCounter = (counter + 79) % 128;
        return addToQueue;
    }

    /**
     * Returns true only when requestTracker.add gives back a non-null request. When bit 1 finds a
     * match it returns false before touching the request.
     */
    public final boolean addToQueue(RequestTracker requestTracker, String str, RetryPolicy retryPolicy2, int i) {
        boolean z = false;
        Request<T> request3 = this.request;
        if ((i & 1) != 0) {
            // The warning does not stop processing; the request can still go on to cancel others
            // by tag.
            if ((i & 2) != 0) {
                AppLogger.logWarning(decode().intern(), "Incompatible flag combination!");
            }
            // Because && binds tighter than ||, a URL match alone counts even when str is empty.
            // With bit 4 set, the tag check ignores the URL.
            if ((!TextUtils.isEmpty(str)) && requestTracker.hasRequest(str, (i & 4) != 0 ? null : request3.getUrl()) || requestTracker.hasRequestWithUrl(request3.getUrl())) {
                AppLogger.logDebug(decode().intern(), "addToQueue: request already active");
                return false;
            }
        }
        // Set on every call, so caching is off unless bit 64 is given.
        request3.setShouldCache((i & 64) != 0);
        if (str != null) {
            request3.setTag(new RequestTag(str, (i & 128) != 0));
            if ((i & 2) != 0) {
                // The tag is cast to RequestFilter, so the tracker cancels every queued request
                // that the new tag matches.
                requestTracker.cancelAll((RequestQueue.RequestFilter) request3.getTag());
            }
        } else {
            String lastPathSegment = Uri.parse(request3.getUrl()).getLastPathSegment();
            if (lastPathSegment != null) {
                String str2 = "{" + lastPathSegment + "}";
                request3.setTag(new RequestTag(str2, (i & 128) != 0));
            }
        }
        // An explicit policy wins over any flag. Among the flags, 8 is checked before 16 and 16
        // before 32. Flags 24 therefore give 2500 ms, one retry and backoff 1.0. With none set,
        // the default is 20000 ms, one retry and backoff 0.5.
        if (retryPolicy2 != null) {
            request3.setRetryPolicy(retryPolicy2);
        } else if ((i & 8) != 0) {
            request3.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1.0f));
        } else if ((i & 16) != 0) {
            request3.setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2.0f));
        } else if ((i & 32) != 0) {
            request3.setRetryPolicy(new DefaultRetryPolicy(2500, 0, 0.0f));
        } else {
            request3.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 0.5f));
        }
        if (requestTracker.add(request3) != null) {
            z = true;
        }
        return z;
    }

    // Decodes the obfuscated log tag from the byte or short table.
    private static String decode() {
        if (byteTable != null && byteTable.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        int i = (counter + 113) % 128;
        lastCounter = i;
        counter = (i + 5) % 128;
        counter = (i + 101) % 128;
        short length;
        if (byteTable != null) {
            // The first table entry plus 34 gives the tag length; zero or less yields an empty
            // tag.
            length = (byte) (byteTable[1449953158 + seedA] + 34);
        } else {
            length = (short) (shortTable[1449953158 + seedA] + 34);
        }
        if (length > 0) {
            int i2 = counter + 87;
            lastCounter = i2 % 128;
            int i4 = (i2 % 2 != 0 ? ((1449953158 >>> length) / 5) << seedA : 1449953158 + length - 2 + seedA) + 1;
            // The first char comes from seedB alone, and each later char is derived from the one
            // before it.
            char c2 = (char) (seedB + 99024373);
            sb.append(c2);
            for (int i5 = 1; i5 < length; i5++) {
                int nextIndex;
                int value;
                if (byteTable != null) {
                    int i6 = counter + 111;
                    lastCounter = i6 % 128;
                    if (i6 % 2 != 0) {
                        nextIndex = i4 + 23;
                        value = c2 * (byte) (byteTable[i4] >> 18);
                    } else {
                        nextIndex = i4 - 1;
                        value = c2 + (byte) (byteTable[i4] + 18);
                    }
                } else {
                    // In the short-table path, each char is the previous char plus the next entry
                    // plus 18, reading the table backwards from the end.
                    nextIndex = i4 - 1;
                    value = c2 + (short) (shortTable[i4] + 18);
                }
                i4 = nextIndex;
                c2 = (char) value;
                sb.append(c2);
            }
        }
        return sb.toString();
    }

}
