/*
 * Posts a JSON body and relays the outcome to a LoginCallback: the parsed response goes to
 * onResponse untouched and any network error goes to onFailure, with no null check on the
 * callback.
 */
package app.core;

import org.json.JSONObject;

import app.core.VpnController.LoginCallback;

public final class VpnController$13 extends JsonRequestBase
{
    private LoginCallback callback;

    public VpnController$13(String s, JSONObject jsonobject, LoginCallback logincallback)
    {
        super(s, jsonobject);
        callback = logincallback;
    }

    @Override
    protected final void deliverError(NetworkErrorResult networkerrorresult)
    {
        callback.onFailure();
    }

    @Override
    protected final void handleResponse(JSONObject jsonobject)
    {
        callback.onResponse(jsonobject);
    }
}
