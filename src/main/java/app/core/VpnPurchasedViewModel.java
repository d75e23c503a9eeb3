/*
 * Exposes the purchase state of ObserveVpnPurchasedUseCase as purchasedLiveData: the
 * MediatorLiveData adds the use case's purchaseState as a source and copies each value it emits,
 * unchanged, into itself.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class VpnPurchasedViewModel extends BaseViewModel {
   final MediatorLiveData<Result<Boolean>> purchasedLiveData;
   final ObserveVpnPurchasedUseCase useCase;

   public VpnPurchasedViewModel(ObserveVpnPurchasedUseCase observeVPNPurchasedUseCase) {
      super();
      Preconditions2.checkParameterNotNull(observeVPNPurchasedUseCase, "observeVPNPurchasedUseCase");
      this.useCase = observeVPNPurchasedUseCase;
      // A MediatorLiveData only observes its sources while it has active observers, so nothing
      // flows until the UI observes purchasedLiveData.
      this.purchasedLiveData = new MediatorLiveData();
      final VpnPurchasedViewModel owner = (VpnPurchasedViewModel)this;
      MediatorLiveData target = this.purchasedLiveData;
      LiveData source = (LiveData)observeVPNPurchasedUseCase.purchaseState;
      Observer observer = new Observer() {
         @Override
         public final void onChanged(Object value) {
            // MediatorLiveData calls onChanged on the main thread, which setValue requires.
            owner.purchasedLiveData.setValue((Result)value);
         }
      };
      target.addSource(source, observer);
   }
}
