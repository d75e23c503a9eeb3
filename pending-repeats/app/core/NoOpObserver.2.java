/*
 * Observer whose onChanged ignores each value it receives, so its shared INSTANCE takes no action.
 */
package app.core;

final class NoOpObserver<T> implements Observer3 {
    public static final NoOpObserver INSTANCE = new NoOpObserver<>();
    NoOpObserver() {

    }

    @Override
    public final void onChanged(Object t) {

    }
}
