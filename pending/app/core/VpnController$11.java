package app.core;

import org.json.JSONObject;

import app.core.VpnController.UsageListener;

public final class VpnController$11 extends JsonRequestBase
{
    private UsageListener usageListener;
    private long usageId;

    public VpnController$11(String s, UsageListener usagelistener, long l)
    {
        super(s);
        usageListener = usagelistener;
        usageId = l;
    }

    @Override
    public final void onError(NetworkErrorResult networkerrorresult)
    {
        usageListener.onError();
    }

    @Override
    public final void onResponse(JSONObject jsonobject)
    {
        usageListener.onUsage(usageId, jsonobject);
    }
}
