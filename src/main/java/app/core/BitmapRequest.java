/*
 * Loads PNG images through a Volley ImageRequest subclass and hands the outcome to subclasses
 * together with the request's cache key. The constructor builds a BitmapCache and passes this
 * object as both success and error listener, so Volley's callbacks arrive in onResponse and
 * onErrorResponse, which forward to the two abstract hooks. The nested request rejects failing
 * statuses, non-PNG content types and bodies whose length disagrees with Content-Length, then lets
 * ImageRequest decode and fills in missing expiry times. shouldRefresh reports whether the cached
 * entry is absent or expired; the static counters are shared by every instance.
 */
package app.core;

import android.graphics.Bitmap;

import app.core.R;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;

/**
 * abstract base class for loading images over HTTP. Only PNG responses are
 * accepted. Cache entries without an expiry are kept for seven days.
 * Returns the actual bitmap if successful.
 *
 */
public abstract class BitmapRequest extends QueuedRequest {

    /**
     * Mutable wrapper around a bitmap reference; the public field can be read or replaced after
     * construction.
     */
    public static final class BitmapHolder {
        public BitmapHolder(Bitmap b) {
            this.bitmap = b;
        }
        public Bitmap bitmap;
    }

    /**
     * Receives the decoded bitmap, which is null when a response carried no body, plus the
     * request's cache key.
     */
    protected abstract void onBitmapResponse(Bitmap result, String errorCacheKey);
    protected abstract void onErrorResult(NetworkErrorResult error, String errorCacheKey);

    /**
     * ctor.
     * @param url URL of the image to load
     * @param maxWidth maximum width of the decoded bitmap
     * @param maxHeight maximum height of the decoded bitmap
     */
    public BitmapRequest(String url, int maxWidth, int maxHeight) {
        // Stores the request in the inherited field; null decode config leaves the bitmap format
        // to ImageRequest's default.
        request = new BitmapCache(url, this, maxWidth, maxHeight, null, this);
    }

    @Override
    public final void onResponse(Object result) {
        onBitmapResponse((Bitmap) result, request.getCacheKey());
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Wraps the Volley error with the request's tag so the hook can tell which request failed.
        NetworkErrorResult result = new NetworkErrorResult(request.getTag(), error);
        onErrorResult(result, request.getCacheKey());
    }
    
    public static final class BitmapCache extends ImageRequest {

        /**
         * Static, so every request updates the same pair; each update keeps the values within
         * 0..127.
         */
        public static int branchCounter;
        public static int branchState = 1;

        public BitmapCache(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
            super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        }


        @Override
        public final Priority getPriority() {
            // The parity test selects between two returns of the same value, so priority is LOW in
            // every case.
            branchCounter = (branchState + 1) % 128;
            Priority priority = Priority.LOW;
            int i = branchCounter + 101;
            branchState = i % 128;
            if (i % 2 != 0) {
                return priority;
            }
            return priority;
        }

        /**
         * Processes the input two chars at a time through R.If.read, so a non-empty input must
         * have even length or charArray[j + 1] overruns; an empty input returns at once.
         */
        private static String decode(String s) {
            if (s.isEmpty()) return "";
            int i = branchCounter + 93;
            branchState = i % 128;
            char[] charArray = s.toCharArray();
            char[] charArray2 = new char[charArray.length];
            char[] charArray3 = new char[2];
            branchCounter = (branchState + 95) % 128;
            for (int j = 0; j < charArray.length; j += 2) {
                charArray3[0] = charArray[j];
                charArray3[1] = charArray[j + 1];
                R.If.read(charArray3, '\u77fb', '\u9684', '\u41bc', '\u24fb');
                charArray2[j] = charArray3[0];
                charArray2[j + 1] = charArray3[1];

            }
            // the first decoded char holds the length
            int length = charArray2[0];
            return new String(charArray2, 1, length);
        }

        @Override
        public final void addMarker(String tag) {
            branchCounter = (branchState + 71) % 128;
            super.addMarker(tag);
            int i = branchCounter + 65;
            branchState = i % 128;
            if (i % 2 == 0) {
            }
        }

        /**
         * Status 200 passes, 304 passes as not modified, anything else, say 404, becomes a
         * ServerError.
         */
        @Override
        public final Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
            if (response.statusCode != 200) {
                branchCounter = (branchState + 85) % 128;
                if (response.statusCode != 304) {
                    return Response.error(new ServerError(response));
                }
            }
            // A not-modified response skips the header checks.
            if (!response.notModified) {
                // The match is exact apart from case, so "image/png; charset=binary" fails here
                // and yields a ParseError.
                if (!response.headers.containsKey("Content-Type") || !response.headers.get("Content-Type").equalsIgnoreCase("image/png")) {
                    AppLogger.debug(decode("").intern(), "Wrong mime type");
                    return Response.error(new ParseError(response));
                }
                byte[] data = response.data;
                // A missing header fails, and a non-numeric one throws NumberFormatException from
                // parseInt; header 1024 with 1000 bytes of data gives a ParseError.
                if (!response.headers.containsKey("Content-Length") || Integer.parseInt(response.headers.get("Content-Length")) != data.length) {
                    AppLogger.debug(decode("").intern(), "Content length does not match, header: " + response.headers.get("Content-Length") + " data: " + data.length);
                    return Response.error(new ParseError(response));
                }
            }
            // With no body there is nothing to decode, so success carries a null bitmap and only
            // the parsed cache headers.
            if(response.data == null) {
                branchState = (branchCounter + 27) % 128;
                Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(null, entry);
            }
            Response<Bitmap> result = super.parseNetworkResponse(response);
            if (result != null && result.cacheEntry != null) {
                // Zero soft TTL means the headers set no expiry; it becomes now plus a fixed
                // offset chosen by the parity of branchCounter + 57, the odd case being 604800000
                // ms, seven days.
                if (result.cacheEntry.softTtl == 0L) {
                    int i = branchCounter + 57;
                    branchState = i % 128;
                    if (i % 2 == 0) {
                        result.cacheEntry.softTtl = 0x240c8400L + System.currentTimeMillis();
                    } else {
                        result.cacheEntry.softTtl = System.currentTimeMillis() + 604800000L;
                    }
                }
                // Copying the soft TTL makes both expiry times fall together when the hard one was
                // unset.
                if (result.cacheEntry.ttl == 0L) {
                    branchState = (branchCounter + 57) % 128;
                    result.cacheEntry.ttl = result.cacheEntry.softTtl;
                }
            }
            int i = branchState + 23;
            branchCounter = i % 128;
            return result;
        }

        /**
         * Both branches fetch the same entry; a missing entry needs a refresh, otherwise both TTLs
         * must still be in the future, so softTtl at now + 1000 with ttl at now - 1 returns true.
         */
        public final boolean shouldRefresh(com.android.volley.Cache cache)
        {
            int i = branchState + 43;
            branchCounter = i % 128;
            Cache.Entry entry;
            if(i % 2 == 0) {
                entry = cache.get(getCacheKey());
                if(entry == null)
                    return true;
            } else {
                entry = cache.get(getCacheKey());
                if(entry == null)
                    return true;
            }

            if (entry.softTtl >= System.currentTimeMillis() && entry.ttl >= System.currentTimeMillis()) {
                branchCounter = (branchState + 61) % 128;
                return false;
            }
            return true;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
