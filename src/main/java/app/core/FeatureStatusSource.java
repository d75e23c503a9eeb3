package app.core;

import androidx.lifecycle.LiveData;

/**
 * Available, enabled and visible flags are each exposed as LiveData and can each be set directly.
 */
public interface FeatureStatusSource extends VpnStateListener {

     LiveData<Boolean> availableState();
     LiveData<Boolean> enabledState();
     LiveData<Boolean> visibleState();
     boolean isAvailable();
     void setVisible(boolean visible);
     void setEnabled(boolean enabled);
     void setAvailable(boolean isAvailable);
     void reset();
}
