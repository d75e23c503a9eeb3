/*
 * Wraps a failed Volley request as a result that is never a success, mapping the VolleyError to a
 * numeric result code and to a short readable description. The constructor uses describe() to fill
 * in the detail of a RequestTag owner, and it logs the cause when getResultCode() falls through to
 * the catch-all 99.
 */
package app.core;

import app.core.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.net.UnknownHostException;
import java.util.Locale;
import com.android.volley.NetworkResponse;

public final class NetworkErrorResult implements VpnRequestResult {
    private VolleyError error;

    NetworkErrorResult(final Object o, final VolleyError error) {
        this.error = error;
        if (o instanceof RequestTag) {
            // The detail is the description followed by the cause's simple class name, e.g.
            // "Unable to resolve host : UnknownHostException"; without a cause it is the
            // description alone.
            final String describe = this.describe();
            final Throwable cause = error.getCause();
            String s = describe;
            if (cause != null) {
                s = describe + " : " + error.getCause().getClass().getSimpleName();
            }
            ((RequestTag) o).detail = s;
        }
        // Only unclassified errors, those with code 99, are logged together with their cause.
        if (this.getResultCode() == 99) {
            AppLogger.logError(decodeString("", "", "").intern(), error.getCause());
        }
    }

    @Override
    public final int getResultCode() {
        // An HTTP status from a received response takes precedence over every subtype check, so a
        // ServerError carrying a 503 response yields 503 rather than 6.
        if (this.error.networkResponse != null) {
            return this.error.networkResponse.statusCode;
        }
        final VolleyError error = this.error;
        // NoConnectionError is tested before NetworkError because Volley's NoConnectionError is a
        // subclass of NetworkError; swapping the checks would turn every no-connection case into
        // 4.
        if (((error instanceof NoConnectionError) ? (short)1 : 0) != 0) {
            return 1;
        }
        if (((error instanceof TimeoutError) ? 1 : 0) != 0 == true) {
            return 2;
        }
        if (error instanceof AuthFailureError) {
            return 3;
        }
        if (((error instanceof NetworkError) ? (short)1 : 0) != 0) {
            return 4;
        }
        if (error instanceof ParseError) {
            return 5;
        }
        if (this.error instanceof ServerError) {
            return 6;
        }
        // Any other VolleyError subtype, or a plain VolleyError with no response, ends up here.
        return 99;
    }

    @Override
    public final boolean isSuccess() {
        return false;
    }

    public final String describe() {
        final Throwable cause = this.error.getCause();
        final NetworkResponse response = this.error.networkResponse;
        // The precedence only partly matches getResultCode: a response status comes first, then an
        // UnknownHostException cause, then AuthFailureError, and only after that the no-connection
        // and other subtypes.
        if (response != null) {
            return String.format(Locale.US, "Server error: %d", response.statusCode);
        }
        if (cause instanceof UnknownHostException) {
            return "Unable to resolve host";
        }
        final VolleyError error = this.error;
        if (((error instanceof AuthFailureError) ? (short)1 : 0) == 0) {
            String s;
            if (((error instanceof NoConnectionError) ? (short)1 : 0) != 0) {
                s = "NoConnectionError";
            }
            else {
                s = "Unknown error";
                // NetworkError is reached only after NoConnectionError has been ruled out, for the
                // same subclass reason as in getResultCode.
                if (((this.error instanceof NetworkError) ? (short)1 : 0) == 0) {
                    final VolleyError error2 = this.error;
                    if (((error2 instanceof ParseError) ? (short)1 : 0) == 0) {
                        if (error2 instanceof ServerError) {
                            s = "ServerError";
                        }
                        else if (((error2 instanceof TimeoutError) ? 1 : 0) != 0) {
                            s = "TimeoutError";
                        }
                    }
                    else {
                        s = "ParseError";
                    }
                }
                else {
                    s = "NetworkError";
                }
            }
            return s;
        }
        return "AuthFailureError";
    }

    // XOR string cipher: the key stream is advanced per character by R.If
    private static String decodeString(final String data, final String key, final String seed) {
        final char[] seedChars = seed.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] dataChars = data.toCharArray();
        final char[] state = seedChars.clone();
        final char[] keyState = keyChars.clone();
        state[0] ^= 0;
        keyState[2] = (char) keyState[2];
        final int length = dataChars.length;
        final char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            R.If.IconCompatParcelizer(state, keyState, i);
            // Each output character mixes the data character with the state slot at (i + 3) % 4,
            // so i = 0 uses slot 3 and i = 1 uses slot 0; the long constant contributes only its
            // low 16 bits after the char cast.
            result[i] = (char) (int) (dataChars[i] ^ state[(i + 3) % 4] ^ 0x766eeab9L);
        }
        return new String(result);
    }
}
