package app.core;

final class IgnoreObserver<T> implements Observer3 {
    public static final IgnoreObserver<Object> INSTANCE = new IgnoreObserver<>();

    @Override
    public final void onChanged(Object p1) {
    }
}
