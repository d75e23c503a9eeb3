package app.core;

/**
 * Callbacks for dialog events; each call receives the dialog it concerns.
 */
public interface DialogListener {
    boolean isDismissible();

    void onDialogCancelled(BaseScreenFragment dialog);

    void onDialogDismissed(BaseScreenFragment dialog);

    void onDialogShown(BaseScreenFragment dialog);
}
