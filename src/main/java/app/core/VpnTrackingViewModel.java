/*
 * Watches whether the VPN feature is enabled and, for each non-null change, both publishes it as a
 * SuccessResult in the inherited state and sends a telemetry event. execute casts its parameter to
 * Unit and calls observeVpnState, which registers privacy.getVpnFeatureEnabled() as a source of
 * state with an anonymous observer; clear removes that source. The observer looks up the user type
 * through userTypeTask and ResultFold.fold, tags the event with is_child_profile, and reaches the
 * view model through the static accessors getState, getTelemetry and getUserTypeTask. The static
 * counters sequence and sequence2 are stepped in these methods without changing what they return
 * or register.
 */
package app.core;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VpnTrackingViewModel extends RequestProcessor {
   /**
    * Settings from initConstants: enabled selects the bytes path of decodeString, reverseDecode
    * the chars path, key is the shift and alphabet the lookup table.
    */
   private static boolean reverseDecode;
   private static int key;
   /**
    * Shared counters, each stored modulo 128.
    */
   private static int sequence = 1;
   private static boolean enabled;
   private static char[] alphabet;
   private static int sequence2 = 0;
   /**
    * Collaborators the feature-enabled observer reads through the static accessors.
    */
   private final PrivacyRepository privacy;
   private final TelemetryReporter telemetry;
   private final SettingsUserTypeTask userTypeTask;

   static {
      // Sets the decoding settings before first use; starting from 1, the counter step stores 48
      // in sequence2.
      initConstants();
      try {
         int counter = sequence + 47;
         sequence2 = counter % 128;
         int parity = counter % 2;
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Static accessor the observer uses to reach telemetry; both exits return viewModel.telemetry.
    */
   public static final TelemetryReporter getTelemetry(VpnTrackingViewModel viewModel) {
      int current;
      try {
         current = sequence;
      } catch (Exception e) {
         throw e;
      }
      // For example, with sequence at 1, counter is 58 and sequence2 becomes 58; after is then 125
      // and sequence becomes 125.
      int counter = current + 57;
      int next = counter % 128;
      try {
         sequence2 = next;
      } catch (Exception e) {
         throw e;
      }
      int parity = counter % 2;
      TelemetryReporter result = viewModel.telemetry;
      int after = sequence2 + 67;
      sequence = after % 128;
      if ((after % 2 == 0 ? 4 : 64) != 4) {
         return result;
      }
      try {
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Returns viewModel.userTypeTask after one counter step; both marker values return the same
    * field.
    */
   public static final SettingsUserTypeTask getUserTypeTask(VpnTrackingViewModel viewModel) {
      int counter = sequence + 67;
      sequence2 = counter % 128;
      int marker = counter % 2 != 0 ? 54 : 17;
      SettingsUserTypeTask result = viewModel.userTypeTask;
      if (marker != 17) {
         try {
         } catch (Throwable e) {
            throw e;
         }
      }
      return result;
   }

   @Override
   public final void execute(Object parameters) {
      // Both branches make the same observeVpnState call; a parameter that is not a Unit fails the
      // cast before anything is registered.
      int counter = sequence + 9;
      sequence2 = counter % 128;
      if ((counter % 2 != 0 ? 0 : 1) != 1) {
         try {
            observeVpnState((Unit) parameters);
         } catch (Exception e) {
            throw e;
         }
         try {
         } catch (Throwable e) {
            throw e;
         }
      } else {
         observeVpnState((Unit) parameters);
      }
   }

   /**
    * The getCurrentUserProfileUseCase argument becomes userTypeTask, which the observer invokes on
    * each change; no subscription happens until execute.
    */
   public VpnTrackingViewModel(PrivacyRepository privacy, TelemetryReporter tracking, SettingsUserTypeTask getCurrentUserProfileUseCase) {
      super();
      this.privacy = privacy;
      this.telemetry = tracking;
      this.userTypeTask = getCurrentUserProfileUseCase;
   }

   public final void observeVpnState(Unit parameters) {
      decodeString(127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null,
            new byte[]{}, null).intern();
      VpnTrackingViewModel viewModel = this;
      // clear must remove this same LiveData instance for the observer to stop receiving values.
      this.state.addSource(privacy.getVpnFeatureEnabled(), new Observer() {
         @Override
         public final void onChanged(Object value) {
            Boolean status = (Boolean) value;
            // Null values are ignored: no state update and no event.
            if (status != null) {
               boolean booleanValue = status;
               // State is set before the user type lookup, so it holds the new value even if the
               // lookup or telemetry later throws.
               VpnTrackingViewModel.getState(viewModel).setValue(new Result.SuccessResult(Boolean.valueOf(booleanValue)));
               // A fresh lookup is invoked on every change.
               Result userTypeResult = VpnTrackingViewModel.getUserTypeTask(viewModel).invoke(Unit.INSTANCE);
               Function1 onSuccess = UserProfileFieldSelector.INSTANCE;
               Function0 onLoading = NullSupplier.INSTANCE;
               // ExceptionIgnoringHandler and NullSupplier both return null, while
               // UserProfileFieldSelector returns the profile's accountType; the cast accepts
               // null.
               UserType userType = (UserType) app.core.R.ResultFold.fold(userTypeResult, onSuccess,
                     ExceptionIgnoringHandler.INSTANCE, onLoading);
               // is_child_profile is true only for SUB_USER; a null userType gives false.
               JSONObject properties = VpnTrackingViewModel.getTelemetry(viewModel)
                     .createProperties("is_child_profile", Boolean.valueOf(userType == UserType.SUB_USER));
               // The same properties go with either event; only the event name depends on the new
               // value.
               if (booleanValue) {
                  VpnTrackingViewModel.getTelemetry(viewModel)
                        .sendEvent("vpn_feature_enabled_event", properties, null, true);
                  return;
               }
               VpnTrackingViewModel.getTelemetry(viewModel)
                     .sendEvent("vpn_feature_disabled_event", properties, null, true);
            }
         }
      });
      // Counter step only; both outcomes simply return.
      int counter = sequence2 + 45;
      sequence = counter % 128;
      if ((counter % 2 == 0 ? 0 : 62) != 62) {
         try {
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   @Override
   public final void clear() {
      // The null flag gates only counter steps; removal has already run.
      int missing;
      try {
         LiveData data = privacy.getVpnFeatureEnabled();
         state.removeSource(data);
         missing = data != null ? 0 : 1;
      } catch (Exception e) {
         throw e;
      }
      if (missing != 1) {
         int counter = sequence2 + 95;
         sequence = counter % 128;
         if ((counter % 2 == 0 ? 24 : 18) != 18) {
         }
         int next = sequence + 99;
         sequence2 = next % 128;
         int parity = next % 2;
      }
   }

   /**
    * For example, with sequence2 at 48, counter is 165, sequence becomes 37 and the odd counter
    * takes the else branch; every branch returns viewModel.state.
    */
   public static final MutableLiveData getState(VpnTrackingViewModel viewModel) {
      int counter = sequence2 + 117;
      sequence = counter % 128;
      MutableLiveData<Result<Boolean>> result;
      if ((counter % 2 == 0 ? 89 : 50) != 50) {
         try {
            result = viewModel.state;
         } catch (Exception e) {
            throw e;
         }
         try {
         } catch (Throwable e) {
            throw e;
         }
      } else {
         result = viewModel.state;
      }
      return result;
   }

   // Rebuilds a string from the encoded alphabet
   private static String decodeString(int offset, char[] chars, byte[] bytes, int[] ints) {
      int current;
      try {
         current = sequence;
      } catch (Exception e) {
         throw e;
      }
      // The parity chooses between two equivalent tests of enabled: true selects the bytes path,
      // false falls through.
      int counter = current + 67;
      int next = counter % 128;
      try {
         sequence2 = next;
      } catch (Exception e) {
         throw e;
      }
      int parity = counter % 2;
      int index = 0;
      char[] table;
      int shift;
      fromBytes: {
         if ((parity != 0 ? 0 : 1) != 1) {
            table = alphabet;
            shift = key;
            boolean useBytes = enabled;
            int marker;
            try {
               marker = useBytes ? 87 : 17;
            } catch (Throwable e) {
               throw e;
            }
            if (marker != 87) {
               break fromBytes;
            }
         } else {
            table = alphabet;
            shift = key;
            if (!enabled) {
               break fromBytes;
            }
         }
         // Reads bytes back to front, adds offset, looks the sum up in alphabet and subtracts the
         // shift; for bytes {a, b}, result[0] comes from b and result[1] from a, and an empty
         // array never indexes alphabet.
         int length = bytes.length;
         char[] result = new char[length];
         for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
            result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
         }
         return new String(result);
      }
      // Same reversal over chars, but offset is subtracted before the lookup.
      if (reverseDecode) {
         int length = chars.length;
         char[] result = new char[length];
         int step = sequence + 33;
         sequence2 = step % 128;
         int stepParity = step % 2;
         for (; index < length; index++) {
            result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
         }
         return new String(result);
      }
      // Reached only when enabled and reverseDecode are both false.
      int length = ints.length;
      char[] result = new char[length];
      int i = 0;
      while ((i < length ? 0 : 1) != 1) {
         int step = sequence + 63;
         sequence2 = step % 128;
         if (step % 2 != 0) {
            result[i] = (char) (table[ints[(length + 0) * i] >> offset] + shift);
            i += 91;
            continue;
         }
         result[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
         i++;
      }
      return new String(result);
   }

   /**
    * With enabled true, decodeString takes its bytes path while these values hold.
    */
   static void initConstants() {
      key = 254;
      alphabet = new char[]{};
      reverseDecode = true;
      enabled = true;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
