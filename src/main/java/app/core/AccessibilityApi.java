package app.core;

import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import io.reactivex.Observer;

/** App control's access to the accessibility service; implemented by AccessibilityController. */
public interface AccessibilityApi {
    LiveData<Boolean> getEnabledLiveData();

    ComponentName getNotAllowedComponent();

    /** Each accessibility event some handler gave a target, as TaskInfo. */
    void subscribe(Observer<Result<TaskInfo>> observer);

    void addHandler(AccessibilityEventHandler handler);

    void removeHandler(AccessibilityEventHandler handler);

    void openSettings(FragmentActivity activity);

    void disable();

    void enable();

    boolean isServiceRunning();

    boolean isHelperEnabled();

    void refreshEnabledState();

    void syncEnabledState();

    void updateNeedsRefresh();

    boolean hasNode(String nodeID);

    boolean isNodeSelected(String nodeID);

    boolean retainsApp(String retainAppPackageName);

    void bindUpgrade(VpnSession upgradeInfo);
}
