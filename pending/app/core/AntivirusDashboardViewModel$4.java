package app.core;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Membagikan hasil boolean ke penangan data, kesalahan, dan kosong.
 */
final class AntivirusDashboardViewModel$4 implements Observer {
    final AntivirusDashboardViewModel owner;

    AntivirusDashboardViewModel$4(AntivirusDashboardViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        Result result = (Result)object;
        Preconditions2.checkValue((Object)result, "");
        Function1 dataHandler = new AntivirusDashboardViewModel$4$4(this);
        Function0 emptyHandler = AntivirusDashboardViewModel$4$5.INSTANCE;
        RequestBridge.dispatch(result, dataHandler, (Function1)AntivirusDashboardViewModel$4$3.INSTANCE, emptyHandler);
    }
}
