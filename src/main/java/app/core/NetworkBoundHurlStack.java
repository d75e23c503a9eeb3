/*
 * A HurlStack that opens connections to hosts other than the gateway through the VPN binder's
 * Network, binding that traffic to it. It falls back to the normal HurlStack connection when there
 * is no binder, when the host is the gateway, or when the binder reports no network. The binder is
 * read from the shared NetworkStack on every connection.
 */
package app.core;

import android.net.Network;
import android.text.TextUtils;

import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;
import com.android.volley.toolbox.HurlStack;

final class NetworkBoundHurlStack extends HurlStack {

    private CachingRequestQueue.NetworkStack mNetworkStack;
    private String mGatewayHost;

    NetworkBoundHurlStack(
            CachingRequestQueue.NetworkStack networkStack,
            HurlStack.UrlRewriter urlRewriter,
            SSLSocketFactory sslSocketFactory,
            String gatewayHost) {
        super(urlRewriter, sslSocketFactory);
        mNetworkStack = networkStack;
        mGatewayHost = gatewayHost;
    }

    // Opens connections to hosts other than the gateway on the binder's network.
    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        OpenVpnService.VpnBinderApi binder = mNetworkStack.vpnBinder;
        if (binder != null && !TextUtils.equals(mGatewayHost, url.getAuthority())) {
            Network network = binder.network();
            if (network != null) {
                HttpURLConnection urlConnection = (HttpURLConnection) network.openConnection(url);
                // Network.openConnection bypasses HurlStack's own createConnection, so the
                // redirect setting that method would apply is copied from the global default here.
                urlConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
                return urlConnection;
            }
        }
        return super.createConnection(url);
    }

}
