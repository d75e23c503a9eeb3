/*
 * Contract for a switchable feature that exposes its enabled state as LiveData, start, stop and
 * enable calls, a per-key allow check, and a millisecond delay.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public interface FeatureController extends VpnStateListener {

     LiveData<Boolean> enabledState();
     boolean isRequired();
     boolean isAllowed(String featureKey);
     void start();
     void stop();
     void enable();
     void enable(FragmentActivity activity, int requestCode);
     void reset();
     void clear();
     void setDelay(long timeMs);
     long getDelay();
     boolean isActive();
}
