package app.core;

/**
 * Membagikan hasil boolean ke penangan data, kesalahan, dan kosong.
 */
final class AntivirusDashboardViewModel$4 implements Observer3 {
    final AntivirusDashboardViewModel owner;

    AntivirusDashboardViewModel$4(AntivirusDashboardViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        Result result = (Result)object;
        Preconditions2.checkValue((Object)result, "");
        OneArgFunction dataHandler = new AntivirusDashboardViewModel$4$4(this);
        NoArgFunction emptyHandler = AntivirusDashboardViewModel$4$5.INSTANCE;
        RequestBridge.dispatch(result, dataHandler, (OneArgFunction)AntivirusDashboardViewModel$4$3.INSTANCE, emptyHandler);
    }
}
