/*
 * A shared single-instance observer that discards every value it is given.
 */
package app.core;

final class NoOpObserver<T> implements Observer3 {
    public static final NoOpObserver<Object> INSTANCE = new NoOpObserver<>();

    @Override
    public final void onChanged(Object o) {
    }
}
