/*
 * Observer that copies each non-null Boolean from the protection source into the presenter's state
 * as a success result.
 */
package app.core;

import androidx.lifecycle.Observer;

final class ValueObserver implements Observer<Boolean> {
  private ProtectionDialogPresenter presenter;

  @Override
  public final void onChanged(Boolean value) {
    // Null updates are dropped, so the state keeps its last success value.
    if (value != null) {
      ProtectionDialogPresenter.liveDataOf(presenter).setValue(new Result.SuccessResult(value));
    }
  }

  ValueObserver(ProtectionDialogPresenter presenter) {
    this.presenter = presenter;
  }
}
