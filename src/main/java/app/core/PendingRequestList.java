package app.core;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.LinkedList;

/**
 * The upstream queue's closed batches waiting to be posted, persisted by UpstreamQueue as a
 * Base64 Java-serialized list.
 */
final class PendingRequestList {
    final LinkedList<PendingEventsAction.PendingRequest> requests = new LinkedList<PendingEventsAction.PendingRequest>();
    boolean dirty;
    int eventCount;

    /**
     * Closes the batch (no more events go into it) and appends it.
     */
    final void addRequest(final PendingEventsAction.PendingRequest request) {
        synchronized (request) {
            request.finished = true;
        }
        this.requests.add(request);
        this.dirty = true;
        this.updateEventCount();
        UpstreamLog.debug("Upstream.PendingRequestList", "Added pending request to the queue (now has " + this.eventCount + " events)");
    }

    final void updateEventCount() {
        int count = 0;
        for (PendingEventsAction.PendingRequest request : this.requests) {
            count += request.events.size();
        }
        this.eventCount = count;
    }

    final String serialize() {
        ObjectOutputStream stream = null;
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream = new ObjectOutputStream(out);
            stream.writeObject(this.requests);
            stream.flush();
            this.dirty = false;
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            UpstreamLog.error("Upstream.PendingRequestList", e.toString());
            UpstreamLog.error("Upstream.PendingRequestList", Log.getStackTraceString(e));
            return "";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    UpstreamLog.error("Upstream.PendingRequestList", e.toString());
                }
            }
        }
    }
}
