package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

final class GroupDataHandler extends LambdaBase implements Function1 {
    private GroupDataObserver observer;

    @Override
    public final Object invoke(Object event) {
        FreaGroupData data = (FreaGroupData) event;
        Preconditions2.checkNotNullParameter(data, "");
        GroupExpiryViewModel.getGroupData(this.observer.viewModel).setValue(data);
        return Unit.INSTANCE;
    }

    GroupDataHandler(GroupDataObserver observer) {
        super(1);
        this.observer = observer;
    }
}
