package app.core;

import android.view.View;
import androidx.lifecycle.Observer;

/**
 * Observer that wires up the click listener on the "Remove all" button when
 * the {@code canRemoveAll} flag changes.
 */
final class RemoveAllObserver<T> implements Observer {
    final ScanDetailsFragment fragment;
    final View view;

    @Override
    public final void onChanged(Object value) {
        ScanDetailsFragment.getRemoveAllButton(this.fragment).setOnClickListener((View.OnClickListener) new RemoveAllClickListener(this));
    }

    RemoveAllObserver(ScanDetailsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
