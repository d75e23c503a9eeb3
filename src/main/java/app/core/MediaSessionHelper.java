/*
 * Reads the queue id and description of an item that must be a MediaSession.QueueItem; any other
 * type makes the cast throw ClassCastException.
 */
package app.core;

import android.media.session.MediaSession;

public class MediaSessionHelper {
    public static class QueueItemHelper {
        public static long queueId(Object item) {
            return ((MediaSession.QueueItem) item).getQueueId();
        }
        public static Object description(Object item) {
            return ((MediaSession.QueueItem) item).getDescription();
        }
    }
}
