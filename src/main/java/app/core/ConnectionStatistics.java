/*
 * Holds counters of connection outcomes as public long fields and serializes them with toJson into
 * a flat JSON object plus a nested malformed_reply_details object built from the R.iF fields. It
 * also carries static helpers for null-tolerant equality, array-based hashing and a ToStringHelper
 * that collects name=value pairs and renders them in insertion order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectionStatistics {

    public long scanReturnedError;

    public long unexpectedClose;

    public long expired;

    public long noContent;

    public long serverNotTrusted;

    public long readTimeout;

    /**
     * Created with each instance, so toJson can read its fields without a null check unless this
     * public field is reassigned to null.
     */
    public R.iF malformedReplyDetails = new R.iF();

    public long cantConnect;

    public long malformedReply;

    public long cancelled;

    /**
     * Accumulating builder: add appends one entry per call, duplicates included, and toString
     * joins the entries after the wrapped object's simple class name.
     */
    public static final class ToStringHelper {

        private final Object instance;

        private final List<String> valueStrings;

        public final ToStringHelper add(String propertyName, Object value) {
            List<String> varStrings;
            String objString = String.valueOf(value);
            varStrings = valueStrings;
            // The capacity is exact: one character for '=' plus the lengths of both strings.
            StringBuilder sb = new StringBuilder(1 + propertyName.length() + objString.length());
            sb.append(propertyName); sb.append('='); sb.append(objString);
            varStrings.add(sb.toString());
            return this;
        }

        @Override
        public final String toString() {
            java.lang.StringBuilder sb = new StringBuilder(100);
            sb.append(instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.valueStrings.size();
            for (int i = 0;i < size;i += 1) {
                sb.append(this.valueStrings.get(i));
                // The separator is skipped after the last entry. Example: adding a=1 and then
                // b=null to a ConnectionStatistics yields ConnectionStatistics{a=1, b=null}, and
                // with no entries the result is ConnectionStatistics{}.
                if (i < size - 1 != false) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }

        public ToStringHelper(Object o) {
            if (o == null) { throw new NullPointerException("null reference"); }
            this.instance = o;
            this.valueStrings = new ArrayList<>();
        }
    }

    /**
     * Two nulls or the same reference count as equal. A null first argument against a non-null
     * second is unequal, and otherwise the first argument's equals decides.
     */
    public static boolean equal(Object o, Object o2) {
        if (o != o2) {
            if (o == null) {
                return false;
            } else if (!o.equals(o2)) {
                return false;
            }
        }
        return true;
    }

    public static int hash(Object... objects) {
        // The varargs array is hashed element by element, so hash(a, b) matches
        // Arrays.hashCode(new Object[] {a, b}) and the order of arguments matters.
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(object);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cancelled", cancelled);
        jsonObject.put("cant_connect", cantConnect);
        jsonObject.put("server_not_trusted", serverNotTrusted);
        jsonObject.put("no_content", noContent);
        jsonObject.put("expired", expired);
        jsonObject.put("unexpected_close", unexpectedClose);
        jsonObject.put("malformed_reply", malformedReply);
        jsonObject.put("read_timeout", readTimeout);
        jsonObject.put("scan_returned_error", scanReturnedError);
        JSONObject detailsJsonObject = new JSONObject();
        R.iF malformedReplyDetails = this.malformedReplyDetails;
        detailsJsonObject.put("preview_empty", malformedReplyDetails.MediaDescriptionCompat);
        detailsJsonObject.put("preview_no_action_no_result", malformedReplyDetails.MediaBrowserCompat$ItemReceiver);
        detailsJsonObject.put("preview_not_json", malformedReplyDetails.MediaBrowserCompat$MediaItem);
        detailsJsonObject.put("final_empty", malformedReplyDetails.RemoteActionCompatParcelizer);
        detailsJsonObject.put("final_no_result", malformedReplyDetails.MediaBrowserCompat$CustomActionResultReceiver);
        detailsJsonObject.put("final_has_action_no_result", malformedReplyDetails.write);
        detailsJsonObject.put("final_has_action_has_result", malformedReplyDetails.read);
        detailsJsonObject.put("final_not_json", malformedReplyDetails.MediaMetadataCompat);
        jsonObject.put("malformed_reply_details", detailsJsonObject);
        return jsonObject;
    }
}
