package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class PurchaseViewModel2 extends BaseViewModel {
    final MutableLiveData<String> purchaseUrl = new MutableLiveData<>();

    public PurchaseViewModel2(FreaStatusViewModel getGroupUseCase) {
        Preconditions2.checkNotNullParameter(getGroupUseCase, "getGroupUseCase");
        purchaseUrl.addSource((LiveData) getGroupUseCase.groupResult, new GroupDataObserver(this));
        getGroupUseCase.load(new GetGroupParams(false, true, null));
    }
}
