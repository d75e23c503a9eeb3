package app.core;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a mediator that starts at false and follows viewModel.sourceState through
 * PromotionObserver.
 */
final class PromotionStateProvider extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
      MediatorLiveData2 liveData = new MediatorLiveData2<>();
      Boolean defaultValue = Boolean.FALSE;
      Preconditions2.checkNotNull(liveData, "$this$default");
      // The default is in place before the source is added.
      liveData.setValue(defaultValue);
      LiveData state = (LiveData) (MutableLiveData2) this.viewModel.sourceState.getValue();
      Observer3 observer = (Observer3) (new PromotionObserver(this, liveData));
      liveData.addSource(state, observer);
      return liveData;
  }
  
  PromotionStateProvider(PromotionViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
  }
  final PromotionViewModel viewModel;

}
