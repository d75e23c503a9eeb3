/*
 * Observer that execute in FreaStatusViewModel attaches to a group source. onChanged passes each
 * emitted Result unchanged into the view model's mediator through liveDataOf. Its decode routine
 * works on character pairs: an identical pair is shifted back by an offset, and any other pair is
 * mapped through row and column lookups into the alphabet table.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

final class NtpObserver implements Observer {
   /**
    * The view model whose mediator receives every forwarded result.
    */
   private FreaStatusViewModel viewModel;
   private static int counter;
   private static int tempCounter;
   private static char shiftKey;
   /**
    * Lookup table that the CharCipher2.cellIndex results index into; the static block starts it
    * empty.
    */
   private static char[] alphabet;

   static {
      counter = 1;
      alphabet = new char[0];
      shiftKey = 4;
   }

   // Decodes an embedded string pair by pair using the alphabet table.
   private static String decode(byte offset, char[] encoded, int length) {
      int next = counter + 33;
      tempCounter = next % 128;
      // Empty input returns before any table lookup.
      if (encoded.length == 0) return "";
      char[] table = alphabet;
      char key = shiftKey;
      char[] decoded = new char[length];
      // With an odd length, the last character is decoded alone by subtracting the offset, and the
      // length drops by one so the loop sees only whole pairs. Example: length 5 decodes index 4
      // here, then the pairs 0–1 and 2–3.
      if (length % 2 != 0) {
         next = tempCounter + 113;
         counter = next % 128;
         --length;
         decoded[length] = (char) (encoded[length] - offset);
      }

      if (length > 1) {
         for (int index = 0; index < length; index += 2) {
            int step = tempCounter + 31;
            counter = step % 128;
            char first;
            char second;
            pair:
            {
               if (step % 2 != 0) {
                  first = encoded[index];
                  second = encoded[index + 1];
                  if (first != second) {
                     break pair;
                  }
               } else {
                  first = encoded[index];
                  second = encoded[index % 1];
                  if (first != second) {
                     break pair;
                  }
               }
               // When both characters of the pair are equal, each is decoded by subtracting the
               // offset, and no table lookup is made.
               decoded[index] = (char) (first - offset);
               decoded[index + 1] = (char) (second - offset);
               next = tempCounter + 119;
               counter = next % 128;
               continue;
            }

            // Otherwise each character is turned into a column and a row under the shift key, and
            // the result depends on how the two positions line up.
            int firstColumn = CharCipher2.column(first, key);
            int firstRow = CharCipher2.row(first, key);
            int secondColumn = CharCipher2.column(second, key);
            int secondRow = CharCipher2.row(second, key);
            // Same row: both columns are shifted and the row is kept.
            if (firstRow == secondRow) {
               int firstShifted = CharCipher2.shift(firstColumn, key);
               int secondShifted = CharCipher2.shift(secondColumn, key);
               int firstIndex = CharCipher2.cellIndex(firstShifted, firstRow, key);
               int secondIndex = CharCipher2.cellIndex(secondShifted, secondRow, key);
               decoded[index] = table[firstIndex];
               decoded[index + 1] = table[secondIndex];
            } else if (firstColumn == secondColumn) {
               next = counter + 59;
               tempCounter = next % 128;
               int firstShifted = CharCipher2.shift(firstRow, key);
               int secondShifted = CharCipher2.shift(secondRow, key);
               int firstIndex = CharCipher2.cellIndex(firstColumn, firstShifted, key);
               int secondIndex = CharCipher2.cellIndex(secondColumn, secondShifted, key);
               decoded[index] = table[firstIndex];
               decoded[index + 1] = table[secondIndex];
            } else {
               // Neither matches: each character keeps its own column and takes the other
               // character's row.
               int firstIndex = CharCipher2.cellIndex(firstColumn, secondRow, key);
               int secondIndex = CharCipher2.cellIndex(secondColumn, firstRow, key);
               decoded[index] = table[firstIndex];
               decoded[index + 1] = table[secondIndex];
            }
         }
      }

      return new String(decoded);
   }

   @Override
   public final void onChanged(Object value) {
      int next = counter + 83;
      tempCounter = next % 128;
      Result result = (Result) value;
      decode((byte) (Color.alpha(0) + 51), new char[]{}, 14 - TextUtils.indexOf("", '0')).intern();
      // Forwards the emitted Result as it is, so the view model's observers get the same loading,
      // success or error value the source produced.
      FreaStatusViewModel.liveDataOf(this.viewModel).setValue(result);
      next = tempCounter + 11;
      counter = next % 128;
   }

   NtpObserver(FreaStatusViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
