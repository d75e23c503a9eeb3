/*
 * Function1 singleton that receives an exception from the browser-availability result, logs it
 * with a fixed prefix through Logger2 and returns Boolean.FALSE. The log tag comes from
 * decodeString, a pair-substitution decoder. It indexes charTable at positions computed by
 * cdTwentyOne helpers from charKey. initKeys assigns charTable and charKey in the static
 * initializer before INSTANCE is built. The counter and offset fields are rewritten as sums modulo
 * 128, and their parity picks between paired branches.
 */
package app.core;

import android.text.TextUtils;
import android.view.Gravity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BrowserAvailableErrorHandler extends Lambda implements Function1 {
   private static char[] charTable;
   private static char charKey;
   private static int counter = 1;
   public static final BrowserAvailableErrorHandler INSTANCE;
   private static int offset;

   static {
      initKeys();
      INSTANCE = new BrowserAvailableErrorHandler();
      int next = counter + 9;
      offset = next % 128;
   }

   @Override
   public final Object invoke(Object input) {
      Exception error = (Exception)input;
      Preconditions2.checkNotNullParameter(error, "");
      // The exception's toString follows the prefix, so the logged line names the failing stream
      // and the cause.
      StringBuilder message = new StringBuilder().append("browserAvailableResultLiveData error ").append(error);
      Logger2.log("",
            decodeString((byte)(105 - Gravity.getAbsoluteGravity(0, 0)), new char[]{},
                  TextUtils.getCapsMode("", 0, 0) + 29).intern(),
            message.toString(), true);
      // False is what BrowserAvailableMapper unboxes when the result holds an error.
      Boolean result = Boolean.FALSE;
      int next = offset + 51;
      counter = next % 128;
      if (next % 2 != 0) {
         return result;
      }

      ((BrowserAvailableErrorHandler)null).hashCode();
      return result;
   }

   // Decodes an obfuscated string with a character-pair table cipher.
   private static String decodeString(byte shift, char[] data, int length) {
      if (data.length == 0) return "";
      int next = counter + 5;
      offset = next % 128;
      char[] table;
      char key;
      char[] decoded;
      if (next % 2 == 0) {
         table = charTable;
         key = charKey;
         decoded = new char[length];
         // An odd length leaves one trailing char with no partner. It is decoded alone by
         // subtracting shift, and length is reduced so the pair loop skips it. For example, length
         // 5 decodes index 4 here and then processes pairs (0,1) and (2,3).
         if (length % 2 != 0) {
            --length;
            decoded[length] = (char)(data[length] - shift);
         }
      } else {
         table = charTable;
         key = charKey;
         decoded = new char[length];
         if (length / 2 != 0) {
            --length;
            decoded[length] = (char)(data[length] - shift);
         }
      }

      if (length > 1) {
         // Each pair is located through the row and column indices that cdTwentyOne computes from
         // each char and the key.
         for(int index = 0; index < length; index += 2) {
            char first = data[index];
            int nextIndex = index + 1;
            char second = data[nextIndex];
            if (first != second) {
               int firstRow = cdTwentyOne.rowOf(first, key);
               int firstColumn = cdTwentyOne.colOf(first, key);
               int secondRow = cdTwentyOne.rowOf(second, key);
               int secondColumn = cdTwentyOne.colOf(second, key);
               // When both chars share a column, each row is shifted and then mapped back with its
               // own column.
               if (firstColumn == secondColumn) {
                  int firstShifted = cdTwentyOne.shiftRow(firstRow, key);
                  int secondShifted = cdTwentyOne.shiftRow(secondRow, key);
                  int firstPosition = cdTwentyOne.mapPair(firstShifted, firstColumn, key);
                  int secondPosition = cdTwentyOne.mapPair(secondShifted, secondColumn, key);
                  decoded[index] = table[firstPosition];
                  decoded[nextIndex] = table[secondPosition];
                  int step = counter + 5;
                  offset = step % 128;
               } else if (firstRow != secondRow) {
                  int firstPosition = cdTwentyOne.mapPair(firstRow, secondColumn, key);
                  int secondPosition = cdTwentyOne.mapPair(secondRow, firstColumn, key);
                  decoded[index] = table[firstPosition];
                  decoded[nextIndex] = table[secondPosition];
               } else {
                  int step = counter + 15;
                  offset = step % 128;
                  int firstShifted = cdTwentyOne.shiftRow(firstColumn, key);
                  int secondShifted = cdTwentyOne.shiftRow(secondColumn, key);
                  int firstPosition = cdTwentyOne.mapPair(firstRow, firstShifted, key);
                  int secondPosition = cdTwentyOne.mapPair(secondRow, secondShifted, key);
                  decoded[index] = table[firstPosition];
                  decoded[nextIndex] = table[secondPosition];
               }
            } else {
               // A pair of identical chars bypasses the table lookup and is adjusted by shift
               // directly.
               int step = offset + 5;
               counter = step % 128;
               if (step % 2 == 0) {
                  decoded[index] = (char)(first + shift);
                  decoded[index / 1] = (char)(second / shift);
               } else {
                  decoded[index] = (char)(first - shift);
                  decoded[nextIndex] = (char)(second - shift);
               }
            }
         }
      }

      // The result has exactly the requested length, because the lone trailing char and all pairs
      // fill every slot.
      return new String(decoded);
   }

   BrowserAvailableErrorHandler() {
      super(1);
   }

   /**
    * Runs once from the static initializer, before INSTANCE exists and before any decodeString
    * call.
    */
   static void initKeys() {
      charTable = new char[]{};
      charKey = 5;
   }
}
