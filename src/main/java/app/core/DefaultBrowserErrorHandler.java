/*
 * Function1 singleton that receives an exception from the default-browser result, logs it with a
 * fixed prefix through Logger2 and returns Boolean.FALSE. The log tag comes from decodeString.
 * That method adds delta to each char, subtracts the static key, rotates the chars and can reverse
 * them. initKey assigns the key in the static initializer before INSTANCE is built. counter and
 * offset are rewritten as sums modulo 128, and their parity selects between paired branches.
 */
package app.core;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultBrowserErrorHandler extends Lambda implements Function1 {
   private static int counter = 1;
   private static int key;
   public static final DefaultBrowserErrorHandler INSTANCE;
   private static int offset;

   static {
      initKey();
      INSTANCE = new DefaultBrowserErrorHandler();
      int next = counter + 45;
      offset = next % 128;
      if (next % 2 != 0) {
         ((DefaultBrowserErrorHandler)null).hashCode();
      }
   }

   @Override
   public final Object invoke(Object input) {
      Exception error = (Exception)input;
      Preconditions2.checkNotNullParameter(error, "");
      // The exception's toString follows the prefix in the logged message.
      StringBuilder message = new StringBuilder().append("defaultBrowserResultLiveData error ").append(error);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      Logger2.log("",
            decodeString(30 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), true,
                  56 - AndroidCharacter.getMirror('0'), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 290,
                  new char[]{}).intern(),
            message.toString(), true);
      // DefaultBrowserMapper unboxes this false when the result holds an error.
      Boolean result = Boolean.FALSE;
      int next = offset + 117;
      counter = next % 128;
      if (next % 2 != 0) {
         return result;
      }

      ((DefaultBrowserErrorHandler)null).hashCode();
      return result;
   }

   // Decodes an obfuscated string by shifting, rotating and optionally reversing it.
   private static String decodeString(int length, boolean reverse, int rotation, int delta, char[] data) {
      if (data.length == 0) return "";
      // length may not exceed data.length, because the first loop reads data at every index below
      // length.
      char[] decoded = new char[length];
      int next = counter + 53;
      offset = next % 128;

      for(int index = 0; index < length; ++index) {
         // Adding delta and subtracting key both wrap to 16 bits through the char cast.
         decoded[index] = (char)(data[index] + delta);
         decoded[index] = (char)(decoded[index] - key);
         next = offset + 107;
         counter = next % 128;
      }

      // Rotates the chars left by rotation, which must lie between 0 and length. For example, with
      // length 5 and rotation 2, abcde becomes cdeab.
      if (rotation > 0) {
         char[] copy = new char[length];
         System.arraycopy(decoded, 0, copy, 0, length);
         int split = length - rotation;
         System.arraycopy(copy, 0, decoded, split, rotation);
         System.arraycopy(copy, rotation, decoded, 0, split);
      }

      if (reverse) {
         char[] reversed = new char[length];
         int index = 0;

         while(index < length) {
            next = offset + 93;
            counter = next % 128;
            if (next % 2 == 0) {
               reversed[index] = decoded[length * index >> 1];
               index += 22;
               continue;
            }

            // This step reverses the chars, so index 0 receives the last char.
            reversed[index] = decoded[length - index - 1];
            ++index;
         }

         decoded = reversed;
      }

      return new String(decoded);
   }

   DefaultBrowserErrorHandler() {
      super(1);
   }

   /**
    * Runs once from the static initializer, before INSTANCE exists.
    */
   static void initKey() {
      key = 187;
   }
}
