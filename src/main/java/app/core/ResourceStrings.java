/*
 * Records a Boolean request by wrapping the given value in a success result. A static offset is
 * set when the class loads, before process can reach the character transform. The transform is a
 * private helper that shifts characters, rotates them and can reverse them. A nested helper looks
 * up string resources by name within one resolved package.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.MotionEvent;

/**
 * A request to cause a boolean state to be recorded.
 */
public final class ResourceStrings extends RequestProcessor<Boolean, Boolean> {
  private static int offset;

  /**
   * Each of the first msgId chars gets msgLength added and offset subtracted, then the array is
   * rotated left by gPh and reversed when mValid; for example, with msgId 3 and gPh 1, ABC becomes
   * BCA.
   */
  private static String decodeString(int msgId, boolean mValid, int gPh, int msgLength, char[] context) {
    if (context.length == 0) return "";
    char[] replace = new char[msgId];
    for (int j = 0; j < msgId; j++) {
      replace[j] = (char) (context[j] + msgLength);
      replace[j] -= offset;
    }

    if (gPh > 0) {
      char[] s = new char[msgId];

      System.arraycopy(replace, 0, s, 0, msgId);
      System.arraycopy(s, 0, replace, msgId - gPh, gPh);
      System.arraycopy(s, gPh, replace, 0, msgId - gPh);
    }
    if (mValid) {
      char[] spaceless = new char[msgId];

      for (int i = 0; i < msgId; i++) {
        spaceless[i] = replace[msgId - i - 1];
      }
      replace = spaceless;
    }

    return new String(replace);
  }


  /**
   * Called from the static block, so offset holds 36 before any decode runs.
   */
  static void initOffset() {
    offset = 36;
  }

  @Override public final void process(Boolean valid) {
    decodeString(TextUtils.lastIndexOf("", '0', 0) + 53, false,
        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14,
        MotionEvent.axisFromString("") + 138, new char[]{}).intern();
    // Stores the incoming Boolean unchanged as a SuccessResult in the inherited result holder.
    result.setValue(new Result.SuccessResult<>(valid));
  }

  static {
    initOffset();
  }

  public final static class StringLookup {
    private Resources resources;
    private String packageName;

    private StringLookup() {
    }

    public StringLookup(Context context) {
      if (context == null) {
        throw new NullPointerException("null reference");
      }
      this.resources = context.getResources();
      // The package name comes from a fixed resource id, so lookups search only that package.
      this.packageName = this.resources.getResourcePackageName(2131886668);
    }

    public final String lookup(String attribute) {
      int id = this.resources.getIdentifier(attribute, "string", this.packageName);
      // getIdentifier yields 0 when no string by that name exists, and lookup then returns null.
      if (id == 0) {
        return null;
      }
      return resources.getString(id);
    }
  }

}
