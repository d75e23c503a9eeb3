package app.core;

final class NoOpObserver<T> implements Observer3<T> {
   public static final NoOpObserver INSTANCE = new NoOpObserver<>();

   @Override
   public final void onChanged(T t) {
   }
}
