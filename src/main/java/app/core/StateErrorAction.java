/*
 * An error callback bound to a DashboardScanStateObserver: each call casts its argument to
 * Exception, checks it, and sets the observer's view model _avScanState to
 * ProvisioningState.NOT_AVAILABLE before returning Unit. Two static counters are rewritten modulo
 * 128 on every call and inside decodeString, and their parity selects branches. decodeString mixes
 * characters with the static key through StringDecoder.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StateErrorAction extends Lambda implements Function1 {
   private static long key = 747442427799990908L;
   // Rolling counters that also pick the decoder branch.
   private static int readCounter;
   private static int writeCounter = 1;
   private DashboardScanStateObserver observer;

   @Override
   public final Object invoke(Object error) {
      // readCounter is recomputed from writeCounter, not from itself; with writeCounter 1 it
      // becomes 84.
      int counter = writeCounter + 83;
      readCounter = counter % 128;
      Preconditions2.checkNotNullParameter((Exception) error, "");
      decodeString(new char[0]).intern();
      this.observer.viewModel._avScanState.setValue(ProvisioningState.NOT_AVAILABLE);
      Unit result = Unit.INSTANCE;
      // With writeCounter 1 this is 34, which is even, so the branch below is skipped.
      counter = writeCounter + 33;
      readCounter = counter % 128;
      if (counter % 2 != 0) {
         // Throws a NullPointerException when the counter is odd.
         ((StateErrorAction) null).superHashCode();
         return result;
      }

      return result;
   }

   // Decodes the key-mixed characters and drops the four leading ones.
   private static String decodeString(char[] encoded) {
      if (encoded.length == 0) return "";
      char[] chars = StringDecoder.decode(key, encoded);
      // The first four characters form a prefix that is left out of the result.
      int index = 4;

      while (index < chars.length) {
         int counter = readCounter + 23;
         writeCounter = counter % 128;
         // Odd: XOR with prefix character index % 4 and with (index - 4) * key, then step one;
         // even: mask with (index + 4) | key and skip nine, leaving the positions in between as
         // StringDecoder returned them. At index 4 the odd branch XORs with character 0 and with
         // 0.
         if (counter % 2 != 0) {
            long mixed = chars[index] ^ chars[index % 4];
            long offset = index - 4;
            chars[index] = (char) ((int) (mixed ^ offset * key));
            index++;
         } else {
            long mixed = chars[index] ^ chars[index >> 3];
            long offset = index + 4;
            chars[index] = (char) ((int) (mixed & (offset | key)));
            index += 9;
         }

         // Each step adds 26 modulo 128 to the counter, an even amount, so every step of one call
         // takes the same branch, fixed by readCounter on entry.
         counter = writeCounter + 3;
         readCounter = counter % 128;
      }

      // Assumes StringDecoder returns at least four characters; with fewer the count is negative
      // and the String constructor throws.
      return new String(chars, 4, chars.length - 4);
   }

   StateErrorAction(DashboardScanStateObserver observer) {
      super(1);
      this.observer = observer;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
