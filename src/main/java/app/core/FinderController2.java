package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.finder.FinderStatus;

/**
 * Extends the base status source with finder flags, status LiveData and location requests.
 */
public interface FinderController2 extends FeatureStatusSource {

    boolean isEnabled();
    boolean isActive();
    boolean isConnected();
    boolean isLocating();
    boolean isLocationSharing();

    void setActive(boolean active);
    void setFinderEnabled(boolean enabled);

    void start();

    LiveData<Boolean> finderEnabledState();
    LiveData<FinderStatus> statusLive();
    /** true while the finder alarm plays. */
    LiveData<Boolean> alarmState();
    void setLocationSharing(boolean enabled);
    void requestLocation();
    void refresh();
}
