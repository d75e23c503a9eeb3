/*
 * Shows the given row for every provisioning state except NOT_AVAILABLE, and removes it from
 * layout (GONE) for that one state.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class AvailabilityObserver<T> implements Observer {
  private View view;

  @Override
  public void onChanged(Object it) {
    ProvisioningState provisioningState=( ProvisioningState )it;

    if ( provisioningState != ProvisioningState.NOT_AVAILABLE) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }
  }

  AvailabilityObserver(View view) {
    this.view = view;
  }
}
