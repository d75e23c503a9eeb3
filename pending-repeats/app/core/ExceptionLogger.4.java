/*
 * Handles an Exception passed through the single shared INSTANCE: invoke casts the argument to
 * Exception, passes it to Checks.checkParameter under the name "exception", builds and interns a
 * string from the static key fields and tables, then returns Unit. The arguments to buildString
 * come from Android view and timeout queries. initTables must run before those fields are used,
 * and the static block calls it before INSTANCE exists. stateIndex and counterIndex are shared
 * counters that each call moves within 0 to 127.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;

final class ExceptionLogger extends LambdaBase implements Function1 {
   private static int keyOffset;
   private static short[] shortTable;
   private static int counterIndex;
   private static int keyValue;
   /**
    * buildString reads byteTable whenever it is non-null and falls back to shortTable only when it
    * is null.
    */
   private static byte[] byteTable;
   private static int baseKey;
   public static final ExceptionLogger INSTANCE;
   private static int stateIndex = 1;

   static {
      // Runs before INSTANCE is created so baseKey, keyValue, keyOffset and byteTable are set
      // before any invoke.
      initTables();
      INSTANCE = new ExceptionLogger();
      int step = counterIndex + 55;
      stateIndex = step % 128;
   }

   @Override
   public final Object invoke(Object exception) {
      int step = counterIndex + 45;
      stateIndex = step % 128;
      Checks.checkParameter((Exception) exception, "exception");
      short key = (short) View.combineMeasuredStates(0, 0);
      long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
      buildString(key,
              (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 1822297809,
              (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16),
              (ViewConfiguration.getScrollBarSize() >> 8) - 62, 522788817 - View.resolveSize(0, 0)).intern();
      Unit unit = Unit.INSTANCE;
      int next = stateIndex + 47;
      counterIndex = next % 128;
      return unit;
   }

    // Rebuilds a string from the encoded byte or short table.
    private static String buildString(short key, int firstChar, byte mask, int lengthOffset, int index) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1 is a marker that the real length is taken from the table entry
        // at keyOffset + index, offset by baseKey.
        int length = lengthOffset + baseKey;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                length = (byte) (bytes[keyOffset + index] + baseKey);
            } else {
                length = (short) (shortTable[keyOffset + index] + baseKey);
            }
        }
        // A zero or negative length skips decoding, and the builder is returned empty.
        if (length > 0) {
            // Entries are read backwards from the end of the range, and the start moves one entry
            // further when the length came from the table.
            int position = index + length - 2 + keyOffset;
            int extra;
            if (!lengthFromTable) {
                extra = 0;
            } else {
                int step = stateIndex + 63;
                counterIndex = step % 128;
                extra = 1;
            }
            position += extra;
            // Only the first character comes straight from firstChar; every later one is derived
            // from the character before it.
            char current = (char) (firstChar + keyValue);
            builder.append(current);
            for (int count = 1; count < length; count++) {
                int step = counterIndex + 123;
                stateIndex = step % 128;
                int nextPosition;
                short value;
                if (byteTable != null) {
                    int tableStep = counterIndex + 49;
                    stateIndex = tableStep % 128;
                    byte[] bytes = byteTable;
                    nextPosition = position - 1;
                    value = (byte) (bytes[position] + key);
                } else {
                    short[] shorts = shortTable;
                    nextPosition = position - 1;
                    value = (short) (shorts[position] + key);
                }
                // Each character is the previous one plus (entry + key) XOR mask; with previous
                // 97, entry 3, key 0 and mask 0 the next is 100.
                current += value ^ mask;
                position = nextPosition;
                builder.append(current);
            }
            return builder.toString();
        }
        return builder.toString();
    }

    ExceptionLogger() {
      super(1);
   }

   static void initTables() {
      baseKey = 61;
      keyValue = -1822297726;
      keyOffset = -522788817;
      byteTable = new byte[]{};
   }
}
