/*
 * Click handler for the welcome screen's log-in button. It reports the press, turns the
 * attribution id off on the view model's loading object, and then navigates to the login view with
 * a back stack. WelcomeFragment.onDestroyView turns the attribution id back on.
 */
package app.core;

import android.view.View;

final class LogInClickListener implements View.OnClickListener {
    private WelcomeFragment fragment;

    LogInClickListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WelcomeViewModel viewModel = WelcomeFragment.getViewModel(this.fragment);
        WelcomeViewModel.decodeString(new char[]{}).intern();
        viewModel.tracker.report("welcome_view", "welcome_view_login_button_element", null, null, false);
        viewModel.loading.setAttributionIdEnabled(false);
        viewModel.navigator.navigate(new SubscriptionEvent(SubscriptionView.LOGIN_VIEW_WITH_BACK_STACK));
    }
}
