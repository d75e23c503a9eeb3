/*
 * Sends a request and reports its outcome to an optional TokenCallback: a network error passes on
 * the error's description, and a parsed response counts as success only when its result field
 * equals the fixed literal; any other result sends the fixed message "Invalid response data" to
 * onFailure.
 */
package app.core;

import org.json.JSONObject;

import app.core.VpnController.TokenCallback;

public final class VpnController$1 extends JsonRequestBase
{
    private TokenCallback tokenCallback;

    public VpnController$1(String s, TokenCallback tokencallback)
    {
        super(s);
        tokenCallback = tokencallback;
    }

    @Override
    protected final void deliverError(NetworkErrorResult networkerrorresult)
    {
        TokenCallback callback = tokenCallback;
        if (callback != null)
        {
            callback.onFailure(networkerrorresult.describe());
        }
    }

    @Override
    protected final void handleResponse(JSONObject jsonobject)
    {
        if (tokenCallback != null)
        {
            if ("".equals(jsonobject.optString("result")))
            {
                tokenCallback.onSuccess();
                return;
            }
            tokenCallback.onFailure("Invalid response data");
        }
    }
}
