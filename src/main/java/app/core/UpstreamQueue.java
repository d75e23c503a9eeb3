/*
 * Buffers events, groups them into batches and posts the batches upstream with timed retries.
 * Loose events live in events, and valid ones are moved into currentRequest until it refuses one;
 * full batches then queue in pendingRequests, and both are written to the KeyValueStore so they
 * survive restarts. schedulePost starts a PostBatchCallable on a single-thread executor, which
 * calls back into nextRequest, removeRequest and onResult; onResult sets the backoff and
 * reschedules. Network changes and a flush timer also trigger posting, and the mutable queue state
 * is guarded by the instance monitor.
 */
package app.core;

import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import com.telteno.browser.R.DataUri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Ref;

final class UpstreamQueue implements PostBatchCallable.Callback, NetworkReceiver.NetworkListener {
    // (LOCKED BY `this`)
    final LinkedList<AntiVirusCheck.UpstreamEvent> events;
    /**
     * Holds the "pendingEvents" JSON array, the Base64 "pendingRequests" blob and
     * "persistentMarketingInfo".
     */
    final KeyValueStore store;
    /**
     * While this is null, schedulePost does nothing; onAuthFailed resets it to null.
     */
    URL endpoint;
    JSONObject commonData;
    JSONObject consentJson;
    JSONObject marketingInfo;
    SSLSocketFactory sslSocketFactory;
    HashMap<String, String> headers;
    boolean productImprovement;
    // app data every event carries (AppDataSetter)
    JSONObject appData;
    // Threshold to instantly trigger posting of the batch if defined.
    // Otherwise, events are pushed every 5 mins (if possible)
    private int batchThreshold;
    /**
     * Delay of the flush timer in seconds; a value of 0 or less disables the timer.
     */
    private long flushIntervalSeconds;
    private final String authToken;
    private final NetworkReceiver networkReceiver;
    /**
     * The batch being filled; it is queued into pendingRequests when it refuses an event or when
     * nextRequest finds no queued batch.
     */
    private PendingEventsAction.PendingRequest currentRequest = new PendingEventsAction.PendingRequest(null);
    /**
     * Delay before the next scheduled post; it is 0 after a success and is grown by onResult after
     * failures.
     */
    private long backoffSeconds;
    private int failureCount;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Timer that forces a post after flushIntervalSeconds when the batch threshold has not been
     * reached.
     */
    private ScheduledFuture<?> scheduledFlush;
    /**
     * Non-null from the moment a post is scheduled until onResult runs, which stops schedulePost
     * from starting a second post in parallel.
     */
    private ScheduledFuture<Object> scheduledPost;
    private final PendingRequestList pendingRequests = new PendingRequestList();
    /**
     * Posts regardless of batchThreshold once the flush interval elapses.
     */
    private Runnable flushTask = new Runnable() {
        @Override
        public final void run() {
            schedulePost(true);
        }
    };
    private static final TimeUnit DELAY_UNIT = TimeUnit.SECONDS;

