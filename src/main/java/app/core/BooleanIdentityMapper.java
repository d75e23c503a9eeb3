/*
 * Function1 singleton that returns its Boolean input unchanged, unboxed and then reboxed;
 * BrowserAvailableMapper uses it as the value mapper. Each invoke also runs decodeString and
 * interns the result, which is then discarded. decodeString clones intTable, which initTable
 * assigns in the static initializer before INSTANCE is created.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanIdentityMapper extends Lambda implements Function1 {
   private static int counter = 1;
   private static int[] intTable;
   public static final BooleanIdentityMapper INSTANCE;
   private static int offset;

   static {
      initTable();
      INSTANCE = new BooleanIdentityMapper();
      int next = counter + 109;
      offset = next % 128;
   }

   @Override
   public final Object invoke(Object input) {
      int next = offset + 95;
      counter = next % 128;
      // The cast throws ClassCastException for a non-Boolean input, and unboxing throws
      // NullPointerException for null.
      boolean value = (Boolean)input;
      decodeString(29 - (android.os.Process.myPid() >> 22), new int[]{}).intern();
      Boolean result = value;
      next = offset + 115;
      counter = next % 128;
      if (next % 2 != 0) {
         return result;
      }

      int length = ((Object[])null).length;
      return result;
   }

   // Decodes an obfuscated string in blocks of four characters.
   private static String decodeString(int length, int[] data) {
      if (data.length == 0) return "";
      int next = counter + 73;
      offset = next % 128;
      char[] block = new char[4];
      // Each int packs two chars, the high 16 bits then the low 16 bits. Four ints therefore yield
      // eight chars, and data needs an even length because index + 1 is read on every step.
      char[] decoded = new char[data.length << 1];
      // The key is cloned on every call, so BlockCipher.decrypt can change its copy without
      // affecting later calls.
      int[] key = intTable.clone();
      int index = 0;

      while(index < data.length) {
         next = offset + 117;
         counter = next % 128;
         block[0] = (char)(data[index] >> 16);
         block[1] = (char)data[index];
         block[2] = (char)(data[index + 1] >> 16);
         block[3] = (char)data[index + 1];
         BlockCipher.decrypt(block, key, false);
         int position = index << 1;
         decoded[position] = block[0];
         decoded[position + 1] = block[1];
         decoded[position + 2] = block[2];
         decoded[position + 3] = block[3];
         index += 2;
         next = counter + 17;
         offset = next % 128;
      }

      // Only the first length chars are kept, so length may not exceed twice the length of data.
      return new String(decoded, 0, length);
   }

   BooleanIdentityMapper() {
      super(1);
   }

   static void initTable() {
      intTable = new int[]{};
   }
}
