/*
 * Handles the logout dialog's button by emitting Unit on the controller view model's
 * logoutConfirmed stream, without checking which button was pressed.
 */
package app.core;

import android.content.DialogInterface;

import kotlin.Unit;

final class LogoutDialogListener implements DialogInterface.OnClickListener {

    private MainNavigationController mainController;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainNavigationController.getViewModel(mainController).logoutConfirmed.emit(Unit.INSTANCE);
    }

    LogoutDialogListener(MainNavigationController controller) {
        mainController = controller;
    }

}
