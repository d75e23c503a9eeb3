/*
 * Builds a MediatorLiveData that starts at false and then mirrors the view model's source state.
 * Each invoke creates a new mediator and registers the source with a new PromotionObserver, which
 * copies the source value into it.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

final class PromotionStateProvider extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
      MediatorLiveData liveData = new MediatorLiveData<>();
      Boolean defaultValue = Boolean.FALSE;
      Preconditions2.checkNotNull(liveData, "$this$default");
      // The default is set before addSource, so the mediator holds false until the source first
      // delivers a value.
      liveData.setValue(defaultValue);
      LiveData state = (LiveData) (MutableLiveData) this.viewModel.sourceState.getValue();
      Observer observer = (Observer) (new PromotionObserver(this, liveData));
      // The mediator observes the source only while it has active observers of its own.
      liveData.addSource(state, observer);
      return liveData;
  }
  
  PromotionStateProvider(PromotionViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
  }
  final PromotionViewModel viewModel;

}
