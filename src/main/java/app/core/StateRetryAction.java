/*
 * A zero-argument retry callback bound to a DashboardScanStateObserver: each call sets the view
 * model's _avScanState to ProvisioningState.NOT_AVAILABLE and returns Unit while two static
 * counters advance. decodeString rebuilds a string from pairs of characters, looking each pair's
 * cells up in the static table through CharCipher2's row, column, shift and cell helpers with the
 * static salt.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StateRetryAction extends Lambda implements Function0 {
   // Rolling counters updated on every call.
   private static int counterA;
   private static int counterB = 1;
   private static char[] table = new char[0];
   /**
    * salt is passed as the last argument to every CharCipher2 helper call.
    */
   private static char salt = 3;
   private DashboardScanStateObserver observer;

   @Override
   public final Object invoke() {
      // counterA is recomputed from counterB, not from itself; with counterB 1 it becomes 12 here
      // and 40 before returning.
      int counter = counterB + 11;
      counterA = counter % 128;
      decodeString((byte) (47 - TextUtils.indexOf("", "", 0, 0)), new char[0], 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
      // The state change happens on every call, with no condition.
      this.observer.viewModel._avScanState.setValue(ProvisioningState.NOT_AVAILABLE);
      Unit result = Unit.INSTANCE;
      counter = counterB + 39;
      counterA = counter % 128;
      return result;
   }

   // Decodes character pairs through the cipher table; equal pairs are only shifted back.
   private static String decodeString(byte shift, char[] encoded, int length) {
      // Empty input returns before length is used, so no output array is made.
      if (encoded.length == 0) return "";
      char[] cipherTable = table;
      char cipherSalt = salt;
      // The output holds exactly length characters, and encoded must hold at least that many or
      // indexing throws.
      char[] decoded = new char[length];
      // An odd length decodes its last character alone by subtracting shift, and pairs cover the
      // rest; length 5 decodes index 4 alone, then pairs (0,1) and (2,3).
      if (length % 2 != 0) {
         length--;
         decoded[length] = (char) (encoded[length] - shift);
      }

      // A length of 1, already reduced to 0, skips the pair loop.
      if (length > 1) {
         // counterA changes once per call here, not once per pair.
         int counter = counterB + 61;
         counterA = counter % 128;
         int index = 0;

         while (index < length) {
            char first = encoded[index];
            int next = index + 1;
            char second = encoded[next];
            // Two equal characters skip the table and are only shifted back, like a lone odd
            // character.
            if (first != second) {
               int row1 = CharCipher2.rowOf(first, cipherSalt);
               int col1 = CharCipher2.colOf(first, cipherSalt);
               int row2 = CharCipher2.rowOf(second, cipherSalt);
               int col2 = CharCipher2.colOf(second, cipherSalt);
               // Same column: each row is moved by CharCipher2.shift and the column is kept.
               if (col1 == col2) {
                  int shiftedRow1 = CharCipher2.shift(row1, cipherSalt);
                  int shiftedRow2 = CharCipher2.shift(row2, cipherSalt);
                  int cell1 = CharCipher2.cellIndex(shiftedRow1, col1, cipherSalt);
                  int cell2 = CharCipher2.cellIndex(shiftedRow2, col2, cipherSalt);
                  decoded[index] = cipherTable[cell1];
                  decoded[next] = cipherTable[cell2];
               } else if (row1 == row2) {
                  counter = counterA + 113;
                  counterB = counter % 128;
                  int shiftedCol1 = CharCipher2.shift(col1, cipherSalt);
                  int shiftedCol2 = CharCipher2.shift(col2, cipherSalt);
                  int cell1 = CharCipher2.cellIndex(row1, shiftedCol1, cipherSalt);
                  int cell2 = CharCipher2.cellIndex(row2, shiftedCol2, cipherSalt);
                  decoded[index] = cipherTable[cell1];
                  decoded[next] = cipherTable[cell2];
               } else {
                  int cell1 = CharCipher2.cellIndex(row1, col2, cipherSalt);
                  int cell2 = CharCipher2.cellIndex(row2, col1, cipherSalt);
                  decoded[index] = cipherTable[cell1];
                  decoded[next] = cipherTable[cell2];
               }
            } else {
               decoded[index] = (char) (first - shift);
               decoded[next] = (char) (second - shift);
            }

            // Pairs never overlap, and index stops at the even length.
            index += 2;
         }
      }

      return new String(decoded);
   }

   StateRetryAction(DashboardScanStateObserver observer) {
      super(0);
      this.observer = observer;
   }
}
