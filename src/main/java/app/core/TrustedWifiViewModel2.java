/*
 * Holds the state of a trusted Wi-Fi screen and publishes it as LiveData. The constructor adds the
 * use case's liveData as a source of wifiStatus through TrustedWifiStateObserver, then starts the
 * use case. Each status reaches WifiStatusHandler, which fills selectedWifis, trustedWifis and
 * currentSsid through the static access$ methods and then calls access$refreshState. That call
 * runs updateConnected, which sets trustedWifiFlag to whether the selection differs from the
 * trusted set. The static counters metaIndex and itemIndex are shared by all instances and stay
 * within 0 to 127.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import java.util.Set;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class TrustedWifiViewModel2 extends BaseViewModel {
   /**
    * Fed only by the source added in the constructor, whose handler forwards each incoming status
    * here.
    */
   final MediatorLiveData<PrivacyTrustedWifiStatus> wifiStatus;
   final SetTrustedWifisUseCase setTrustedWifisUseCase;
   final MutableLiveData<Boolean> trustedWifiFlag;
   final TelemetryReporter tracking;
   /**
    * The user's working selection of SSIDs; it is null until the first status arrives, then a
    * mutable set that WifiStatusHandler edits in place.
    */
   Set<String> selectedWifis;
   /**
    * The trusted SSIDs as taken from the first status; null until then, and compared with
    * selectedWifis to derive the flag.
    */
   private Set<String> trustedWifis;
   /**
    * SSID of the network in the latest status, or "" when that status has none.
    */
   String currentSsid;
   /**
    * Subtracted from each decoded character in decodeString; initConstants sets it.
    */
   private static int shiftAmount;
   private static int metaIndex = 1;
   private static int itemIndex = 0;

   static {
      // Sets shiftAmount before any instance can call decodeString.
      initConstants();
      int step = itemIndex + 119;
      metaIndex = step % 128;
      if (step % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   public TrustedWifiViewModel2(TrustedWifiViewModel observeTrustedWifiStatusUseCase, SetTrustedWifisUseCase setTrustedWifisUseCase, TelemetryReporter tracking) {
      super();
      Checks.checkParameter(observeTrustedWifiStatusUseCase, "observeTrustedWifiStatusUseCase");
      Checks.checkParameter(setTrustedWifisUseCase, "setTrustedWifisUseCase");
      Checks.checkParameter(tracking, "tracking");
      this.setTrustedWifisUseCase = setTrustedWifisUseCase;
      this.tracking = tracking;
      this.wifiStatus = new MediatorLiveData<>();
      MutableLiveData<Boolean> flag = new MutableLiveData<>();
      Boolean initialValue = Boolean.FALSE;
      Checks.checkParameter(flag, "$this$default");
      // Starts at false, so observers see no pending change before any status has been handled.
      flag.setValue(initialValue);
      this.trustedWifiFlag = flag;
      this.currentSsid = "";
      // The source is registered before execute is called, so the use case starts only after
      // wifiStatus is wired to it.
      this.wifiStatus.addSource((LiveData) observeTrustedWifiStatusUseCase.liveData, (Observer) new TrustedWifiStateObserver(this));
      observeTrustedWifiStatusUseCase.execute(Unit.INSTANCE);
   }

   final void updateConnected() {
      int step = itemIndex + 47;
      metaIndex = step % 128;
      compare: {
         Set<String> selected;
         if (step % 2 == 0) {
            selected = this.selectedWifis;
            int length = ((Object[]) null).length;
            if (selected == null) {
               break compare;
            }
         } else {
            selected = this.selectedWifis;
            if (selected == null) {
               break compare;
            }
         }
         selected.equals(this.trustedWifis);
         int next = metaIndex + 49;
         itemIndex = next % 128;
      }
      // Stays false only when a selection exists and equals trustedWifis; for example, selection
      // {A, B} against trusted {A} sets it to true.
      boolean changed = false;
      int firstLength = 20 - Color.alpha(0);
      int firstRotation = 14 - Gravity.getAbsoluteGravity(0, 0);
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      decodeString(firstLength, true, firstRotation, 254 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
              new char[]{})
              .intern();
      int secondLength = TextUtils.getTrimmedLength("") + 20;
      float pointLength = PointF.length(0.0F, 0.0F);
      decodeString(secondLength, true, 14 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
              253 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
              new char[]{})
              .intern();
      decodeString(ExpandableListView.getPackedPositionChild(0L) + 21, true,
              ExpandableListView.getPackedPositionGroup(0L) + 14, ExpandableListView.getPackedPositionType(0L) + 253,
              new char[]{})
              .intern();
      LiveData flag = this.trustedWifiFlag;
      Set<String> selected = this.selectedWifis;
      // the flag is set when the selection differs from the stored trusted networks
      if (selected != null) {
         int next = metaIndex + 37;
         itemIndex = next % 128;
         if (!selected.equals(this.trustedWifis)) {
            changed = true;
         }
      } else {
         // A null selection means no status has been handled yet, and that also counts as changed.
         changed = true;
      }
      ((MutableLiveData) flag).setValue(Boolean.valueOf(changed));
   }

    // Rebuilds a string from an encoded character table: shift, optional rotation and optional reversal.
    static String decodeString(int length, boolean reverse, int rotation, int offset, char[] source) {
        // An empty source returns "" before length, rotation or reverse are used.
        if (source.length == 0) return "";
        char[] decoded = new char[length];
        int index = 0;
        while (index < length) {
            int step = metaIndex + 33;
            itemIndex = step % 128;
            if (step % 2 != 0) {
                decoded[index] = (char) (offset / source[index]);
                decoded[index] >>>= shiftAmount;
                index += 127;
            } else {
                // Each character is the source value plus offset minus shiftAmount; for example,
                // 100 + 253 - 151 gives 202.
                decoded[index] = (char) (source[index] + offset);
                decoded[index] -= shiftAmount;
                index++;
            }
            int next = itemIndex + 83;
            metaIndex = next % 128;
        }
        // Rotates left by rotation, which must lie between 0 and length; for length 5 and rotation
        // 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        // Reversal runs after rotation, so "cdeab" would end up as "baedc".
        if (reverse) {
            int step = metaIndex + 125;
            itemIndex = step % 128;
            char[] reversed = new char[length];
            for (int position = 0; position < length; position++) {
                reversed[position] = decoded[length - position - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    static void initConstants() {
        shiftAmount = 151;
    }

    /**
     * Lets WifiStatusHandler recompute trustedWifiFlag after it has updated the selection and
     * currentSsid.
     */
    public static final void access$refreshState(TrustedWifiViewModel2 $this) {
        int step = metaIndex + 45;
        itemIndex = step % 128;
        boolean crash = step % 2 != 0;
        $this.updateConnected();
        if (crash) {
            int length = ((Object[]) null).length;
        }
        int next = itemIndex + 19;
        metaIndex = next % 128;
    }

    /**
     * Stores the given set itself, so the caller and the view model share one object.
     */
    public static final void access$setTrustedWifis$p(TrustedWifiViewModel2 $this, Set set) {
        int step = itemIndex + 123;
        metaIndex = step % 128;
        $this.trustedWifis = set;
        int next = metaIndex + 101;
        itemIndex = next % 128;
    }

    public static final Set access$getSelectedWifis$p(TrustedWifiViewModel2 $this) {
        int step = itemIndex + 45;
        metaIndex = step % 128;
        boolean crash = step % 2 == 0;
        Set<String> set = $this.selectedWifis;
        if (crash) {
            int quotient = 13 / 0;
        }
        int next = itemIndex + 11;
        metaIndex = next % 128;
        if (next % 2 != 0) {
            return set;
        }
        int quotient = 63 / 0;
        return set;
    }

    /**
     * Stores the given set itself, so later in-place removals by WifiStatusHandler act on this
     * field.
     */
    public static final void access$setSelectedWifis$p(TrustedWifiViewModel2 $this, Set set) {
        int step = itemIndex + 9;
        metaIndex = step % 128;
        boolean crash = step % 2 == 0;
        $this.selectedWifis = set;
        if (crash) {
            int quotient = 69 / 0;
        }
        int next = metaIndex + 81;
        itemIndex = next % 128;
    }

    public static final Set access$getTrustedWifis$p(TrustedWifiViewModel2 $this) {
        int step = metaIndex + 61;
        itemIndex = step % 128;
        Set<String> set = $this.trustedWifis;
        int next = itemIndex + 61;
        metaIndex = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
            return set;
        }
        return set;
    }
}
