package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GroupExpiryDataHandler extends Lambda implements Function1 {
    private GroupExpiryDataObserver observer;

    @Override
    public final Object invoke(Object event) {
        FreaGroupData data = (FreaGroupData) event;
        Preconditions2.checkNotNullParameter(data, "");
        GroupExpiryViewModel.getGroupData(this.observer.viewModel).setValue(data);
        return Unit.INSTANCE;
    }

    GroupExpiryDataHandler(GroupExpiryDataObserver observer) {
        super(1);
        this.observer = observer;
    }
}
