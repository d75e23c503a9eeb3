/*
 * Adds authentication and client identity headers to each outgoing OkHttp request before passing
 * it down the chain. intercept reads the session token through ApiHelper and may refresh it first,
 * then rebuilds the request with Authorization and User-Agent headers and forwards it with
 * chain.proceed. The two static counters are shared by all instances and are updated by both
 * intercept and decode on every call.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.telteno.ucf.services.frea.BearerException;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the ClientFactory only to reach its apiHelper on each request, so the session and user
 * agent are read fresh per call rather than captured once.
 */
final class AuthInterceptor implements Interceptor {
    private ClientFactory clientFactory;
    private static int[] keys;
    private static int counterA;
    private static int counterB;

    static {
        counterA = 1;
        keys = new int[]{};
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        chain.request();
        chain.request();
        decode(19 - TextUtils.getTrimmedLength(""), new int[]{}).intern();
        String token;
        try {
            // Any exception from reading, checking or refreshing the token is rethrown as
            // BearerException, so callers see one failure type before any network work starts.
            token = ApiHelper.session(clientFactory.apiHelper).get().token();
            Checks.checkNotEmpty(token, "token");
            boolean refresh;
            // A refresh is chosen only when the token is empty, and then only when counterA + 35
            // is even; for example, counterA = 1 gives 36, which is even, so the token is
            // refreshed and read again.
            if (token.length() == 0) {
                int next = counterA + 35;
                counterB = next % 128;
                refresh = next % 2 == 0;
            } else {
                int next = counterB + 83;
                counterA = next % 128;
                refresh = false;
            }
            if (refresh) {
                ApiHelper.session(clientFactory.apiHelper).get().refresh();
                token = ApiHelper.session(clientFactory.apiHelper).get().token();
            }
        } catch (final Exception e) {
            throw new BearerException(e);
        }
        long threadTime = SystemClock.currentThreadTimeMillis();
        decode(20 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), new int[]{}).intern();
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String authHeader = "Bearer " + token;
        Checks.checkNotNull("Authorization", "name");
        Checks.checkNotNull(authHeader, "value");
        // header replaces any existing Authorization value instead of adding a second one; the
        // value has the form "Bearer " followed by the token.
        builder.header("Authorization", authHeader);
        // "APOLLO/na" is passed to the user-agent source as an argument, and whatever string comes
        // back is set as the User-Agent header.
        String ua = ApiHelper.userAgent(clientFactory.apiHelper).userAgent("APOLLO/na");
        Checks.checkNotNull("User-Agent", "name");
        Checks.checkNotNull(ua, "value");
        builder.header("User-Agent", ua);
        // The response from the rest of the chain is returned unchanged.
        Response result = chain.proceed(builder.build());
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        decode((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 20, new int[]{}).intern();
        return result;
    }

    // Deciphers pairs of ints as four-char blocks and returns the first "length" chars.
    private static String decode(int length, int[] byteData) {
        // An empty input returns at once, before the counters or keys are touched.
        if (byteData.length == 0) return "";
        counterB = (counterA + 79) % 128;
        char[] block = new char[4];
        // Each pair of ints yields four chars, so out holds twice as many chars as there are ints;
        // for example, 4 ints give 8 chars. An odd count would make byteData[j + 1] run past the
        // end.
        char[] out = new char[byteData.length << 1];
        int i = 0;
        int len = byteData.length;
        int j = 0;
        // The cipher works on a clone, so nothing it does to its key array reaches the shared
        // static keys.
        int[] copy = keys.clone();
        while (j < len) {
            counterB = (counterA + 79) % 128;
            block[0] = (char) (byteData[j] >> 16);
            block[1] = (char) byteData[j];
            block[2] = (char) (byteData[j + 1] >> 16);
            block[3] = (char) byteData[j + 1];
            BlockCipher.transform(block, copy, false);
            out[i] = block[0];
            out[i + 1] = block[1];
            out[i + 2] = block[2];
            out[i + 3] = block[3];
            i += 4;
            j += 2;
        }
        // length must not exceed out.length, or the String constructor throws.
        return new String(out, 0, length);
    }

    AuthInterceptor(final ClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }
}
