/*
 * Forwards every observed change to its coordinator, first recounting active features and then
 * dispatching the notification policy again.
 */
package app.core;

import androidx.lifecycle.Observer;

final class ChangeObserver implements Observer {
  private FeatureCoordinator owner;

  ChangeObserver(FeatureCoordinator owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object object) {
    FeatureCoordinator.refreshActive(this.owner);
    FeatureCoordinator.refreshPolicy(this.owner);
  }

}