    public UpstreamQueue(final KeyValueStore store, final String authToken, final NetworkReceiver networkReceiver) {
        this.events = new LinkedList<AntiVirusCheck.UpstreamEvent>();
        this.marketingInfo = null;
        this.consentJson = null;
        this.endpoint = null;
        this.headers = null;
        this.sslSocketFactory = null;
        this.commonData = new JSONObject();
        this.backoffSeconds = 0L;
        this.failureCount = 0;
        this.batchThreshold = 1;
        this.flushIntervalSeconds = 300L;
        this.productImprovement = true;
        this.scheduledPost = null;
        this.scheduledFlush = null;
        this.store = store;
        this.authToken = authToken;
        this.networkReceiver = networkReceiver;
        // Registers for connectivity callbacks so that onNetworkChanged can bring forward a
        // delayed post.
        networkReceiver.listeners.add(this);
        synchronized (this) {
            // If the stored array is malformed, the events parsed before the bad entry are kept
            // and the rest are dropped.
            this.parseEvents(this.store.getString("pendingEvents", "[]"), this.events);

            // Initialize marketing info
            try {
                final String defValue = "";
                final String marketingString = this.store.getString("persistentMarketingInfo", defValue);
                if (!marketingString.isEmpty()) {
                    this.marketingInfo = new JSONObject(marketingString);
                }
            } catch (JSONException i) {
                UpstreamLog.error("Upstream.UpstreamQueue", i.toString());
            }

            // Restore pending requests
            final String pendingString = this.store.getString("pendingRequests", "");
            if (!pendingString.isEmpty()) {
                ObjectInputStream stream = null;
                try {
                    // The stored value is a Base64-encoded, Java-serialized LinkedList of
                    // PendingRequest; any decode or class failure is only logged, leaving the
                    // queue with whatever it had.
                    stream = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(pendingString, Base64.DEFAULT)));
                    final LinkedList<PendingEventsAction.PendingRequest> restored =
                            (LinkedList<PendingEventsAction.PendingRequest>) stream.readObject();
                    this.pendingRequests.requests.addAll(restored);
                    this.pendingRequests.updateEventCount();
                } catch (Exception e) {
                    UpstreamLog.error("Upstream.PendingRequestList", e.toString());
                    UpstreamLog.error("Upstream.PendingRequestList", Log.getStackTraceString(e));
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            UpstreamLog.error("Upstream.PendingRequestList", e.toString());
                            UpstreamLog.error("Upstream.PendingRequestList", Log.getStackTraceString(e));
                        }
                    }
                }
                // The list is marked clean because storage already matches what was restored, so
                // persist does not rewrite it until it changes.
                this.pendingRequests.dirty = false;
            }
            // Restored events that are valid are moved into batches right away.
            this.collectRequests();
        }
    }

    public final void setCommonData(final JSONObject commonData) {

        synchronized (this) {
            this.commonData = commonData;

            // Check product improvement consent
            if (commonData.has("consent")) {
                try {
                    final JSONObject consentObject = commonData.getJSONObject("consent");
                    // A missing product_improvement flag counts as consent.
                    this.productImprovement = consentObject.optBoolean("product_improvement", true);

                } catch (JSONException i) {
                    UpstreamLog.error("Upstream.UpstreamQueue", i.toString());
                    UpstreamLog.error("Upstream.UpstreamQueue", Log.getStackTraceString(i));
                }
            }

            // Remove or merge pending events
            Iterator<AntiVirusCheck.UpstreamEvent> iterator = this.events.iterator();
            while (iterator.hasNext()) {
                final AntiVirusCheck.UpstreamEvent event = iterator.next();
                // An event's own product-improvement flag overrides the global consent: an event
                // flagged true is kept even when consent is false, while an event with no flag is
                // dropped in that case. Only the loose events list is filtered; events already
                // batched are untouched.
                final boolean isUpstreamEvent = event.getProductImprovement() != null;
                if ((isUpstreamEvent && !event.getProductImprovement())
                 || (!isUpstreamEvent && !this.productImprovement)) {
                    iterator.remove();
                } else {
                    try {
                        // Events that are kept get the new common data merged into their JSON.
                        DataUri.Companion.mergeInto(commonData, event.json, false);
                    } catch (JSONException i) {
                        UpstreamLog.error("Upstream.UpstreamEvent", i.toString());
                        UpstreamLog.error("Upstream.UpstreamEvent", Log.getStackTraceString(i));
                    }
                }
            }
            // Batches the surviving valid events and saves the queue.
            this.persist(true);

            // Restart batch timer
            synchronized (this) {
                this.schedulePost(false);
            }
        }
    }

    /**
     * Replaces the list's contents with the events parsed from a JSON array string.
     */
    private void parseEvents(final String s, final LinkedList<AntiVirusCheck.UpstreamEvent> linkedList) {
        synchronized (this) {
            linkedList.clear();
            try {
                final JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    linkedList.add(new AntiVirusCheck.UpstreamEvent(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException i2) {
                UpstreamLog.error("Upstream.UpstreamQueue", i2.toString());
            }
        }
    }

    /**
     * Serializes both lists into one JSON array, the first list before the second; a null list
     * adds nothing.
     */
    private String buildEventsJson(final LinkedList<AntiVirusCheck.UpstreamEvent> linkedList, final LinkedList<AntiVirusCheck.UpstreamEvent> linkedList2) {
        synchronized (this) {
            final JSONArray jsonArray = new JSONArray();
            if (linkedList != null) {
                final Iterator<AntiVirusCheck.UpstreamEvent> iterator = linkedList.iterator();
                while (iterator.hasNext()) {
                    jsonArray.put(iterator.next().json);
                }
            }
            if (linkedList2 != null) {
                final Iterator<AntiVirusCheck.UpstreamEvent> iterator2 = linkedList2.iterator();
                while (iterator2.hasNext()) {
                    jsonArray.put(iterator2.next().json);
                }
            }
            return jsonArray.toString();
        }
    }

    /**
     * Moves each valid event out of events into currentRequest. When the batch rejects an event,
     * the full batch is queued and a new one is started with that event. Invalid events stay in
     * events.
     */
    private void collectRequests() {
        synchronized (this) {
            final Iterator<AntiVirusCheck.UpstreamEvent> iterator = this.events.iterator();
            while (iterator.hasNext()) {
                final AntiVirusCheck.UpstreamEvent event = iterator.next();
                if (event.isValid()) {
                    if (this.currentRequest.add(event) ^ true) {
                        this.pendingRequests.addRequest(this.currentRequest);
                        this.currentRequest = new PendingEventsAction.PendingRequest(event);
                    }
                    iterator.remove();
                }
            }
        }
    }

    final void persist(final boolean b) {
        synchronized (this) {
            if (b) {
                this.collectRequests();
            }
            // The unqueued current batch is stored together with the loose events under
            // "pendingEvents", so after a restart those events are re-batched by collectRequests.
            this.store.putString("pendingEvents", this.buildEventsJson(this.events, this.currentRequest.events));
            // The serialized request list is only rewritten after it has changed.
            if (this.pendingRequests.dirty) {
                this.store.putString("pendingRequests", this.pendingRequests.serialize());
            }
        }
    }

    public final void schedulePost(final boolean b) {
        synchronized (this) {
            // Counts batched events only; loose events still in events are not included.
            final int n = this.pendingRequests.eventCount + this.currentRequest.events.size();
            // With the default threshold of 1, a single batched event gives n = 1 >= 1, so a post
            // is scheduled at once, delayed only by the current backoff.
            if (this.endpoint != null && this.scheduledPost == null && n != 0) {
                if (b || n >= this.batchThreshold) {
                    if (this.scheduledFlush != null) {
                        // A real post supersedes the pending flush timer.
                        this.scheduledFlush.cancel(false);
                        this.scheduledFlush = null;
                    }
                    final PostBatchCallable command = new PostBatchCallable(this, this.endpoint, this.authToken, this.sslSocketFactory, this.headers);
                    UpstreamLog.debug("Upstream.UpstreamQueue", String.format(Locale.US, "schedule posting batch, delay: %d", this.backoffSeconds));
                    this.scheduledPost = this.executor.schedule(command, this.backoffSeconds, UpstreamQueue.DELAY_UNIT);
                } else if (this.scheduledFlush == null && this.flushIntervalSeconds > 0L) {
                    this.scheduledFlush = this.executor.schedule(this.flushTask, this.flushIntervalSeconds, TimeUnit.SECONDS);
                }
            }
        }
    }

    @Override
    public final PendingEventsAction.PendingRequest nextRequest() {
        synchronized (this) {
            if (this.pendingRequests.requests.size() == 0) {
                if (this.currentRequest.events.size() == 0) {
                    return null;
                }
                this.pendingRequests.addRequest(this.currentRequest);
                this.currentRequest = new PendingEventsAction.PendingRequest(null);
            }
            return this.pendingRequests.requests.getFirst();
        }
    }

    @Override
    public final boolean isReady() {
        // Not synchronized; it reads the live connectivity state.
        final NetworkInfo activeNetworkInfo = this.networkReceiver.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final void onNetworkChanged(final boolean b, final String s, final String s2) {
        synchronized (this) {
            // When b is true and a post is still waiting more than 10 seconds (a backoff), that
            // post is cancelled and treated as a success, which zeroes the backoff and schedules
            // an immediate post.
            if (b && this.scheduledPost != null && this.scheduledPost.isDone() ^ true && this.scheduledPost.getDelay(UpstreamQueue.DELAY_UNIT) > 10L) {
                UpstreamLog.debug("Upstream.UpstreamQueue", "connectivity change, rescheduling next post");
                this.scheduledPost.cancel(false);
                this.onResult(PostBatchCallable.Callback.ResultCode.SUCCESS);
            }
            // If a post was just scheduled above, this call finds scheduledPost set and does
            // nothing.
            if (b) {
                this.schedulePost(true);
            }
        }
    }

    @Override
    public final void removeRequest(final PendingEventsAction.PendingRequest pendingRequest) {
        synchronized (this) {
            UpstreamLog.debug("Upstream.UpstreamQueue", String.format(Locale.US, "Removing request with %d events from the queue", pendingRequest.events.size()));
            // The list is marked dirty so that persist writes the shortened list to storage.
            this.pendingRequests.dirty = true;
            this.pendingRequests.requests.remove(pendingRequest);
            this.pendingRequests.updateEventCount();
            UpstreamLog.debug("Upstream.PendingRequestList", String.format(Locale.US, "Removed pending request from the queue (now has %d events)", this.pendingRequests.eventCount));

            // Persist upstream queue into storage
            this.persist(false);
            // A removed batch counts as delivered, so the failure streak restarts; backoffSeconds
            // is reset only by onResult.
            this.failureCount = 0;
        }
    }

    @Override
    public final void onResult(final ResultCode resultCode) {
        synchronized (this) {
            // Clearing this lets the next schedulePost start a post.
            this.scheduledPost = null;
            // With NO_EVENTS nothing is rescheduled; posting resumes on the next schedulePost
            // call, e.g. from setCommonData or a network change.
            if (resultCode == ResultCode.NO_EVENTS) {
                // Nothing to post
            } else {
                if (resultCode == ResultCode.SUCCESS) {
                    this.failureCount = 0;
                    this.backoffSeconds = 0L;
                } else {
                    // Quadratic backoff capped at one hour: failures 1, 2 and 3 give 10, 40 and 90
                    // seconds, and the 19th gives 10 × 361 = 3610, which is clamped to 3600.
                    this.backoffSeconds = Math.min((long)(10.0 * Math.pow(++this.failureCount, 2.0)), 3600L);
                }
                // The post is forced so that the retry does not wait for the batch threshold.
                this.schedulePost(true);
            }
        }
    }

    @Override
    public final void onAuthFailed() {
        // With no endpoint, schedulePost stops scheduling posts until an endpoint is set again.
        this.endpoint = null;
        this.headers = null;
    }
}
