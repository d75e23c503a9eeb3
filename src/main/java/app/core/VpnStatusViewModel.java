/*
 * Publishes the repository's VPN status as a Result in the state inherited from RequestProcessor.
 * execute attaches privacy.getVpnStatus() as a source of that state with a VpnStatusObserver,
 * which writes each non-null value back through the static getState accessor, and clear detaches
 * that source again. Several methods also step two static counters, sequence and sequence2, which
 * are shared by the static initializer and all instances. decodeString rebuilds text from static
 * tables and offsets that initConstants fills during class initialization, so they are set before
 * any instance method runs.
 */
package app.core;

import android.os.Process;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class VpnStatusViewModel extends RequestProcessor {
   /**
    * Decoding parameters assigned only in initConstants: charOffset is added to the first
    * character, keyOffset to lengths and seed to table indexes.
    */
   private static int charOffset;
   /**
    * Source tables for decodeString; byteTable is read in preference to shortTable whenever it is
    * non-null.
    */
   private static short[] shortTable;
   private static byte[] byteTable;
   /**
    * Shared counters; every update stores a sum modulo 128, so while the sums stay non-negative
    * both stay in 0 to 127.
    */
   private static int sequence = 1;
   private static int keyOffset;
   private static int seed;
   private static int sequence2 = 0;
   private final PrivacyRepository privacy;

   static {
      try {
         // Runs before any other use of the class so decodeString finds its tables set; a failure
         // here is rethrown and fails class initialization.
         initConstants();
      } catch (Exception e) {
         throw e;
      }
      // With sequence starting at 1, this stores 40 in sequence2.
      int counter = sequence + 39;
      sequence2 = counter % 128;
      int parity = counter % 2;
   }

   @Override
   public final void execute(Object parameters) {
      short key = (short) (ExpandableListView.getPackedPositionGroup(0L) - 7);
      int charBase = -289993499 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      decodeString(key, charBase, (byte) (-112 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
            -19 - Process.getGidForName(""), 855058226 - Gravity.getAbsoluteGravity(0, 0)).intern();
      // From here on each non-null Boolean emitted by the status LiveData becomes a SuccessResult
      // in state through VpnStatusObserver.
      state.addSource(privacy.getVpnStatus(), new VpnStatusObserver(this));
      // Counter step only; both outcomes of the parity test return without further work.
      int counter = sequence2 + 21;
      sequence = counter % 128;
      if ((counter % 2 == 0 ? 1 : 0) != 1) {
         return;
      }
      try {
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Only stores the repository; nothing reaches state until execute registers the source.
    */
   public VpnStatusViewModel(PrivacyRepository privacy) {
      super();
      this.privacy = privacy;
   }

   @Override
   public final void clear() {
      int counter = sequence2 + 9;
      sequence = counter % 128;
      int parity = counter % 2;
      // The LiveData is fetched again, so removeSource detaches the observer only if this is the
      // same instance execute registered.
      LiveData data = privacy.getVpnStatus();
      state.removeSource(data);
      // The null check gates only counter steps; removal has already been attempted either way.
      if ((data != null ? 0 : 36) != 36) {
         int next = sequence + 111;
         sequence2 = next % 128;
         int nextParity = next % 2;
      }
      int last = sequence + 77;
      sequence2 = last % 128;
      int lastParity = last % 2;
   }

   /**
    * Static accessor VpnStatusObserver uses to reach this view model's state; every branch returns
    * viewModel.state and only the counters differ.
    */
   public static final MutableLiveData getState(VpnStatusViewModel viewModel) {
      // For example, with sequence2 at 40, counter is 115, sequence becomes 115 and the odd parity
      // takes the else branch; next is then 222 and sequence2 becomes 94.
      int counter = sequence2 + 75;
      sequence = counter % 128;
      int parity = counter % 2;
      int flag = 1;
      MutableLiveData<Result<Boolean>> result;
      if ((parity == 0 ? 1 : 0) != 0) {
         result = viewModel.state;
         try {
         } catch (Throwable e) {
            throw e;
         }
      } else {
         result = viewModel.state;
      }
      int next = sequence + 107;
      sequence2 = next % 128;
      if ((next % 2 != 0 ? 0 : flag) != 0) {
         return result;
      }
      try {
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   // Rebuilds a string from the encoded lookup tables
   private static String decodeString(short key, int charBase, byte mask, int lengthBase, int indexBase) {
      // Returns at once when byteTable has no entries, as initConstants leaves it, so no counter
      // moves and no table is indexed.
      if (byteTable.length == 0) return "";
      try {
         StringBuilder builder = new StringBuilder();
         // A length of -1 after adding keyOffset means the real length is stored in the table;
         // fromTable records that case.
         int length = lengthBase + keyOffset;
         int position = 1;
         int fromTable;
         if ((length == -1 ? 29 : 30) != 30) {
            int counter = sequence2 + 95;
            sequence = counter % 128;
            int parity = counter % 2;
            fromTable = 1;
         } else {
            fromTable = 0;
         }
         if ((fromTable != 0 ? 0 : 1) == 0) {
            if ((byteTable != null ? 13 : 64) != 64) {
               int counter = sequence + 57;
               sequence2 = counter % 128;
               int parity = counter % 2;
               // The table entry at seed + indexBase plus keyOffset replaces the length; the byte
               // cast wraps sums outside -128 to 127.
               length = (byte) (byteTable[seed + indexBase] + keyOffset);
            } else {
               try {
                  length = (short) (shortTable[seed + indexBase] + keyOffset);
               } catch (Exception e) {
                  throw e;
               }
            }
         }
         decode: {
            // A non-positive length skips decoding and leaves the builder empty.
            if ((length > 0 ? 70 : 36) != 36) {
               int start = indexBase + length - 2;
               int offset;
               Exception e;
               try {
                  offset = seed;
               } catch (Exception caught) {
                  e = caught;
                  throw e;
               }
               // Decoding starts at indexBase + length - 2 + seed and walks backwards; one is
               // added when fromTable is set and the counter is even.
               int index = start + offset;
               int extra;
               if (fromTable != 0) {
                  int counter = sequence + 117;
                  sequence2 = counter % 128;
                  if ((counter % 2 != 0 ? 0 : 1) == 1) {
                     extra = 1;
                  } else {
                     extra = 0;
                  }
               } else {
                  extra = 0;
               }
               int cursor = index + extra;
               // The first character comes straight from charBase + charOffset; only the following
               // ones read the tables.
               char c = (char) (charBase + charOffset);
               builder.append(c);
               while (true) {
                  // Stops after length characters; for a length of 3 the loop appends two after
                  // the first.
                  if (position >= length) {
                     break decode;
                  }
                  int counter = sequence2 + 113;
                  sequence = counter % 128;
                  byte[] bytes;
                  int nextCursor;
                  short value;
                  short[] shorts;
                  // Both parity branches read the same entry, from byteTable when non-null and
                  // otherwise from shortTable, then move the cursor back by one.
                  if (counter % 2 == 0) {
                     byte[] currentBytes;
                     try {
                        currentBytes = byteTable;
                     } catch (Exception caught) {
                        e = caught;
                        break;
                     }
                     try {
                     } catch (Throwable failure) {
                        throw failure;
                     }
                     if (currentBytes == null) {
                        shorts = shortTable;
                        nextCursor = cursor - 1;
                        value = (short) (shorts[cursor] + key);
                     } else {
                        bytes = byteTable;
                        nextCursor = cursor - 1;
                        value = (byte) (bytes[cursor] + key);
                     }
                  } else if (byteTable == null) {
                     shorts = shortTable;
                     nextCursor = cursor - 1;
                     value = (short) (shorts[cursor] + key);
                  } else {
                     bytes = byteTable;
                     nextCursor = cursor - 1;
                     value = (byte) (bytes[cursor] + key);
                  }
                  // Each character is the previous one plus (entry + key) XOR mask, truncated to
                  // char, so a wrong entry shifts every later character.
                  c += value ^ mask;
                  cursor = nextCursor;
                  builder.append(c);
                  position++;
               }
               throw e;
            }
         }
         String result = builder.toString();
         int counter = sequence + 91;
         sequence2 = counter % 128;
         if (counter % 2 != 0) {
            try {
               return result;
            } catch (Throwable e) {
               throw e;
            }
         }
         return result;
      } catch (Throwable undeclared) {
         // Any throwable, checked ones included, leaves unwrapped through rethrowUnchecked.
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * Called from the static initializer; sets the offsets, seed and byteTable that decodeString
    * reads.
    */
   static void initConstants() {
      keyOffset = 45;
      charOffset = 289993578;
      seed = -855058226;
      byteTable = new byte[]{};
   }

   /**
    * Throws its argument as-is: the cast to T is unchecked and erased, so nothing is wrapped, and
    * the RuntimeException return type lets callers write throw rethrowUnchecked(x) where a
    * statement must end the path.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
