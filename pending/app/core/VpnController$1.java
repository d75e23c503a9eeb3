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
    public final void onError(NetworkErrorResult networkerrorresult)
    {
        TokenCallback callback = tokenCallback;
        if (callback != null)
        {
            callback.onError(networkerrorresult.getMessage());
        }
    }

    @Override
    public final void onResponse(JSONObject jsonobject)
    {
        if (tokenCallback != null)
        {
            if ("".equals(jsonobject.optString("result")))
            {
                tokenCallback.onSuccess();
                return;
            }
            tokenCallback.onError("Invalid response data");
        }
    }
}
