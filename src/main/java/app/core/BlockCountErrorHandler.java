/*
 * Function1 singleton that takes an exception from the block-count stream, logs it with a fixed
 * prefix and yields 0L. invoke delegates to logError, which builds the message and passes Logger2
 * a tag produced by decodeString. decodeString reads the static fields that initTables fills in
 * the static initializer, so those fields are set before INSTANCE exists. The static counter and
 * offset fields are rewritten on calls as sums modulo 128, which keeps them in 0..127, and their
 * parity chooses between paired branches.
 */
package app.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BlockCountErrorHandler extends Lambda implements Function1 {
   private static byte[] byteTable;
   private static int startKey;
   private static short[] shortTable;
   private static int offset;
   private static int baseIndex;
   private static int shift;
   public static final BlockCountErrorHandler INSTANCE;
   private static int counter = 1;

   static {
      // The tables are assigned before the instance is built because every log call goes through
      // decodeString, which reads them.
      initTables();
      INSTANCE = new BlockCountErrorHandler();
      int next = offset + 71;
      counter = next % 128;
      if (next % 2 == 0) {
         ((BlockCountErrorHandler)null).hashCode();
      }
   }

   @Override
   public final Object invoke(Object input) {
      int next = offset + 95;
      counter = next % 128;
      // The long that logError returns is boxed into result, and invoke hands that back to the
      // dispatch helper.
      Long result;
      if (next % 2 != 0) {
         result = logError((Exception)input);
      } else {
         result = logError((Exception)input);
         int unused = 9 / 0;
      }

      next = offset + 117;
      counter = next % 128;
      return result;
   }

   private static long logError(Exception error) {
      Preconditions2.checkNotNullParameter(error, "");
      // Appending the exception uses its toString, so the message carries the exception's class
      // and text after the prefix.
      StringBuilder message = new StringBuilder().append("observeCombinedBlockCountUseCase error ").append(error);
      short step = (short)(android.os.Process.getGidForName("") - 55);
      int start = 583818259 - Color.red(0);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      // The decodeString arguments are computed from platform calls on each log, and the tag is
      // interned so equal tags share one String instance.
      Logger2.log("", decodeString(step, start,
            (byte)((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
            -107 - ImageFormat.getBitsPerPixel(0), Color.red(0) - 93035360).intern(), message.toString(), true);
      int next = offset + 1;
      counter = next % 128;
      if (next % 2 != 0) {
         return 0L;
      }

      int length = ((Object[])null).length;
      return 0L;
   }

   // Decodes an obfuscated string from the byte or short table.
   private static String decodeString(short step, int start, byte mask, int lengthOffset, int index) {
      // When byteTable is empty the method returns before reading any other field.
      if (byteTable.length == 0) return "";
      StringBuilder builder = new StringBuilder();
      // length is lengthOffset plus shift; a sum of exactly -1 means the real length is instead
      // read from the table entry at baseIndex + index.
      int length = lengthOffset + shift;
      int extra = 0;
      boolean fromTable = length == -1;

      if (fromTable) {
         if (byteTable != null) {
            // The table value plus shift is narrowed back to byte, so it wraps into -128..127, and
            // a non-positive length produces an empty string.
            length = (byte)(byteTable[baseIndex + index] + shift);
         } else {
            length = (short)(shortTable[baseIndex + index] + shift);
            int next = offset + 119;
            counter = next % 128;
         }
      }

      if (length > 0) {
         int next = counter + 49;
         offset = next % 128;
         int base;
         if (next % 2 != 0) {
            base = (index << length << 4) * baseIndex;
            if (fromTable) {
               // extra moves the cursor one slot past the entry that held the length, so that
               // entry is not decoded as a character.
               extra = 1;
            }
         } else {
            base = index + length - 2 + baseIndex;
            if (fromTable) {
               extra = 1;
            }
         }

         int cursor = base + extra;
         // The first character is start plus startKey. Each later character adds (table value +
         // step) XOR mask to the previous one while the cursor walks backward; for example, a
         // previous char of 97 and a masked value of 2 give 99.
         char current = (char)(start + startKey);
         builder.append(current);

         for(int position = 1; position < length; ++position) {
            int nextCursor;
            short value;
            if (byteTable != null) {
               nextCursor = cursor - 1;
               value = (byte)(byteTable[cursor] + step);
            } else {
               nextCursor = cursor - 1;
               value = (short)(shortTable[cursor] + step);
            }

            current += value ^ mask;
            cursor = nextCursor;
            builder.append(current);
         }
      }

      return builder.toString();
   }

   BlockCountErrorHandler() {
      super(1);
   }

   /**
    * Assigns shift, startKey, baseIndex and byteTable once, from the static initializer;
    * shortTable is left unassigned.
    */
   static void initTables() {
      shift = 105;
      startKey = -583818176;
      baseIndex = 93035360;
      byteTable = new byte[]{};
   }
}
