package app.core;

import android.content.Intent;

public interface FinderSetupView {
    void finish();

    void openScreen(String screenType);

    void openScreen(NavigationLauncher.NavigationTarget target);

    void setProgressVisible(boolean visible);

    void setTitle(String title);

    void showBlocked(Navigator.BlockReason reason, boolean showActions);

    void showMessage(String message);

    void showNextStep();

    void showPermissions();

    void startActivity(Intent intent);
}
