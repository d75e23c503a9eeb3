/*
 * Front end of the upload pipeline. Public calls copy their input and hand the work as a task to a
 * single-thread executor, so all queue changes run one after another off the caller's thread.
 * Initializer creates the network receiver and the UpstreamQueue, and it must have run before the
 * tasks from initialize and enqueue execute, because those tasks lock self.queue. initialize gives
 * the queue its endpoint, headers and socket factory, and enqueue appends events. The attributes
 * object collects version data, network info and named sections, and each change is copied to the
 * queue, once it exists, through setCommonData.
 */
package app.core;

import android.content.Context;

import com.telteno.browser.R;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/* -- class which handles uploading data to the DataPipeline server */
final class UpstreamImplementation implements UpstreamSink
{
    /**
     * Initializer reads this and store to build the receiver and the queue, so both must be set
     * before it runs.
     */
    Context context = null;

    /**
     * Null until Initializer runs. accept checks for null, but the submitted tasks use the queue
     * directly.
     */
    UpstreamQueue queue = null;
    KeyValueStore store = null;

    final UpstreamModel.AppInfo appInfo = new UpstreamModel.AppInfo();
    final UpstreamModel.AccountRequest.OptionsBuilder accountOptions = new UpstreamModel.AccountRequest.OptionsBuilder();

    NetworkReceiver receiver = null;

    /**
     * Holds the merged attribute sections. The queue only ever gets a copy made by reparsing, so
     * later merges never change what the queue already holds.
     */
    private final JSONObject attributes = new JSONObject();
    /**
     * A single worker thread runs submitted tasks in order, which keeps the attribute merges and
     * the queue updates from overlapping.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    public UpstreamImplementation()
    {
    }

    /* -- Initialized upload connection to DataPipeline server */
    public final boolean initialize(String host, final HashMap<String, String> headers, HashMap<String, String> queryStringParams, final SSLSocketFactory factory) {
        if (host == null)
        {
            return false;
        }

        // host is the base URL
        // construct the upload URL from the base url and app ID.
        String path = String.format(Locale.US, "%s/tenant/%s/topic/analytics/contentformat/base-v2-client", host, appInfo.tenantId);

        // add query string parameters
        if (queryStringParams != null && !queryStringParams.isEmpty())
        {
            // Joins the parameters as ?k=v&k2=v2 in the map's iteration order, without
            // URL-encoding. For example, {a=1, b=2} gives ...base-v2-client?a=1&b=2.
            String append = "?";
            for (Map.Entry<String, String> param: queryStringParams.entrySet())
            {
                path = String.format(Locale.US, "%s%s%s=%s", path, append, param.getKey(), param.getValue());
                append = "&";
            }
        }

        final URL parsedUrl;

        try
        {
            // A malformed URL is caught here on the caller's thread, so initialize returns false
            // and submits nothing.
            parsedUrl = new URL(path);
        }
        catch (java.net.MalformedURLException ex)
        {
            UpstreamLog.error("Upstream.UpstreamImplementation", ex.toString());
            UpstreamLog.error("Upstream.UpstreamImplementation", android.util.Log.getStackTraceString(ex));

            return false;
        }

        final UpstreamImplementation self = this;

        // The queue is updated later on the executor, so true only means the URL parsed and the
        // task was submitted.
        executor.submit(
                new Callable<Object>()
                {
                    @Override
                    public final Object call()
                    {
                        UpstreamQueue headersQueue = self.queue;
                        synchronized (headersQueue)
                        {
                            headersQueue.headers = headers;
                            // Each block takes the queue lock and schedules a forced post. The
                            // second request runs only after the endpoint and the socket factory
                            // are in place.
                            headersQueue.schedulePost(true);
                        }

                        UpstreamQueue urlQueue = self.queue;
                        synchronized (urlQueue)
                        {
                            urlQueue.endpoint = parsedUrl;
                            urlQueue.sslSocketFactory = factory;
                            urlQueue.schedulePost(true);
                        }
                        return null;
                    }
                }
        );

        return true;
    }

    /* -- enqueue an event for delivery to the server */
    public final void enqueue(JSONObject event)
    {
        try
        {
            // need to clone the event so that the caller can safely
            // modify the original object once the call has returned.
            final JSONObject copy = new JSONObject(event.toString());

            final UpstreamImplementation self = this;

            executor.submit(
                    new Callable<Object>()
                    {
                        @Override
                        public final Object call()
                        {
                            // need to enqueue at this point as opposed to the top level
                            // call as it relies on persistent state
                            UpstreamQueue q = self.queue;
                            synchronized (q)
                            {
                                try
                                {
                                    // An event is kept only when the queue allows product
                                    // improvement or the event's consent object sets force_send to
                                    // true. Otherwise the copy is discarded without a log entry.
                                    boolean forceSend = copy.has("consent")
                                            && copy.getJSONObject("consent").optBoolean("force_send", false);

                                    if (q.productImprovement || forceSend)
                                    {
                                        // An event that carries marketing info replaces the
                                        // queue's copy and persists it under
                                        // persistentMarketingInfo. An event without it inherits
                                        // the last value seen.
                                        if (copy.has("marketing"))
                                        {
                                            JSONObject marketing = q.marketingInfo = copy.getJSONObject("marketing");
                                            q.store.put("persistentMarketingInfo", marketing.toString());
                                        }
                                        else
                                        {
                                            JSONObject marketing = q.marketingInfo;
                                            if (marketing != null)
                                                copy.put("marketing", marketing);
                                        }

                                        // The app data last set through AppDataSetter overwrites
                                        // any app_data the caller put in the event.
                                        if (q.appData != null)
                                            copy.put("app_data", q.appData);

                                        // The event is wrapped together with the queue's current
                                        // common data, and the queue is persisted before a
                                        // non-forced post is scheduled.
                                        AntiVirusCheck.UpstreamEvent queued = new AntiVirusCheck.UpstreamEvent(copy, q.commonData);
                                        UpstreamLog.debug("Upstream.UpstreamQueue", new StringBuilder().append("add event: ").append(queued.toString()).toString());
                                        q.events.add(queued);
                                        q.persist(true);

                                        // This thread already holds the lock on q, and Java
                                        // monitors are re-entrant, so this nested lock adds
                                        // nothing but does not block.
                                        synchronized (q)
                                        {
                                            q.schedulePost(false);
                                        }
                                    }
                                }
                                catch (JSONException ex)
                                {
                                    // A JSON error while reading consent or marketing drops only
                                    // this event.
                                    UpstreamLog.error("Upstream.UpstreamQueue", ex.toString());
                                    UpstreamLog.error("Upstream.UpstreamQueue", android.util.Log.getStackTraceString(ex));
                                }
                            }
                            return null;
                        }
                    }
            );
        }
        catch (JSONException ex)
        {
            // Only cloning the caller's event can fail here, and in that case nothing is
            // submitted.
            UpstreamLog.error("Upstream.UpstreamImplementation", ex.toString());
            UpstreamLog.error("Upstream.UpstreamImplementation", android.util.Log.getStackTraceString(ex));
        }
    }

