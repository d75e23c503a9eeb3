/*
 * Chooses, for each request, which of three HTTP stacks performs it. The gateway stack serves the
 * gateway host, and "*" URLs while the VPN is connected. The network-bound stack is used when the
 * VPN binder is ready, or when the previous attempt failed to resolve a host; the default stack
 * handles everything else. The binder and the last retry error are read at call time, so each
 * attempt can take a different route.
 */
package app.core;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Map;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.Request;

final class FallbackHttpStack extends BaseHttpStack {

    private static char[] keyChars = {};

    private CachingRequestQueue.NetworkStack mNetworkStack;
    private String mGatewayHost;
    private BaseHttpStack mGatewayStack;
    private BaseHttpStack mBoundStack;
    private BaseHttpStack mDefaultStack;

    FallbackHttpStack(
            CachingRequestQueue.NetworkStack networkStack,
            String gatewayHost, BaseHttpStack gatewayStack, BaseHttpStack boundStack, BaseHttpStack defaultStack) {
        mNetworkStack = networkStack;
        mGatewayHost = gatewayHost;
        mGatewayStack = gatewayStack;
        mBoundStack = boundStack;
        mDefaultStack = defaultStack;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> headers)
            throws IOException, AuthFailureError {
        if (request.getUrl() == null) {
            throw new IOException("no url");
        }
        // True when the previous attempt on this request failed with UnknownHostException, which
        // lets the retry use the bound stack even when the binder is not ready.
        boolean connectFailure = false;
        if (request.getRetryPolicy() instanceof CachingRequestQueue.NetworkStack.RetryPolicyWrapper) {
            VolleyError error = ((CachingRequestQueue.NetworkStack.RetryPolicyWrapper) request.getRetryPolicy()).error;
            connectFailure = error != null && error.getCause() instanceof UnknownHostException;
        }
        Uri uri = Uri.parse(request.getUrl());
        boolean vpnAvailable = mNetworkStack.vpnBinder != null && mNetworkStack.vpnBinder.isConnected();
        boolean gateway = TextUtils.equals(mGatewayHost, uri.getAuthority())
                || vpnAvailable && "*".equals(uri.getAuthority());
        // Gateway requests never use the bound stack, since tunnelAvailable requires gateway to be
        // false.
        boolean tunnelAvailable = !gateway && mNetworkStack.vpnBinder != null
                && (mNetworkStack.vpnBinder.isReady()
                || connectFailure);
        if (gateway && !vpnAvailable) {
            // Thrown as UnknownHostException, the same cause type that performRequest checks for
            // as a resolve failure.
            throw new UnknownHostException("no tunnel, gw-local unavailable");
        }

        AppLogger.log(unscramble("").intern(), String.format(
                Locale.US, "performRequest: %s [%s] [%s] [%s]",
                CachingRequestQueue.describe(request),
                gateway ? "gateway" : "master",
                tunnelAvailable ? "bound" : "default",
                ""));
        try {
            // Headers are rebuilt here so that whichever stack is chosen gets User-Agent and
            // Accept-Language.
            headers = mNetworkStack.buildHeaders(headers);
            if (gateway) {
                // Gateway host requests go through the gateway stack.
                return mGatewayStack.executeRequest(request, headers);
            }
            if (tunnelAvailable) {
                // Other requests use the network-bound stack while the binder allows it.
                return mBoundStack.executeRequest(request, headers);
            }
            return mDefaultStack.executeRequest(request, headers);
        } catch (AssertionError e) {
            // Reported as a socket failure.
            throw new SocketException();
        } catch (ClassCastException e) {
            // Reported as a socket failure on API level 26 only.
            if (Build.VERSION.SDK_INT == 26) {
                throw new SocketException();
            }
            throw e;
        }
    }

    private static String unscramble(String scrambled)
            throws UnsupportedEncodingException {
        char[] key = keyChars;
        byte[] bytes = scrambled.getBytes("ISO-8859-1");
        int keyLength = bytes.length;
        char[] clear = new char[keyLength];
        for (int i = 0; !(i >= keyLength); i++) {
            clear[i] = (char) (key[bytes[keyLength - 1 - i] + 127] - 226);
        }
        return new String(clear);
    }

}
