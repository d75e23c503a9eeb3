/*
 * Click handler for the error dialog's retry button: it dismisses the dialog, then runs the retry
 * action. Unlike the action listener, it does not disable the button first.
 */
package app.core;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private PeopleViewErrorDialog dialog;
    private Runnable retryAction;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The action runs after dismiss, so work it starts happens with the dialog already
        // closing.
        this.retryAction.run();
    }

    RetryClickListener(Runnable mRetryAction, PeopleViewErrorDialog mDialog) {
        this.retryAction = mRetryAction;
        this.dialog = mDialog;
    }
}
