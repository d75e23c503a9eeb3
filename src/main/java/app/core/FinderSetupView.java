package app.core;

import android.content.Intent;

/**
 * Starts the app's screens and other apps; implemented by {@link BrowserLauncher}.
 */
public interface FinderSetupView {
    void launch(NavigationLauncher.NavigationTarget target);

    void showBlock(BlockReason type, boolean startPending);

    void showAlarmSilencer();

    void openUrl(String url);

    void openUrlPreferChrome(String url);

    void openIntent(Intent intent);

    void openChrome();

    void openBatterySettings(boolean preferRequest);

    void openHuaweiPowerManager();

    void launchPackage(String packageId);
}
