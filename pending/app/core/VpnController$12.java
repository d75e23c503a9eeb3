package app.core;

import org.json.JSONObject;

import app.VpnApi.SignedRequest;

final class VpnController$12
    implements SignedRequest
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
    public final String getActivationToken()
    {
        return tokenSource.optString("activation_token");
    }

    @Override
    public final JSONObject getBody()
    {
        return body;
    }

    @Override
    public final JSONObject getMeta()
    {
        return meta;
    }
}
