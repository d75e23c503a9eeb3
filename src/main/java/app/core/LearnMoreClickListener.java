/*
 * Opens the learn-more dialog through the view model's navigation use case when clicked. A bundle
 * goes with the request so the dialog knows which text resource to show.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

final class LearnMoreClickListener implements View.OnClickListener {
    private TrafficProtectionFragment fragment;

    LearnMoreClickListener(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavigateManuallyUseCase navigation = TrafficProtectionFragment.getViewModel(this.fragment).navigateManuallyUseCase;
        ScreenView screen = ScreenView.LEARN_MORE_DIALOG;
        LearnMoreFragment.DefaultMarker companion = LearnMoreFragment.MARKER;
        Bundle bundle = new Bundle();
        // Only the text resource ID travels in the bundle, under this key.
        bundle.putInt("LearnMoreTextIdKey", 2131887219);
        navigation.execute(new NavigationParams(screen, bundle));
    }
}
