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

     /**
      * Whether the feature needs the foreground service now (FeatureCoordinator counts these and
      * sets the foreground notification). A feature without a foreground service never does.
      */
     default LiveData<Boolean> isForegroundServiceActive() {
          return NEVER_ACTIVE;
     }

     /** Told by FeatureCoordinator whether more than one feature needs the foreground service. */
     default void setMultipleActive(boolean multipleActive) {
     }

     LiveData<Boolean> NEVER_ACTIVE = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
}
