/*
 * Exposes a purchase URL taken from group data. Construction wires the LiveData of the group use
 * case into purchaseUrl through GroupDataObserver, and then starts a load with GetGroupParams.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class PurchaseViewModel2 extends BaseViewModel {
    final MediatorLiveData<String> purchaseUrl = new MediatorLiveData<>();

    public PurchaseViewModel2(FreaStatusViewModel getGroupUseCase) {
        Preconditions2.checkNotNullParameter(getGroupUseCase, "getGroupUseCase");
        purchaseUrl.addSource((LiveData) getGroupUseCase.liveData, new GroupDataObserver(this));
        getGroupUseCase.load(new GetGroupParams(false, true, null));
    }
}
