package app.core;

import android.content.pm.PackageInfo;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;
import io.reactivex.Observer;

public interface AppInstallStore extends FeatureStatusSource {
    boolean isEnabled();

    void onResume();

    void setApplicationControlEnabled(boolean enabled);

    void setSafeBrowserEnforcement(boolean enabled);

    void setRemoveNotification(boolean removeNotification);

    void setAutoStart(boolean autoStart);

    Date getBedtimeNotifiedDate();

    void setBedtimeNotifiedDate(Date value);

    Date getDailyUseLimitNotifiedDate();

    void setDailyUseLimitNotifiedDate(Date value);

    void setWebFiltering(boolean enabled);

    LiveData<Boolean> getActiveState();

    LiveData<Boolean> isActive();

    LiveData<Boolean> isTimeLimitsEnabled();

    LiveData<Boolean> getLiveState();

    LiveData<TimeStats> getTimeStats();

    LiveData<AppControlAppStats> getAppStats();

    LiveData<Boolean> getBrowserEnforcementLive();

    void resetCount();

    void resetCounter();

    void observeRuleSets(Observer<Result<AppBlockInfo>> observer);

    void observeRules(Observer<Result<AppBlockInfo>> observer);

    void observeLimits(Observer<Result<AppBlockInfo>> observer);

    void observeBlocked(Observer<Result<AppBlockInfo>> observer);

    int getCount();

    int getStatus();

    List<PackageInfo> getInstalledPackages();

    /** The names the use cases read (ObserveAppControlTimeStatsUseCase, AppStateController). */
    default LiveData<TimeStats> timeStatsLive() {
        return getTimeStats();
    }

    default LiveData<AppControlAppStats> appInfoLive() {
        return getAppStats();
    }

    /** App control's members as its implementation (AppControlController) names them: used by the login (finishSafeLoginUseCase). */
    void setHasConsent(boolean hasConsent);

    void setAllPackages(boolean enabled);

    /** Blocks (true) or unblocks (false) the vendor's protected-apps settings screen (AppControlController). */
    void setDeviceCompliance(boolean deviceCompliance);

    /** Recomputes today's time-limit state and stats (AppControlHandler = updateAppControlTimeStatsUseCase). */
    void update();

    /** App control's own names (AppControlController): app blocking switched on (AppControlGate), a bedtime schedule is set (AppLockController). */
    LiveData<Boolean> isBlockingEnabled();

    LiveData<Boolean> isTimeLimitActive();
}
