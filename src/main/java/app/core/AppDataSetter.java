/*
 * Runs as a queued task that replaces the app data held by the upstream queue, which enqueue later
 * copies into each event under app_data.
 */
package app.core;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/* -- Sets the App data inside the upstream queue */
final class AppDataSetter implements Callable<Object>
{
    private UpstreamImplementation upstream;
    private JSONObject appData;

    AppDataSetter(UpstreamImplementation upstream, JSONObject appData)
    {
        this.upstream = upstream;
        this.appData = appData;
    }

    @Override
    public final Object call()
    {
        UpstreamQueue queue = upstream.queue;
        JSONObject appData = this.appData;
        // Taking the queue lock keeps this swap from interleaving with an enqueue task that reads
        // appData under the same lock.
        synchronized (queue)
        {
            queue.appData = appData;
        }

        return null;
    }
}
