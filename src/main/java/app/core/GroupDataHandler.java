/*
 * Takes group data and copies the purchase URL of its security subscription into the purchaseUrl
 * LiveData of the owning view model.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class GroupDataHandler extends Lambda implements Function1 {
    private GroupDataObserver observer;

    @Override
    public final Object invoke(Object obj) {
        FreaGroupData freaGroupData = (FreaGroupData) obj;
        Preconditions2.checkNotNullParameter(freaGroupData, "groupData");
        // purchaseUrl is the MediatorLiveData built in PurchaseViewModel2, so its observers
        // receive the URL from each group result handled here.
        observer.viewModel.purchaseUrl.setValue(freaGroupData.getSecuritySubscription().getPurchaseUrl());
        return Unit.INSTANCE;
    }

    GroupDataHandler(GroupDataObserver observer) {
        super(1);
        this.observer = observer;
    }
}
