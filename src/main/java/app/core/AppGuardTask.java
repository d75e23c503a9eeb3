/*
 * Runs an activity check and then a full scan as one background task, in that order, through
 * LiveTaskRunner, which wraps any thrown exception in an ErrorResult. decodeText rebuilds text
 * from a char array using its first char and TEXT_KEY. MarketingData packs an origin and a
 * referrer URL into a JSON object and logs any JSONException.
 */
package app.core;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppGuardTask extends LiveTaskRunner<Unit, Unit> {
  /**
   * Only the low 16 bits of this key affect output, because each XOR result is cast to char.
   */
  private static final long TEXT_KEY = 1109363696658539694L;

  private final ActivityMonitor activityMonitor;
  private final ScanStore scanStore;

  @Override public final Unit execute(Unit parameters) {
    Intrinsics.checkNotNull(parameters, "parameters");
    decodeText(new char[]{}).intern();
    activityMonitor.checkActivities();
    scanStore.scanAll();
    return Unit.INSTANCE;
  }

  /**
   * The scanner arrives as antiVirus and is stored as scanStore; both arguments must be non-null.
   */
  public AppGuardTask(ActivityMonitor activityMonitor, ScanStore antiVirus) {
    super();
    Intrinsics.checkNotNull(activityMonitor, "activityMonitor");
    Intrinsics.checkNotNull(antiVirus, "antiVirus");

    this.activityMonitor = activityMonitor;
    this.scanStore = antiVirus;
  }

  // Rebuilds an encoded string: the first character seeds the XOR of the rest.
  private static String decodeText(char[] data) {
    if (data.length == 0) return "";
    char seed = data[0];
    char[] chars = new char[data.length - 1];
    for (int i = 1; i < data.length; i++) {
      // Multiplication binds tighter than XOR, so with seed 2 the char at index 3 is data[3] ^ 6 ^
      // TEXT_KEY, truncated to 16 bits.
      chars[i - 1] = (char) (data[i] ^ i * seed ^ TEXT_KEY);
    }
    return new String(chars);
  }

  public static final class MarketingData {
    public JSONObject json;

    private MarketingData() {}

    public MarketingData(String origin, String url) {
      String source = "";
      String medium;
      String campaign = null;
      if (url == null) {
        url = "";
      }
      if (url == null) {
        campaign = "";
        medium = "";
      } else {
        source = null;
        medium = null;
      }
      // By this point url is non-null, so the else branch above has left source, medium and
      // campaign all null; only origin and referrer_url get written, and a null url is stored as
      // an empty string.
      json = new JSONObject();
      try {
        json.put("origin", origin);
        if (source != null) {
          json.put("source", source);
        }
        if (campaign != null) {
          json.put("campaign", campaign);
        }
        if (medium != null) {
          json.put("medium", medium);
        }
        if (url != null) {
          json.put("referrer_url", url);
        }
      } catch (JSONException exception) {
        UpstreamLog.log("Upstream.MarketingData", exception.toString());
        UpstreamLog.log("Upstream.MarketingData", Log.getStackTraceString(exception));
      }
    }
  }
}
