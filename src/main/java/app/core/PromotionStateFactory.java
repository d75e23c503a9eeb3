/*
 * Builds a new MutableLiveData holding Boolean false on each call, so every caller gets its own
 * state, which starts at false rather than unset.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

final class PromotionStateFactory extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
      MutableLiveData liveData = new MutableLiveData();
      java.lang.Boolean defaultValue = java.lang.Boolean.valueOf(false);
      Preconditions2.checkNotNull(liveData, "$this$default");
      // With false set up front, getValue returns false, not null, before any update; setValue
      // must run on the main thread.
      liveData.setValue(defaultValue);
      return liveData;
  }
  
  PromotionStateFactory() {
      super(0);
  }
  
  public static final PromotionStateFactory INSTANCE = new PromotionStateFactory();
}
