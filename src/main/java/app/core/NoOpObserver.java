/*
 * Observer that ignores every value, so a LiveData can be added as a mediator source.
 */
package app.core;

import androidx.lifecycle.Observer;

final class NoOpObserver<T> implements Observer<T> {
   public static final NoOpObserver INSTANCE = new NoOpObserver<>();

   @Override
   public final void onChanged(T t) {
   }
}
