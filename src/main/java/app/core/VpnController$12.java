/*
 * Bundles three JSON objects into a CertificateManager.SignedRequest: the data is the first
 * object's activation_token field, read again on each call, while the second and third objects are
 * returned unchanged as headers and params.
 */
package app.core;

import org.json.JSONObject;


final class VpnController$12
    implements CertificateManager.SignedRequest
{
    private JSONObject tokenSource;
    private JSONObject body;
    private JSONObject meta;

    VpnController$12(JSONObject jsonobject, JSONObject jsonobject1, JSONObject jsonobject2)
    {
        tokenSource = jsonobject;
        body = jsonobject1;
        meta = jsonobject2;
    }

    @Override
    public final String getData()
    {
        return tokenSource.optString("activation_token");
    }

    @Override
    public final JSONObject getHeaders()
    {
        return body;
    }

    @Override
    public final JSONObject getParams()
    {
        return meta;
    }
}
