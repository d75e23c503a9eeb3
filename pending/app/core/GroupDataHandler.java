package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

final class GroupDataHandler extends LambdaBase implements Function1 {
    private GroupDataObserver observer;

    @Override
    public final Object invoke(Object obj) {
        FreaGroupData freaGroupData = (FreaGroupData) obj;
        Preconditions2.checkNotNullParameter(freaGroupData, "groupData");
        observer.viewModel.purchaseUrl.setValue(freaGroupData.getSecuritySubscription().getPurchaseUrl());
        return Unit.INSTANCE;
    }

    GroupDataHandler(GroupDataObserver observer) {
        super(1);
        this.observer = observer;
    }
}
