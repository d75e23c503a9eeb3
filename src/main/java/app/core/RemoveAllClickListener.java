package app.core;

import android.view.View;

import androidx.lifecycle.LiveData;

/**
 * Click listener for the "Remove all" button on the scan details screen.
 */
final class RemoveAllClickListener implements View.OnClickListener {
    private RemoveAllObserver observer;

    /**
     * Requests removing all files when allowed, otherwise shows a snackbar.
     */
    @Override
    public final void onClick(View view) {
        Object bool = ScanDetailsFragment.getViewModel(this.observer.fragment).canRemoveAll.getValue();
        if (Preconditions2.areEqual((Boolean) bool, Boolean.TRUE)) {

            ScanDetailsFragment.getViewModel(this.observer.fragment).requestRemoveAll();
            return;
        }
        View view2 = this.observer.view;
        Preconditions2.checkNotNullExpressionValue(view2, "view");

        app.core.ScanDetailsFragment.showSnackbar(view2);
    }

    RemoveAllClickListener(RemoveAllObserver observer) {
        this.observer = observer;
    }
}
