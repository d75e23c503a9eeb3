package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerStatsFactory {

    public static final class RequestStats {
        public static final ServerStatsFactory INSTANCE = new ServerStatsFactory();
        public long socketExceptions, code200, code400, code401, code403, code429, code5xx, codeOther, errors, queries, timeouts;
        public long keyManagementExceptions, noSuchAlgorithmExceptions, certificateExceptions, nullpointerExceptions, otherExceptions, indexOutOfBoundsExceptions, socketTimeoutExceptions, endOfFileExceptions;

        /**
         * Top-level counters come first, then two nested objects: "return_codes" keyed by status
         * and "query_exceptions" keyed by snake_case names. For example, socketTimeoutExceptions
         * becomes "socket_timeout_exceptions". Renaming a key changes the output.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject obj = new JSONObject();
            obj.put("queries", this.queries);
            obj.put("timeouts", this.timeouts);
            obj.put("errors", this.errors);
            JSONObject retcodes = new JSONObject();
            retcodes.put("200", this.code200);
            retcodes.put("400", this.code400);
            retcodes.put("401", this.code401);
            retcodes.put("403", this.code403);
            retcodes.put("429", this.code429);
            retcodes.put("5xx", this.code5xx);
            retcodes.put("other", this.codeOther);
            obj.put("return_codes", retcodes);
            JSONObject exceptions = new JSONObject();
            exceptions.put("socket_timeout_exceptions", this.socketTimeoutExceptions);
            exceptions.put("socket_exceptions", this.socketExceptions);
            exceptions.put("end_of_file_exceptions", this.endOfFileExceptions);
            exceptions.put("key_management_exceptions", this.keyManagementExceptions);
            exceptions.put("no_such_algorithm_exceptions", this.noSuchAlgorithmExceptions);
            exceptions.put("certificate_exceptions", this.certificateExceptions);
            exceptions.put("nullpointer_exceptions", this.nullpointerExceptions);
            exceptions.put("other_exceptions", this.otherExceptions);
            exceptions.put("index_out_of_bounds_exceptions", this.indexOutOfBoundsExceptions);
            obj.put("query_exceptions", exceptions);
            return obj;
        }
    }

  public ValueSupplier get() {
      return new SystemClock2();
  }
}
