package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppControlDeviceAdminHandler extends Lambda implements Function1 {
  final AppControlViewModel appControlViewModel;

  @Override
  public final Object invoke(Object obj) {
    boolean bool = ((Boolean) obj).booleanValue();
    Unit unit = null;
    if (!bool) {
      // Device admin is not enabled, so forward the app-control-required result.
      Result<Boolean> appControlResult = (Result<Boolean>) AppControlViewModel.getObserveIsAppControlRequired(appControlViewModel).liveData.getValue();
      if (appControlResult != null) {
        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(appControlResult,
            new AppControlSuccess(this), new AppControlError(this), NoOpAction.INSTANCE);
        unit = Unit.INSTANCE;
      }
    } else {
      AppControlViewModel.getAppControlResult(appControlViewModel).setValue(new Result.SuccessResult<>(Boolean.FALSE));
      unit = Unit.INSTANCE;
    }
    return unit;
  }

  AppControlDeviceAdminHandler(AppControlViewModel appControlViewModel) {
    super(1);
    this.appControlViewModel = appControlViewModel;
  }
}
