/*
 * Runnable that wakes the app controller's dispatcher, flushes the controller, and then hands the
 * stored zzn result to the controller's deliver.
 */
package app.core;

import app.core.R;

import com.google.android.gms.measurement.internal.zzn;

final class ResultDeliveryTask implements Runnable {
  
  private final DeepLinkManager deepLinkManager;
  private final zzn result;
  
  ResultDeliveryTask(DeepLinkManager deepLinkManager, zzn result) {
    this.deepLinkManager = deepLinkManager;
    this.result = result;
  }
  
  @Override
  public final void run() {

    // The returned app state is not kept.
    deepLinkManager.appController.getAppState();
    AppController appController = deepLinkManager.appController;
    zzn result = this.result;

    appController.getDispatcher().wake();
    appController.flush();

    R.a.IconCompatParcelizer(result.write);
    appController.deliver(result);
  }
}
