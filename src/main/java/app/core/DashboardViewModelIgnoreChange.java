package app.core;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Observer;

// Keeps the source attached without reacting to its values.
final class DashboardViewModelIgnoreChange<T> implements Observer {
    /**
     * A single shared instance; it is stateless, so sharing it is harmless.
     */
    public static final DashboardViewModelIgnoreChange INSTANCE = new DashboardViewModelIgnoreChange();

    @Override
    public final void onChanged(Object t) {
    }

}
