/*
 * Handles a click on the drawer's feedback menu item by passing Unit to the controller view
 * model's feedback send function and marking the click as consumed.
 */
package app.core;

import android.view.MenuItem;

import kotlin.Unit;

final class FeedbackMenuListener implements MenuItem.OnMenuItemClickListener {

    private MainNavigationController mainController;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainNavigationController.getViewModel(mainController).feedbackSendFunction.invoke(Unit.INSTANCE);
        return true;
    }

    FeedbackMenuListener(MainNavigationController controller) {
        mainController = controller;
    }
}
