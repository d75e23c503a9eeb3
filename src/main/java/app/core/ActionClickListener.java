/*
 * Click handler for the error dialog's optional action button: it disables the button, dismisses
 * the dialog, then runs the action.
 */
package app.core;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private Runnable action;
    private PeopleViewErrorDialog dialog;

    @Override
    public final void onClick(View view) {
        // Turning off clickability first keeps a second tap from running the action again while
        // the dialog closes.
        PeopleViewErrorDialog.getActionButton(this.dialog).setClickable(false);
        this.dialog.dismiss();
        this.action.run();
    }

    ActionClickListener(Runnable mAction, PeopleViewErrorDialog mDialog) {
        this.action = mAction;
        this.dialog = mDialog;
    }
}
