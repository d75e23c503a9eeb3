/*
 * Feeds the app-control store's blocking flag into the liveData field inherited from
 * RequestProcessor. execute adds the store's isBlockingEnabled LiveData as a source of liveData.
 * The observer built in the constructor wraps each emitted Boolean in a Result.SuccessResult and
 * sets it on liveData through the static access$getConsentLiveData$p accessor. Every method shares
 * the static counters counterA and counterB, which stay in 0 to 127 and choose between branches.
 * The static initializer calls initKeys, so keyLong is set before decodeAlt can read it.
 */
package app.core;

import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppControlGate extends RequestProcessor {
   /**
    * Source of the isBlockingEnabled LiveData that execute attaches to liveData.
    */
   private final AppInstallStore appInstallStore;
   /**
    * Created once in the constructor, so every addSource call passes the same observer instance.
    */
   private final Observer<Boolean> consentObserver;
   /**
    * Assigned only by initKeys; decodeAlt XORs it into each output char.
    */
   private static long keyLong;
   /**
    * Shared step counters, each updated modulo 128; the parity of a step picks a branch.
    */
   private static int counterA = 0;
   private static int counterB = 1;

   static {
      initKeys();
      // Example: counterA starts at 0, so counterB becomes 93 % 128 = 93.
      int step = counterA + 93;
      counterB = step % 128;
   }

   @Override
   public final void execute(Object input) {
      // Example: with counterB at 93, step is 208, counterA becomes 208 % 128 = 80, and because
      // 208 is even the first branch runs.
      int step = counterB + 115;
      counterA = step % 128;
      boolean even;
      if (step % 2 != 0) {
         even = false;
      } else {
         even = true;
      }

      if (even) {
         // The cast to Unit fails with ClassCastException for any other input type, before the
         // null check runs.
         Intrinsics.checkNotNullParameter((Unit)input, "parameters");
         // With an empty array, decodeAlt returns before it reads the keys or the counters.
         decodeAlt(new char[]{}).intern();
         // Each value the blocking-enabled LiveData emits goes to consentObserver, which
         // republishes it on liveData.
         this.liveData.addSource(this.appInstallStore.isBlockingEnabled(), this.consentObserver);
      } else {
         Intrinsics.checkNotNullParameter((Unit)input, "parameters");
         decodeAlt(new char[]{}).intern();
         this.liveData.addSource(this.appInstallStore.isBlockingEnabled(), this.consentObserver);

         try {
            ((AppControlGate)null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }

      // Example continuing from 93: next is 150 and counterA becomes 150 % 128 = 22.
      int next = counterB + 57;
      counterA = next % 128;
      if (next % 2 != 0) {
         try {
            ((AppControlGate)null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   /**
    * Rejects a null store, then builds the one observer, which is bound to this gate.
    */
   public AppControlGate(AppInstallStore appControl) {
      super();
      Intrinsics.checkNotNullParameter(appControl, "appControl");
      this.appInstallStore = appControl;
      this.consentObserver = new Observer() {
         // Parameters for decodeString; while byteTable is empty, decodeString returns at its
         // first check.
         private static int baseIndex = 126449240;
         private static int counter = 1;
         private static int shift;
         private static short[] shortTable;
         private static int mask = -960845025;
         private static int rotation = 59;
         private static byte[] byteTable = {};
         private AppControlGate owner;

         {
            try {
               // Keeps the enclosing gate so that onChanged can reach its liveData through the
               // static accessor.
               this.owner = AppControlGate.this;
            } catch (Exception e) {
               throw e;
            }
         }

         @Override
         public final void onChanged(Object value) {
            // The cast accepts a Boolean or null source value.
            Boolean consent = (Boolean)value;
            // The arguments are derived from platform constants; decodeString returns the empty
            // string at once while byteTable is empty.
            decodeString(
                  (short)(122 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                  View.resolveSizeAndState(0, 0, 0) + 960845104,
                  (byte)(129 - PhoneNumberUtils.toaFromString("")),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 27,
                  -126449240 - (ViewConfiguration.getTapTimeout() >> 16)
               )
               .intern();
            // Wraps the flag, null included, in a SuccessResult. LiveData.setValue must be called
            // on the main thread.
            AppControlGate.access$getConsentLiveData$p(this.owner).setValue(new Result.SuccessResult(consent));
            int step = counter + 103;
            shift = step % 128;
         }

         // Decodes an obfuscated string from the byte or short table.
         private static String decodeString(short offset, int base, byte mixer, int lengthSeed, int start) {
            // An empty byteTable ends decoding before any index is read.
            if (byteTable.length == 0) return "";
            StringBuilder builder = new StringBuilder();
            // length is lengthSeed plus rotation; a sum of -1 means the real length is read from
            // the table at baseIndex + start.
            int length = lengthSeed + rotation;
            int extra = 0;
            boolean fromTable = length == -1;
            if (fromTable) {
               if (byteTable != null) {
                  int step = shift + 23;
                  counter = step % 128;
                  length = (byte)(byteTable[baseIndex + start] + rotation);
               } else {
                  length = (short)(shortTable[baseIndex + start] + rotation);
               }
            }

            if (length > 0) {
               // Reading starts at the last slot of the run and moves one index backwards per
               // char.
               int index = start + length - 2 + baseIndex;
               if (fromTable) {
                  int step = counter + 79;
                  shift = step % 128;
                  int next = counter + 65;
                  shift = next % 128;
                  extra = 1;
               }

               int position = index + extra;
               // The first char is base + mask; each later char adds ((table entry + offset) ^
               // mixer) to the previous char.
               char current = (char)(base + mask);
               builder.append(current);

               for (int i = 1; i < length; i++) {
                  int step = shift + 37;
                  counter = step % 128;
                  if (byteTable != null) {
                     int next = counter + 55;
                     shift = next % 128;
                     byte[] bytes = byteTable;
                     int previous = position - 1;
                     current += (byte)(bytes[position] + offset) ^ mixer;
                     int after = counter + 115;
                     shift = after % 128;
                     position = previous;
                  } else {
                     short[] shorts = shortTable;
                     int previous = position - 1;
                     current += (short)(shorts[position] + offset) ^ mixer;
                     position = previous;
                  }

                  builder.append(current);
               }
            }

            return builder.toString();
         }
      };
   }

   /**
    * Static accessor that lets the observer read the gate's inherited liveData while it advances
    * the counters.
    */
   public static final MutableLiveData access$getConsentLiveData$p(AppControlGate $this) {
      int step = counterB + 117;
      counterA = step % 128;
      MutableLiveData liveData;
      if (step % 2 != 0) {
         liveData = $this.liveData;

         try {
            int fault = 78 / 0;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         liveData = $this.liveData;
      }

      int next = counterA + 3;
      counterB = next % 128;
      return liveData;
   }

   // Decodes an obfuscated string: the first char is the seed for the rest.
   private static String decodeAlt(char[] data) {
      // An empty array yields the empty string before any counter or key is used.
      if (data.length == 0) return "";
      int step = counterB + 29;
      counterA = step % 128;
      // data[0] is the seed. Output char i-1 is data[i] XOR i*seed XOR keyLong, truncated to its
      // low 16 bits, so the result is one char shorter than data.
      char seed = data[0];
      char[] result = new char[data.length - 1];
      int next = counterB + 111;
      counterA = next % 128;

      for (int i = 1; i < data.length; i++) {
         result[i - 1] = (char)(int)(data[i] ^ i * seed ^ keyLong);
      }

      return new String(result);
   }

   /**
    * Called from the static initializer before any decode.
    */
   static void initKeys() {
      keyLong = -5300286361660569109L;
   }

   /**
    * Holds one consent boolean; the package-private constructor sets it, and the private one
    * leaves it false.
    */
   public static final class ConsentFlag {
      boolean consented;

      private ConsentFlag() {
      }

      ConsentFlag(boolean consented) {
         this.consented = consented;
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