    /* -- Merge values into the attributes and pass any change on to the queue */
    @Override
    public final void accept(JSONObject sender)
            throws JSONException
    {
        // The boolean result gates the update: on false, the queue's common data stays as it was.
        boolean changed = com.telteno.browser.R.DataUri.Companion.mergeInto(sender, attributes, true);

        // Before Initializer runs, changes stay only in attributes and reach the queue with the
        // first change made after the queue exists.
        if (changed && queue != null)
            queue.setCommonData(new JSONObject(attributes.toString()));
    }

    @Override
    public final void accept(String section, JSONObject values)
            throws JSONException
    {
        boolean changed = false;

        // A section is replaced whole, not merged. A section that is new and has null values
        // counts as unchanged and is not stored.
        if (attributes.has(section))
            changed = !com.telteno.browser.R.DataUri.Companion.jsonEquals(values, attributes.get(section));
        else
            changed = values != null;

        if (changed)
        {
            attributes.put(section, values);
            if (queue != null)
                queue.setCommonData(new JSONObject(attributes.toString()));
        }
    }

    /**
     * Builds the receiver and the queue, then subscribes to network changes. The queue always
     * receives the fixed version string 0.0.0-SNAPSHOT.
     */
    final class Initializer implements Callable<Object>
    {
        final UpstreamImplementation upstream;

        public Initializer(UpstreamImplementation upstream)
        {
            this.upstream = upstream;
        }

        @Override
        public final Object call()
        {
            // The receiver registers with the system when it is constructed, so broadcasts can
            // arrive before the listener below is added. A change seen in that gap still updates
            // lastType and is never passed on.
            upstream.receiver = new NetworkReceiver(UpstreamImplementation.this.context);
            upstream.queue = new UpstreamQueue(UpstreamImplementation.this.store, "0.0.0-SNAPSHOT", upstream.receiver);
            UpstreamImplementation.this.receiver.listeners.add(
                    new NetworkReceiver.NetworkListener()
                    {
                        @Override
                        public final void onNetworkChanged(boolean connected, final String type, final String carrier)
                        {
                            try
                            {
                                JSONObject app = new JSONObject();
                                JSONObject network = new JSONObject();

                                // JSONObject.put with a null value removes the key, so a null
                                // carrier or connection is simply left out.
                                network.put("carrier", carrier);
                                network.put("connection", type);

                                app.put("network", network);

                                final JSONObject info = app;
                                UpstreamImplementation.this.executor.submit(
                                        new Callable<Object>()
                                        {
                                            @Override
                                            public final Object call()
                                                throws JSONException
                                            {
                                                // This goes through accept(JSONObject), so the
                                                // queue's common data is updated only when the merge
                                                // reports a change.
                                                upstream.accept(info);
                                                return null;
                                            }
                                        }
                                );
                            }
                            catch (JSONException ex)
                            {
                                UpstreamLog.error("Upstream.UpstreamImplementation", ex.toString());
                                UpstreamLog.error("Upstream.UpstreamImplementation", android.util.Log.getStackTraceString(ex));
                            }
                        }
                    }
            );

            return null;
        }
    }

    /**
     * Merges the app's version data into the attributes every event carries; nothing without data.
     */
    static final class SendVersionDataCallable implements Callable<Object>
    {
        private final UpstreamSink sink;
        private final JSONObject versionData;

        SendVersionDataCallable(UpstreamSink sink, JSONObject versionData)
        {
            this.sink = sink;
            this.versionData = versionData;
        }

        @Override
        public final Object call()
        {
            if (versionData != null)
            {
                try
                {
                    // The sink gets a reparsed copy, so it never holds the caller's object. A
                    // parse failure is only logged.
                    sink.accept(new JSONObject(versionData.toString()));
                }
                catch (JSONException ex)
                {
                    UpstreamLog.error("Upstream.SendVersionDataCallable", ex.toString());
                    UpstreamLog.error("Upstream.SendVersionDataCallable", android.util.Log.getStackTraceString(ex));
                }
            }
            return null;
        }
    }
}
