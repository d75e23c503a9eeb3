/*
 * Mirrors httpsEnabled onto the HTTPS switch's checked state. The resulting change reaches
 * HttpsToggleListener unpressed, and it writes only if the value differs from httpsEnabled.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class HttpsSwitchObserver<T> implements Observer<Boolean> {
   final BrowsingProtectionFragment fragment;

   HttpsSwitchObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      Switch toggle = BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment);
      Preconditions2.checkNotNullExpressionValue(enabled, "it");
      toggle.setChecked(enabled.booleanValue());
   }
}
