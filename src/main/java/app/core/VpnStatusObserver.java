/*
 * Observer that writes each non-null Boolean it receives into the owning VpnStatusViewModel's
 * state as a SuccessResult, reaching that state through the static getState accessor; null values
 * leave the state untouched.
 */
package app.core;

import androidx.lifecycle.Observer;

final class VpnStatusObserver implements Observer {
   private VpnStatusViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      Boolean status = (Boolean) value;
      if (status != null) {
         boolean booleanValue = status;
         VpnStatusViewModel.getState(this.viewModel).setValue(new Result.SuccessResult(Boolean.valueOf(booleanValue)));
      }
   }

   VpnStatusObserver(VpnStatusViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
