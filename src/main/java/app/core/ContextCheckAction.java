/*
 * Returns whether the privacy-protection unlocked dialog should be shown, read as a boolean from
 * the injected settings store, for a non-null Unit parameter. Before returning, execute derives a
 * seed and an offset from device values, passes them to decode and interns the result, which the
 * return value does not use. Both static counters are shared by execute and decode and are stepped
 * modulo 128 on each call.
 */
package app.core;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.FileFilter;
import kotlin.Unit;

public final class ContextCheckAction extends UseCase {
  private static char cipherCharKey;
  private static long cipherLongKey;
  private static int cipherIntKey;
  // Control-flow counters that only steer the guard branches below.
  private static int flowIndex;
  private static int flowCounter = 1;
  /**
   * Set once in the constructor after its null check, then read on every execute call.
   */
  private final SettingsStore2 appSettings;

  static {
    // Runs first, so the cipher keys are set before anything can reach decode.
    initKeys();
    int step = flowIndex + 105;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      ((ContextCheckAction) null).hashCode();
    }
  }

  public ContextCheckAction(SettingsStore2 appSettings) {
    Preconditions2.checkNotNull(appSettings, "appSettings");
    this.appSettings = appSettings;
  }

  @Override
  public final Object execute(Object params) {
    int step = flowCounter + 55;
    flowIndex = step % 128;
    Unit data = (Unit) params;
    Preconditions2.checkNotNull(data, "parameters");
    // This boolean is the only thing execute returns.
    boolean toggle = this.appSettings.isShouldShowPrivacyProtectionUnlockedDialog();
    char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
    char[] state = {};
    long uptime = SystemClock.elapsedRealtimeNanos();
    // For any positive uptime the sign term is 1, so offset is 2057018425; data is empty, so
    // decode returns at its first check before it indexes the empty key and state arrays.
    String _string = decode(seed, state,
        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 2057018424,
        new char[]{},
        new char[]{});
    _string.intern();
    int nextStep = flowCounter + 35;
    flowIndex = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((ContextCheckAction) null).hashCode();
    }
    return toggle;
  }

  // Decodes an obfuscated string with this class's cipher keys.
  private static String decode(char seed, char[] state, int offset, char[] key, char[] data) {
    // Returning here precedes every array access; for non-empty data, key needs at least four
    // slots and state at least three.
    if (data.length == 0) return "";
    int step = flowCounter + 83;
    flowIndex = step % 128;
    // Copies keep the caller's arrays unchanged by the writes to keyCopy[0] and stateCopy[2]
    // below.
    char[] keyCopy = key.clone();
    char[] stateCopy = state.clone();
    int index = 0;
    keyCopy[0] = (char) (seed ^ keyCopy[0]);
    stateCopy[2] += (char) offset;
    int length = data.length;
    char[] decoded = new char[length];
    int loopStep = flowCounter + 65;
    flowIndex = loopStep % 128;
    for (; index < length; index++) {
      StringCipher.advance(keyCopy, stateCopy, index);
      char c = data[index];
      // Key slots are taken cyclically: index 0 uses slot 3, index 1 uses slot 0, and so on; the
      // long XOR is cut to its low 16 bits by the casts.
      decoded[index] = (char) (int) (keyCopy[(index + 3) % 4] ^ c ^ cipherLongKey ^ cipherIntKey
          ^ cipherCharKey);
    }
    return new String(decoded);
  }

  static void initKeys() {
    cipherCharKey = '\0';
    cipherLongKey = 0L;
    cipherIntKey = 580278610;
  }
}
