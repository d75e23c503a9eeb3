/*
 * Switches the antivirus feature on or off. execute receives a Boolean and passes it to
 * ScanStore.setAvActive, then returns Unit.INSTANCE because it produces no value. The static
 * initializer fills the lookup table and key before anything calls the private decrypt helper,
 * which builds a string from that table and the input. The nested ToggleCallback wraps one
 * event-store call as a ScopedRunner.Work. NetworkScanTask.NetworkScanRunnable uses it to load the
 * batch of persisted events it is about to upload.
 */
package app.core;

import android.view.ViewConfiguration;
import com.google.android.datatransport.runtime.TransportContext;
import kotlin.Unit;

public final class AntiVirusSwitchTask extends LiveTaskRunner {
   private static int counter = 1;
   private static int indexCounter = 0;
   private static int MODULUS = 0;
   private static char[] TABLE;
   private static boolean useByteInput;
   private static boolean useCharInput;
   /**
    * Store that receives the on/off flag. The constructor rejects null, so execute can use it
    * without a null test.
    */
   private final ScanStore antiVirus;

   static {
      // Must run first, because decrypt reads TABLE and MODULUS and would find them null and zero
      // otherwise.
      initTable();
      int step = indexCounter + 69;
      counter = step % 128;
      int parity = step % 2;
   }

   public AntiVirusSwitchTask(ScanStore antiVirus) {
      Preconditions2.checkNotNull(antiVirus, "antiVirus");
      this.antiVirus = antiVirus;
   }

   @Override
   public final Object execute(Object params) {
      int step = counter + 45;
      indexCounter = step % 128;
      int parity = step % 2;
      // The parameter must be a Boolean. A null throws NullPointerException when unboxed, and any
      // other type throws ClassCastException.
      boolean active = (Boolean)params;
      decrypt((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null,
              new byte[]{-126, -118, -116, -117, -126, -118, -119, -126, -120, -121, -125, -122, -124, -123, -124,
              -125, -126, -127}, null).intern();
      ScanStore store = this.antiVirus;
      // Storing the flag is the only lasting effect of execute.
      store.setAvActive(active);
      Unit result = Unit.INSTANCE;
      int next = indexCounter + 39;
      counter = next % 128;
      int nextParity = next % 2;
      return result;
   }

   // Decodes an obfuscated string from the lookup table, reading the input in reverse order.
   private static String decrypt(int offset, char[] chars, byte[] bytes, int[] ints) {
       // The text is blank in this build.
       if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (ints == null || ints.length == 0)) {
           // Reached when all three arrays are null or empty. The caller gets an empty string and
           // the branches below never touch a null array.
           return "";
       }
      int step = counter + 121;
      indexCounter = step % 128;
      int parity = step % 2;
      char[] table = TABLE;
      int key = MODULUS;
      int index = 0;
      // initTable sets both flags, so this byte branch is the one taken. The char and int branches
      // run only if these private flags are cleared.
      if (useByteInput) {
         int length = bytes.length;
         char[] result = new char[length];
         while (index < length) {
            int tick = counter + 33;
            indexCounter = tick % 128;
            int tickParity = tick % 2;
            if (tickParity != 0) {
               result[index] = (char)(table[bytes[length * index] / offset] % key);
               index += 76;
               continue;
            }
            // Fills the output from the end of the input backwards. With three bytes, result[0]
            // comes from bytes[2]. Each byte plus offset indexes TABLE, and MODULUS is subtracted
            // from that entry.
            result[index] = (char)(table[bytes[length - 1 - index] + offset] - key);
            index++;
         }
         return new String(result);
      }
      if (useCharInput) {
         int charStep = counter + 11;
         indexCounter = charStep % 128;
         int charParity = charStep % 2;
         int length = chars.length;
         char[] result = new char[length];
         while (index < length) {
            // Same backwards mapping as the byte branch, except that offset is subtracted from the
            // input value before the table lookup.
            result[index] = (char)(table[chars[length - 1 - index] - offset] - key);
            index++;
            int tick = counter + 121;
            indexCounter = tick % 128;
            int tickParity = tick % 2;
         }
         return new String(result);
      }
      int length = ints.length;
      char[] result = new char[length];
      while (index < length) {
         // Fallback for int input, using the same subtract-offset lookup as the char branch.
         result[index] = (char)(table[ints[length - 1 - index] - offset] - key);
         index++;
         int tick = counter + 29;
         indexCounter = tick % 128;
         int tickParity = tick % 2;
      }
      return new String(result);
   }

   static void initTable() {
      // Subtracted from each table entry in decrypt.
      MODULUS = 80;
      TABLE = new char[]{'\u00a3', '\u00b5', '\u00c4', '\u0091', '\u00a6', '\u00b3', '\u00b9', '\u00c6', '\u00a5',
              '\u00c3', '\u0093', '\u00b1'};
      useCharInput = true;
      useByteInput = true;
   }

   /**
    * Defers the event-store read so that ScopedRunner can run it inside its own scope.
    */
   public static final class ToggleCallback implements ScopedRunner.Work {
      private RemoveInfectedFilesUseCase.Dispatcher dispatcher;
      private TransportContext event;

      private ToggleCallback() {
      }

      ToggleCallback(RemoveInfectedFilesUseCase.Dispatcher dispatcher, TransportContext event) {
         this.dispatcher = dispatcher;
         this.event = event;
      }

      @Override
      public final Object doWork() {
         RemoveInfectedFilesUseCase.Dispatcher dispatcher = this.dispatcher;
         TransportContext event = this.event;
         // Returns the batch of persisted events stored for this context. NetworkScanRunnable
         // casts it to an Iterable of PersistedEvent and reads them from there.
         return dispatcher.retryPolicy.loadBatch(event);

      }
   }
}
