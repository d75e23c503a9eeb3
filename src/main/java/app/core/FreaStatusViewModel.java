/*
 * Loads a group through the frea controller and publishes the loading state and results on the
 * inherited resultData mediator. execute posts a loading state, detaches any earlier group source,
 * decides whether to force a refresh, and attaches the new source with an NtpObserver that copies
 * each emission back into resultData through liveDataOf. The refresh choice uses
 * params.networkFirst, unless params.staleTime is set; then it compares the cached group's
 * timestamp with a time read from ntpDateReader. onCleared detaches the current source.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class FreaStatusViewModel extends RequestProcessor {
   /**
    * Supplies the current time as a Result<Date>; execute calls it only when the parameters carry
    * a staleTime.
    */
   private final DateResponseReader ntpDateReader;
   /**
    * The source currently feeding resultData, kept so a later execute or onCleared can detach it
    * and only the newest load reaches observers.
    */
   private LiveData<Result<FreaGroupData>> groupSource;
   private final FreaGroupController frea;
   private static int counterA;
   private static int counterB;
   private static long cipherSeedLong;
   private static int cipherSeedInt;
   private static char cipherSeedChar;

   static {
      counterB = 1;
      initCipher();
      int next = counterA + 95;
      counterB = next % 128;
      // Only reached when the counter sum is even.
      if (next % 2 == 0) {
         int unused = 91 / 0;
      }
   }

   // Decodes an embedded string from the given key and state arrays.
   private static String decode(char seed, char[] state, int offset, char[] key, char[] encoded) {
      int next = counterA + 113;
      counterB = next % 128;
      // Empty input returns at once, before any arrays are cloned or mixed.
      if (encoded.length == 0) return "";
      // Works on clones so the XOR and offset changes below leave the caller's arrays as they
      // were.
      char[] keyCopy = (char[]) key.clone();
      char[] stateCopy = (char[]) state.clone();
      int index = 0;
      keyCopy[0] = (char) (keyCopy[0] ^ seed);
      stateCopy[2] = (char) (stateCopy[2] + offset);
      char[] decoded = new char[encoded.length];

      while (index < decoded.length) {
         CharMixer.mix(keyCopy, stateCopy, index);
         // After mixing, each character uses key slot (index + 3) % 4, so index 0 reads slot 3 and
         // index 1 reads slot 0; the key array therefore needs at least four elements.
         decoded[index] = (char) (encoded[index] ^ keyCopy[(index + 3) % 4] ^ (int) cipherSeedLong ^ cipherSeedInt ^ cipherSeedChar);
         ++index;
         next = counterA + 107;
         counterB = next % 128;
      }

      return new String(decoded);
   }

   @Override
   public final void execute(Object input) {
      GetGroupParams params = (GetGroupParams) input;
      Intrinsics.checkNotNullParameter(params, "parameters");
      boolean refresh = false;
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      decode((char) (7007 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), new char[]{},
            Drawable.resolveOpacity(0, 0) + 1712401533, new char[]{}, new char[]{}).intern();
      // Observers see the loading state before the old source is removed and the new one attached.
      resultData.setValue(Result.LoadingResult.INSTANCE);
      LiveData<Result<FreaGroupData>> source = this.groupSource;
      // Removing the previous source stops an earlier load from writing into resultData after this
      // one starts.
      if (source != null) {
         int next = counterA + 15;
         counterB = next % 128;
         if (next % 2 == 0) {
            resultData.removeSource(source);
         } else {
            resultData.removeSource(source);
         }
      }

      boolean forceRefresh = params.networkFirst;
      Long maxAgeValue = params.staleTime;
      // A non-null staleTime overrides networkFirst. A refresh is forced if the time read fails,
      // if there is no cached group or timestamp, or if the age reaches the limit. Example:
      // staleTime 60000, now 1000000 and timestamp 930000 give age 70000, so it refreshes;
      // timestamp 950000 gives 50000, so the cache is used.
      if (maxAgeValue != null) {
         long maxAgeMillis = maxAgeValue.longValue();
         Result<Date> ntpDate = this.ntpDateReader.invoke(kotlin.Unit.INSTANCE);
         if (ntpDate instanceof Result.SuccessResult) {
            Date now = (Date) ((Result.SuccessResult) ntpDate).data;
            // Reads the controller's current group value at once; it is null if none has been set
            // yet.
            FreaGroupData group = (FreaGroupData) this.frea.groupData().getValue();
            Date timestamp = null;
            if (group != null) {
               timestamp = group.getTimestamp();
            }

            if (timestamp != null) {
               // Refresh once the cached group is older than the allowed age.
               if (now.getTime() - timestamp.getTime() >= maxAgeMillis) {
                  int next = counterA + 79;
                  counterB = next % 128;
                  refresh = true;
               }
            } else {
               refresh = true;
            }
         } else {
            refresh = true;
         }
      } else {
         refresh = forceRefresh;
      }

      // The new source replaces the stored field, so onCleared and the next execute detach this
      // one.
      this.groupSource = this.frea.loadGroup(refresh, params.postIntermediateResults);
      resultData.addSource(this.groupSource, new NtpObserver(this));
   }

   public FreaStatusViewModel(FreaGroupController frea, DateResponseReader getNtpDateUseCase) {
      super();
      Intrinsics.checkNotNullParameter(frea, "frea");
      Intrinsics.checkNotNullParameter(getNtpDateUseCase, "getNtpDateUseCase");
      this.frea = frea;
      this.ntpDateReader = getNtpDateUseCase;
   }

   @Override
   public final void onCleared() {
      int next = counterB + 11;
      counterA = next % 128;
      super.onCleared();
      LiveData<Result<FreaGroupData>> source = this.groupSource;
      if (source != null) {
         next = counterA + 93;
         counterB = next % 128;
         resultData.removeSource(source);
      }
   }

   /**
    * Lets NtpObserver reach this view model's result mediator, which it writes each emission into.
    */
   public static final MediatorLiveData liveDataOf(FreaStatusViewModel viewModel) {
      int next = counterB + 25;
      counterA = next % 128;
      MediatorLiveData<Result<FreaGroupData>> liveData = viewModel.resultData;
      next = counterB + 77;
      counterA = next % 128;
      return liveData;
   }

   /**
    * Sets the seeds that decode XORs into every output character; the static block calls it before
    * any decode.
    */
   static void initCipher() {
      cipherSeedChar = '\u8a2e';
      cipherSeedLong = 0L;
      cipherSeedInt = 0;
   }
}
