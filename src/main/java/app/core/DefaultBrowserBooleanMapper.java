/*
 * Function1 singleton that passes its Boolean input through unchanged; DefaultBrowserMapper uses
 * it as the value mapper. Each invoke also decodes and interns a string, which it discards.
 * decodeString uses four char keys that initKeys assigns in the static initializer before INSTANCE
 * exists.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultBrowserBooleanMapper extends Lambda implements Function1 {
   private static char x16;
   private static char x2;
   private static int counter = 1;
   private static char x8;
   private static char x4;
   public static final DefaultBrowserBooleanMapper INSTANCE;
   private static int offset;

   static {
      initKeys();
      INSTANCE = new DefaultBrowserBooleanMapper();
      int next = counter + 17;
      offset = next % 128;
      if (next % 2 != 0) {
         int length = ((Object[])null).length;
      }
   }

   @Override
   public final Object invoke(Object input) {
      int next = offset + 89;
      counter = next % 128;
      // The cast rejects any non-Boolean input, and unboxing a null input throws
      // NullPointerException.
      boolean value = (Boolean)input;
      decodeString(new char[]{}).intern();
      Boolean result = value;
      next = offset + 35;
      counter = next % 128;
      if (next % 2 == 0) {
         int unused = 78 / 0;
         return result;
      }

      return result;
   }

   // Decodes an obfuscated string two characters at a time; the first character holds the length.
   private static String decodeString(char[] data) {
      if (data.length == 0) return "";
      int next = offset + 13;
      counter = next % 128;
      char[] decoded = new char[data.length];
      char[] pair = new char[2];
      next = counter + 91;
      offset = next % 128;

      // Chars are processed in pairs, and CharCipher.decrypt transforms each pair in place with
      // the four keys. data must have an even length because index + 1 is read on every step.
      for(int index = 0; index < data.length; index += 2) {
         next = offset + 15;
         counter = next % 128;
         pair[0] = data[index];
         int nextIndex = index + 1;
         pair[1] = data[nextIndex];
         CharCipher.decrypt(pair, x4, x2, x16, x8);
         decoded[index] = pair[0];
         decoded[nextIndex] = pair[1];
      }

      // The first decoded char is a length prefix, and the result is the length chars that follow
      // it; for example, a prefix of 3 keeps chars 1 to 3.
      char length = decoded[0];
      return new String(decoded, 1, length);
   }

   DefaultBrowserBooleanMapper() {
      super(1);
   }

   static void initKeys() {
      x4 = '\u15ec';
      x2 = '\u4b8f';
      x16 = '\ua64d';
      x8 = '\u3288';
   }
}
