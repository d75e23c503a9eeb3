package app.core;
import app.core.R.RequestBridge;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Membagikan hasil boolean ke penangan data, kesalahan, dan kosong.
 */
final class CorporateStateObserver implements Observer {
    final AntivirusDashboardViewModel owner;

    CorporateStateObserver(AntivirusDashboardViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        Result result = (Result)object;
        Preconditions2.checkValue((Object)result, "");
        Function1 dataHandler = new CorporateStateHandler(this);
        Function0 emptyHandler = CorporateCompleteAction.INSTANCE;
        RequestBridge.dispatch(result, dataHandler, (Function1)CorporateErrorHandler.INSTANCE, emptyHandler);
    }
}
