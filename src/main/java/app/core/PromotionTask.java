/*
 * Posts a promotion id to a URL on a background thread and reports the returned attribution id to
 * a listener on the handler's thread. sendRequest lazily creates a single-thread executor and
 * submits a POST whose JSON body holds promotionId. A 200 reply is parsed for attribution_id and
 * sends message 1; other codes or exceptions send message 2 after 100 ms while retries remain,
 * else message 3. handleMessage resends on 2, and on 1 or 3 shuts the executor down, clears busy
 * and calls the listener. Callers set promotionId and retries before sendRequest.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telteno.ucf.utils.FileUtility;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class PromotionTask implements Handler.Callback {
    /**
     * Set only when a 200 reply is parsed, so if no request ever succeeds, message 3 hands the
     * listener null.
     */
    String attributionId = null;
    boolean busy;
    Handler handler;
    private Listener listener;
    private ExecutorService executor;
    String promotionId;
    /**
     * Retry budget, decremented on the worker thread. With retries = 2, two failures schedule two
     * resends and a third failure sends message 3, so at most three requests are made.
     */
    volatile int retries;
    final String tag;
    final String url;

    public interface Listener {
        void onAttributionId(String attributionId);
    }

    public PromotionTask(Listener listener, String url, String tag) {
        this.listener = listener;
        this.url = url;
        this.tag = tag;
        // Handler(Callback) binds to the current thread's Looper, so the constructor must run on a
        // thread that has one, and handleMessage runs there.
        handler = new Handler(this);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        // Codes 1 (success) and 3 (retries exhausted) fall through to the same completion block, 2
        // resends, and any other code returns false as unhandled.
        int i = msg.what;
        if (i != 1) {
            if (i == 2) {
                sendRequest();
                return true;
            }
            if (i != 3) {
                return false;
            }
        }
        ExecutorService executorService = executor;
        if (executorService != null) {
            // shutdownNow interrupts the worker, and clearing the field makes the next sendRequest
            // create a fresh executor.
            executorService.shutdownNow();
            executor = null;
        }
        busy = false;
        listener.onAttributionId(attributionId);
        return true;
    }

    final void sendRequest() {
        // A resend from message 2 reuses the existing executor, so retries run on the same worker
        // thread.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.submit(new Runnable() {
            private int offset = 54; private int index; private int state = 1; private char[] table = {}; private boolean useKeys = true; private boolean reversed = true;

            @Override
            public final void run() {
                // JSONObject.quote escapes the id and wraps it in quotes, so id abc gives
                // {"promotion_id": "abc"}, and a null promotionId is sent as the quoted text
                // "null".
                final String body = String.format("{\"promotion_id\": %1s}", JSONObject.quote(String.valueOf(promotionId)));
                HttpURLConnection conn = null;
                OutputStreamWriter out = null;
                try {
                    try {
                        conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setDoOutput(true);
                        // Chunk length 0 selects the default chunk size, so the body streams
                        // without a Content-Length.
                        conn.setChunkedStreamingMode(0);
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestMethod("POST");
                        out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                        out.write(body);
                        out.flush();
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, takes the retry path.
                        if (conn.getResponseCode() == 200) {
                            // getString throws if attribution_id is absent, which lands in the
                            // catch and is retried like a network error.
                            attributionId = new JSONObject(StreamUtils.readString(conn.getInputStream())).getString("attribution_id");
                            // the decoded string is unused
                            decode(126 - MotionEvent.axisFromString(""), null, new byte[]{}, null).intern();
                            handler.sendEmptyMessage(1);
                        } else {
                            scheduleRetry();
                        }
                    } catch (Exception e) {
                        // the decoded string is unused
                        decode(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, new byte[]{}, null).intern();
                        scheduleRetry();
                    }
                } finally {
                    // Runs after success, failure or exception, releasing the connection and the
                    // writer on every path.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    FileUtility.closeQuietly(out);
                }
            }

            private void scheduleRetry() {
                // A failure with budget left schedules message 2 after 100 ms; with none left,
                // message 3 is sent at once.
                if (retries > 0) {
                    retries--;
                    handler.sendEmptyMessageDelayed(2, 100);
                } else {
                    handler.sendEmptyMessage(3);
                }
            }

            // Reads the keys from the end, looks each one up in the table and subtracts the offset.
            private String decode(int p, char[] chars, byte[] bytes, int[] ints) {
                char[] source = table;
                int base = offset;
                int i = 0;
                if (reversed) {
                    int len = bytes.length;
                    char[] result = new char[len];
                    for (; i < len; i++) {
                        result[i] = (char) (source[bytes[len - 1 - i] + p] - base);
                    }
                    return new String(result);
                }
                if (!useKeys) {
                    int len = ints.length;
                    char[] result = new char[len];
                    while (i < len) {
                        result[i] = (char) (source[ints[len - 1 - i] - p] - base);
                        i++;
                        int step = index + 25;
                        state = step % 128;
                    }
                    return new String(result);
                }
                int len = chars.length;
                char[] result = new char[len];
                int step = state + 21;
                index = step % 128;
                while (i < len) {
                    result[i] = (char) (source[chars[len - 1 - i] - p] - base);
                    i++;
                    step = state + 29;
                    index = step % 128;
                }
                return new String(result);
            }
        });
    }
}
