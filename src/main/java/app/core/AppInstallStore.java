package app.core;

import android.content.pm.PackageInfo;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;
import androidx.lifecycle.Observer;

public interface AppInstallStore extends FeatureStatusSource {
    void appInfo(Date date);

    void appInfo(Observer<Result<AppBlockInfo>> observer);

    LiveData<AppControlAppStats> appInfoLive();

    LiveData<Boolean> appRemoval();

    void appRemoval(Observer<Result<AppBlockInfo>> observer);

    void appRemoval(boolean z);

    void clearInstalled();

    void descriptionFlag(boolean z);

    LiveData<Boolean> blockEnabled();

    void blockEnabled(boolean z);

    LiveData<Boolean> installTracker();

    void installTracker(Date date);

    void installTracker(Observer<Result<AppBlockInfo>> observer);

    List<PackageInfo> installedPackages();

    void lastModified(boolean z);

    int metadataCount();

    Date lastModified();

    int searchCount();

    void searchCount(boolean z);

    LiveData<Boolean> tokenLive();

    LiveData<TimeStats> timeStatsLive();

    void setChecked(boolean z);

    void observeBlockInfo(Observer<Result<AppBlockInfo>> observer);

    void refreshInstalled();

    void resetApps();

    Date readDate();

    /** App control's members as its implementation (AppControlController) names them: used by the login (finishSafeLoginUseCase). */
    void setHasConsent(boolean hasConsent);

    void setAllPackages(boolean enabled);

    /** Blocks (true) or unblocks (false) the vendor's protected-apps settings screen (AppControlController). */
    void setDeviceCompliance(boolean deviceCompliance);

    /** Recomputes today's time-limit state and stats (AppControlHandler = updateAppControlTimeStatsUseCase). */
    void update();
}
