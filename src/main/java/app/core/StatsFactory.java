package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsFactory {

    public static final class SizeCounters {
        public static final StatsFactory INSTANCE = new StatsFactory();
        public long counter0, counter28, counter52, counter76, counter124, counter172;

        /**
         * Each key is the field's numeric suffix as a string; for example, counter28 is written
         * under "28".
         */
        public JSONObject toJson() throws JSONException {
            JSONObject ret = new JSONObject();
            ret.put("0", this.counter0);
            ret.put("28", this.counter28);
            ret.put("52", this.counter52);
            ret.put("76", this.counter76);
            ret.put("124", this.counter124);
            ret.put("172", this.counter172);
            return ret;
        }
    }
}
