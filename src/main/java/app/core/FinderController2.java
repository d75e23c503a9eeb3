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
    /** Whether the user has ever switched the finder on (the finder settings screen's first-time text). */
    boolean hasBeenTurnedOnBefore();
    /** The user skipped the location permission step of the finder set-up. */
    void setLocationAccessPermissionSkipped(boolean skipped);
    boolean isLocationAccessPermissionSkipped();
    /** The user skipped the device-admin step of the finder set-up. */
    boolean isDeviceAdminSkipped();
}
