/*
 * A single shared one-argument callback takes an exception, runs a not-null check on it, builds a
 * string with decodeString from fixed arguments mixed with ViewConfiguration values, interns it
 * and returns Unit. The string is not kept. The static block runs initStatics before it creates
 * INSTANCE, so the table and constants that decodeString reads are set before any call. invoke,
 * decodeString and the static block all update the shared counters stateCounter and stateIndex,
 * always modulo 128.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionReportHandler extends Lambda implements Function1 {
   private static int offset;
   private static int shift;
   private static short[] sInitShortArray;
   private static int stateCounter = 1;
   private static byte[] sInitMap;
   private static int base;
   private static int stateIndex;
   public static final ExceptionReportHandler INSTANCE;

   ExceptionReportHandler() {
      super(1);
   }

   @Override
   public final Object invoke(Object exception) {
      // Both counters start at zero or above and only ever take a sum modulo 128, so each stays
      // within 0..127.
      int step = stateCounter + 83;
      stateIndex = step % 128;
      Exception error = (Exception)exception;
      Preconditions2.checkNotNullParameter(error, "exception");
      decodeString(
         (short)(-60 - Long.signum(ViewConfiguration.getZoomControlsTimeout())),
         -1406117932 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
         (byte)(TextUtils.indexOf("", "", 0, 0) - 30),
         -37 - TextUtils.indexOf("", '0', 0),
         216256683 - (ViewConfiguration.getPressedStateDuration() >> 16)
      ).intern();
      int next = stateCounter + 95;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         // deliberately throws ArithmeticException on this branch
         int unused = 56 / 0;
      }
      return Unit.INSTANCE;
   }

   static void initStatics() {
      // base is added to start to find the table position, and shift is added to lengthSeed to
      // give the string length.
      shift = 60;
      offset = 1406118012;
      base = -216256683;
      sInitMap = new byte[]{34, 32, 84, -3, 113, 45, 91, 46, 62, 43, 88, 36, 84, 31, 42, 45, 117, 49, 29, 70, 44, 82, -3, 0};
   }

   /**
    * Returns an empty string when the computed length is zero or negative. Otherwise it starts
    * with first plus offset, and each later char adds (table entry + delta) XOR mask to the one
    * before.
    */
   private static String decodeString(short delta, int first, byte mask, int lengthSeed, int start) {
      StringBuilder builder = new StringBuilder();
      int length = lengthSeed + shift;
      int extra = 0;
      int count = 1;
      // a length of -1 means the real length is stored in the table itself
      boolean lengthFromTable = length == -1;
      if (lengthFromTable) {
         if (sInitMap == null) {
            length = (short)(sInitShortArray[base + start] + shift);
         } else {
            length = (byte)(sInitMap[base + start] + shift);
         }
      }

      if (length > 0) {
         // Reads walk down from this index, length - 1 entries in all. For example, with length 3
         // and start + base = 0 it reads index 1 and then index 0.
         int index = start + length - 2 + base;
         if (lengthFromTable) {
            int step = stateCounter + 125;
            stateIndex = step % 128;
            extra = 1;
         }

         // When the length came from the table, the window moves up by one, so the entry at base +
         // start that holds the length is never read as a delta.
         index += extra;
         char c = (char)(first + offset);
         builder.append(c);
         // each following char is the previous one plus a decoded delta, read backwards
         while (count < length) {
            if (sInitMap != null) {
               int step = stateIndex + 67;
               stateCounter = step % 128;
               // The int sum is narrowed back to char by the compound assignment, so values wrap
               // within 16 bits.
               c += (byte)(sInitMap[index] + delta) ^ mask;
               step = stateIndex + 65;
               stateCounter = step % 128;
            } else {
               c += (short)(sInitShortArray[index] + delta) ^ mask;
            }

            index--;
            builder.append(c);
            count++;
         }
      }

      String result = builder.toString();
      int step = stateCounter + 47;
      stateIndex = step % 128;
      return result;
   }

   static {
      // This must run before INSTANCE is built, because invoke decodes from the fields it sets.
      initStatics();
      INSTANCE = new ExceptionReportHandler();
      int next = stateCounter + 35;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         // deliberately throws NullPointerException on this branch
         int length = ((Object[])null).length;
      }
   }
}
