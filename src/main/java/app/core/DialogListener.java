package app.core;

/**
 * Callbacks for dialog events; each call receives the dialog it concerns.
 */
public interface DialogListener {
    boolean isDismissible();

    void onDialogCancelled(BaseScreenFragment dialog);

    void onDialogDismissed(BaseScreenFragment dialog);

    void onDialogShown(BaseScreenFragment dialog);

    /** A screen's view was created: the host reads its hooks (title, toolbar, back). */
    void register(BaseScreenFragment screen);

    /** A screen's view is going away. */
    void unregister(BaseScreenFragment screen);

    /** A status detail was attached under the given overview screen. */
    void onFragmentAttached(BaseScreenFragment screen);

    /** A screen changed what the host shows for it (e.g. its title). */
    void onScreenUpdated(BaseScreenFragment screen);
}
