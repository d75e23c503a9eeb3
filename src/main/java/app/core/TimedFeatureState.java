package app.core;

import androidx.lifecycle.LiveData;

/**
 * Content blocking (browsing protection for the safe browser) as its one implementation,
 * ProtectionController, names it: active and pending states, the enabled stream, the provisioned
 * switch and the count of unsafe sites blocked.
 */
public interface TimedFeatureState extends FeatureStatusSource {
     LiveData<Boolean> getActiveState();
     LiveData<Boolean> getPending();
     LiveData<Boolean> getEnabled();
     boolean isProtectionEnabled();
     void setProtectionEnabled(boolean enabled);
     void setActive(boolean isActive);
     void refresh();
     void onBlockingChanged(boolean enabled);

     /** Count of unsafe sites blocked so far (ParameterViewModel adds it up). */
     LiveData<Long> getUnsafeSitesLive();
}
