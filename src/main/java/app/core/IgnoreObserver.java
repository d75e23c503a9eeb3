/*
 * A shared single-instance LiveData observer whose onChanged does nothing with the value.
 */
package app.core;

import androidx.lifecycle.Observer;

final class IgnoreObserver<T> implements Observer {
    public static final IgnoreObserver<Object> INSTANCE = new IgnoreObserver<>();

    @Override
    public final void onChanged(Object p1) {
    }
}
