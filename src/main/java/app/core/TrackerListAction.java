/*
 * Returns the repository's tracker list as the result of execute, given a non-null Unit parameter.
 * Before that, execute builds five arguments from device values, calls decode and interns the
 * string, which does not affect the result. Decode emits a first char from firstChar plus
 * charBase, then adds table entries read from a start position backwards, each offset by delta and
 * XORed with mask. Its tables, bases and countOffset are static and set by initKeys from the
 * static initializer, and the shared counters are stepped on each call.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class TrackerListAction extends UseCase {
  /**
   * Added to decode's count to get the string length.
   */
  private static int countOffset;
  // Control-flow counters that only steer the guard branches below.
  private static int flowCounter = 1;
  /**
   * Read only when byteTable is null; byteTable takes precedence wherever both are checked.
   */
  private static short[] shortTable;
  private static byte[] byteTable;
  private static int charBase;
  private static int tableBase;
  private static int flowIndex;
  private final PrivacyRepository privacy;

  static {
    initKeys();
    int step = flowCounter + 59;
    flowIndex = step % 128;
    if (step % 2 != 0) {
      int fault = 45 / 0;
    }
  }

  public TrackerListAction(PrivacyRepository privacy) {
    Preconditions2.checkNotNull(privacy, "privacy");
    this.privacy = privacy;
  }

  @Override
  public final Object execute(Object params) {
    int step = flowIndex + 81;
    flowCounter = step % 128;
    Unit data = (Unit) params;
    Preconditions2.checkNotNull(data, "parameters");
    short size = (short) View.getDefaultSize(0, 0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    long threadTime = SystemClock.currentThreadTimeMillis();
    // Color.argb(0, 0, 0, 0) is 0, so count is 10 and the length becomes 23; a thread time of zero
    // or more gives a mask of 0.
    String _string = decode(size,
        -682551106 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
        (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
        Color.argb(0, 0, 0, 0) + 10, -774573953 - (ViewConfiguration
        .getJumpTapTimeout() >> 16));
    _string.intern();
    // The list returned as the result; the decoded string plays no part in it.
    List<String> trackers = this.privacy.getTrackers();
    int nextStep = flowCounter + 99;
    flowIndex = nextStep % 128;
    return trackers;
  }

  // Decodes an obfuscated string from the lookup tables, walking them backwards.
  private static String decode(short delta, int firstChar, byte mask, int count, int tableStart) {
    // initKeys sets byteTable to an empty array, so with these keys every call ends here and the
    // tables are never indexed.
    if (byteTable != null && byteTable.length == 0) return ""; // the text is blank in this build
    StringBuilder builder = new StringBuilder();
    int length = count + countOffset;
    // A summed length of exactly -1 means the real length is stored in the table at tableBase plus
    // tableStart.
    boolean fromTable = length == -1;
    if (fromTable) {
      int step = flowIndex + 25;
      flowCounter = step % 128;
      if (byteTable != null) {
        length = (byte) (byteTable[tableBase + tableStart] + countOffset);
      } else {
        length = (short) (shortTable[tableBase + tableStart] + countOffset);
        int nextStep = flowIndex + 97;
        flowCounter = nextStep % 128;
      }
    }
    if (length > 0) {
      // Reading starts at the far end and moves toward tableStart: with tableStart 0, tableBase 0
      // and length 3, positions 1 then 0 supply the second and third chars.
      int start = tableStart + length - 2 + tableBase;
      int extra;
      if (fromTable) {
        int step = flowCounter + 75;
        flowIndex = step % 128;
        // An even counter step shifts the start one entry further when the length came from the
        // table.
        extra = step % 2 == 0 ? 1 : 0;
      } else {
        extra = 0;
      }
      int position = start + extra;
      // The first char comes from the arguments alone; only the later length - 1 chars read the
      // table.
      char c = (char) (firstChar + charBase);
      builder.append(c);
      for (int index = 1; index < length; index++) {
        int next;
        short value;
        if (byteTable != null) {
          next = position - 1;
          value = (byte) (byteTable[position] + delta);
        } else {
          next = position - 1;
          value = (short) (shortTable[position] + delta);
        }
        // Chars are running sums: each is the previous char plus the entry-plus-delta XOR mask,
        // kept to 16 bits by the char type.
        c += value ^ mask;
        position = next;
        builder.append(c);
      }
    }
    return builder.toString();
  }

  /**
   * Sets every table and base decode reads; shortTable stays null, so byteTable is the table in
   * use.
   */
  static void initKeys() {
    countOffset = 13;
    charBase = 682551178;
    tableBase = 774573953;
    byteTable = new byte[]{};
  }

}
