/*
 * Function1 singleton that receives an exception from the privacy-status stream, logs it with a
 * fixed prefix through Logger2 and returns Boolean.FALSE. The log tag comes from decodeString, a
 * rolling-key XOR decoder. decodeString advances its key through KeyStream and also mixes in three
 * static keys that initKeys assigns in the static initializer. counter and offset are rewritten as
 * sums modulo 128 on each call.
 */
package app.core;

import android.graphics.Color;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrivacyStatusErrorHandler extends Lambda implements Function1 {
   private static char charKey;
   private static int intKey;
   private static long longKey;
   private static int offset;
   public static final PrivacyStatusErrorHandler INSTANCE;
   private static int counter;

   static {
      counter = 1;
      initKeys();
      INSTANCE = new PrivacyStatusErrorHandler();
      int next = offset + 27;
      counter = next % 128;
   }

   @Override
   public final Object invoke(Object input) {
      Exception error = (Exception)input;
      Preconditions2.checkNotNullParameter(error, "");
      StringBuilder message = new StringBuilder().append("observePrivacyStatusUseCase error ").append(error);
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      Logger2.log("",
            decodeString((char)((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24527),
                  new char[]{}, -509205531 - Color.alpha(0), new char[]{}, new char[]{}).intern(),
            message.toString(), true);
      // AnyBrowserMapper unboxes this false when the privacy-status result holds an error.
      Boolean result = Boolean.FALSE;
      int next = offset + 105;
      counter = next % 128;
      return result;
   }

   // Decodes an obfuscated string with a rolling character key.
   private static String decodeString(char seed, char[] state, int increment, char[] key, char[] data) {
      if (data.length == 0) return "";
      int next = counter + 117;
      offset = next % 128;
      // key and state are cloned so the per-call changes never touch the arrays passed in. key
      // needs four chars and state at least three.
      char[] keyCopy = key.clone();
      char[] stateCopy = state.clone();
      // The seed is XORed into the first key char and increment is added to the third state char
      // before the stream starts.
      keyCopy[0] = (char)(seed ^ keyCopy[0]);
      stateCopy[2] += (char)increment;
      int length = data.length;
      char[] decoded = new char[length];

      for(int index = 0; index < length; ++index) {
         KeyStream.advance(keyCopy, stateCopy, index);
         // After KeyStream.advance updates the key copy for this index, the key char at (index +
         // 3) % 4 and the static keys are XORed with the data char, and the result is truncated to
         // 16 bits.
         decoded[index] = (char)(int)(data[index] ^ keyCopy[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
      }

      String text = new String(decoded);
      next = offset + 79;
      counter = next % 128;
      return text;
   }

   PrivacyStatusErrorHandler() {
      super(1);
   }

   /**
    * Runs once from the static initializer, before INSTANCE exists.
    */
   static void initKeys() {
      charKey = '\u8a1d';
      longKey = 0L;
      intKey = 0;
   }
}
