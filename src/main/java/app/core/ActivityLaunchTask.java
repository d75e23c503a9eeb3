/*
 * Opens a Huawei power manager screen as a background task: execute checks its Unit argument,
 * calls decodeText, then hands off to the FinderSetupView given at construction. Callers run it
 * through LiveTaskRunner, which turns any exception from execute into an ErrorResult. decodeText
 * copies a slice of the static textTable, then applies bit restoring, rotation, reversal and
 * shifting in a fixed order. VersionData packs a version string and a copy of a JSON object into
 * one JSON object.
 */
package app.core;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLaunchTask extends LiveTaskRunner<Unit, Unit> {
  /**
   * Shared character source that decodeText slices by the start and length read from its layout
   * argument.
   */
  private static char[] textTable = new char[]{};

  private final FinderSetupView activityLauncher;

  /**
   * Runs on whichever thread LiveTaskRunner chose, the background executor for post or the
   * caller's thread for runSync.
   */
  @Override public final Unit execute(Unit parameters) {
    Intrinsics.checkNotNull(parameters, "parameters");
    decodeText(true, new int[]{}, new byte[]{}).intern();
    activityLauncher.openHuaweiPowerManager();
    return Unit.INSTANCE;
  }

  public ActivityLaunchTask(FinderSetupView activityLauncher) {
    super();
    Intrinsics.checkNotNull(activityLauncher, "activityLauncher");

    this.activityLauncher = activityLauncher;
  }

  // Rebuilds an encoded string from a slice of the text table: bit-restores, rotates, optionally reverses and shifts it.
  private static String decodeText(boolean reverse, int[] layout, byte[] flags) {
    // Layout holds start, length, shift and rotation in that order; an empty array returns before
    // textTable is read.
    if (layout.length == 0) return "";
    int start = layout[0];
    int length = layout[1];
    int shift = layout[2];
    int rotation = layout[3];
    char[] chars = new char[length];
    System.arraycopy(textTable, start, chars, 0, length);
    if (flags != null) {
      char[] decoded = new char[length];
      char previous = '\0';
      for (int i = 0; i < length; i++) {
        if (flags[i] == 1) {
          // Each output char is twice the stored char plus its flag bit minus the previous output
          // char; for example stored 5, flag 1 and previous 3 give 10 + 1 - 3 = 8, which becomes
          // the previous value for the next char.
          decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
        } else {
          decoded[i] = (char) ((chars[i] << 1) - previous);
        }
        previous = decoded[i];
      }
      chars = decoded;
    }
    if (rotation > 0) {
      char[] copy = new char[length];
      System.arraycopy(chars, 0, copy, 0, length);
      // Rotates left: with "abcde" and rotation 2 the first two chars move to the end, giving
      // "cdeab"; rotation must not exceed length.
      System.arraycopy(copy, 0, chars, length - rotation, rotation);
      System.arraycopy(copy, rotation, chars, 0, length - rotation);
    }
    if (reverse) {
      char[] reversed = new char[length];
      for (int i = 0; i < length; i++) {
        reversed[i] = chars[length - i - 1];
      }
      chars = reversed;
    }
    // The shift is taken off last, after rotating and reversing.
    if (shift > 0) {
      for (int i = 0; i < length; i++) {
        chars[i] -= layout[2];
      }
    }
    return new String(chars);
  }

  public static final class VersionData {
    public JSONObject json;

    private VersionData() {}

    public VersionData(String version, JSONObject data) {
      json = new JSONObject();
      try {
        json.put("version", version);
        // Building a new JSONObject from data's string form stores an independent copy, so later
        // edits to the caller's object do not reach json; a null data throws outside the catch.
        json.put("data", new JSONObject(data.toString()));
      } catch (JSONException exception) {
        UpstreamLog.log("Upstream.AppData", exception.toString());
        UpstreamLog.log("Upstream.AppData", Log.getStackTraceString(exception));
      }
    }
  }
}
