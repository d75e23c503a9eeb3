/*
 * Sends a usage request and hands the parsed JSON, paired with the id given at construction, to
 * the UsageListener; a network error calls onFailure with no detail. Neither path checks the
 * listener for null.
 */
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
    protected final void deliverError(NetworkErrorResult networkerrorresult)
    {
        usageListener.onFailure();
    }

    @Override
    protected final void handleResponse(JSONObject jsonobject)
    {
        usageListener.onUsage(usageId, jsonobject);
    }
}
