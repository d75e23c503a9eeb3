/*
 * Returns the repository's default privacy site as the result of execute, for a non-null Unit
 * parameter. Before that, execute builds a seed and an offset from device values, calls decode and
 * interns the string, which plays no part in the result. Decode XORs each data char with a
 * rotating key slot and this class's static keys, stepping the shared counters as it runs.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class PrivacyAction extends UseCase {
  private static int cipherIntKey;
  private static long cipherLongKey;
  // Control-flow counters that only steer the guard branches below.
  private static int flowCounter = 1;
  private static char cipherCharKey;
  private static int flowIndex;
  /**
   * Source of the default site, set once in the constructor.
   */
  private final PrivacyRepository privacy;

  static {
    initKeys();
    int step = flowCounter + 79;
    flowIndex = step % 128;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  public PrivacyAction(PrivacyRepository privacy) {
    Preconditions2.checkNotNull(privacy, "privacy");
    this.privacy = privacy;
  }

  @Override
  public final Object execute(Object params) {
    int step = flowCounter + 59;
    flowIndex = step % 128;
    Unit data = (Unit) params;
    Preconditions2.checkNotNull(data, "parameters");
    // TextUtils.indexOf finds no char in an empty string and returns -1, so offset is 398071420;
    // data is empty, so decode returns at its first check.
    String _string = decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
        new char[]{}, 398071419 - TextUtils.indexOf("", '0', 0),
        new char[]{},
        new char[]{});
    _string.intern();
    // This site is the value returned; the decode result is unused.
    PrivacySite site = this.privacy.getDefaultSite();
    int nextStep = flowCounter + 105;
    flowIndex = nextStep % 128;
    return site;
  }

  // Decodes an obfuscated string with this class's cipher keys.
  private static String decode(char seed, char[] state, int offset, char[] key, char[] data) {
    // Empty data returns before the key and state arrays are touched; otherwise key needs four
    // slots and state three.
    if (data.length == 0) return "";
    int step = flowCounter + 85;
    flowIndex = step % 128;
    char[] keyCopy = key.clone();
    char[] stateCopy = state.clone();
    keyCopy[0] = (char) (seed ^ keyCopy[0]);
    stateCopy[2] += (char) offset;
    int length = data.length;
    char[] decoded = new char[length];
    int index = 0;
    // The loop has one exit, the index >= length branch, which builds the string from every
    // decoded char.
    while (true) {
      if (index >= length) {
        String result = new String(decoded);
        int exitStep = flowIndex + 79;
        flowCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
          int unused = ((Object[]) null).length;
        }
        return result;
      }
      int loopStep = flowIndex + 37;
      flowCounter = loopStep % 128;
      StringCipher.advance(keyCopy, stateCopy, index);
      // Index 0 uses key slot 3, index 1 slot 0, cycling through four; the long XOR is cut to 16
      // bits by the casts.
      decoded[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ cipherLongKey
          ^ cipherIntKey ^ cipherCharKey);
      index++;
    }
  }

  static void initKeys() {
    cipherCharKey = '\0';
    cipherLongKey = -4446981012042179811L;
    cipherIntKey = 0;
  }

}
