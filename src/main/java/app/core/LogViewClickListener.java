/*
 * Navigates to the protection log screen when the log view is clicked, passing no bundle, through
 * the fragment's view model navigation use case.
 */
package app.core;

import android.view.View;

final class LogViewClickListener implements View.OnClickListener {
    private TrafficProtectionFragment fragment;

    LogViewClickListener(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TrafficProtectionFragment.getViewModel(this.fragment).navigateManuallyUseCase.execute(new NavigationParams(ScreenView.PROTECTION_LOG_VIEW));
    }
}
