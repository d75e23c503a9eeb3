/*
 * Click handler for the welcome screen's create-account text. It fetches the fragment's view model
 * and reports the press under the "welcome_view" screen name. It then navigates to the account
 * creation view.
 */
package app.core;

import android.view.View;

final class CreateAccountClickListener implements View.OnClickListener {
    private WelcomeFragment fragment;

    CreateAccountClickListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WelcomeViewModel viewModel = WelcomeFragment.getViewModel(this.fragment);
        WelcomeViewModel.decodeString(new char[]{}).intern();
        viewModel.tracker.report("welcome_view", "welcome_view_create_account_button_element", null, null, false);
        viewModel.navigator.navigate(new SubscriptionEvent(SubscriptionView.CREATE_ACCOUNT_VIEW));
    }
}
