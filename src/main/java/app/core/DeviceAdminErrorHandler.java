/*
 * Error branch of the device-admin result dispatch. It receives an exception and publishes it as
 * an error result on the live data of the app-control view model it was constructed with.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class DeviceAdminErrorHandler extends Lambda implements Function1 {
  private AppControlViewModel appControlViewModel;

  @Override
  public final Object invoke(Object obj) {
    Exception exceptionCast = (Exception) obj;
    // A null exception throws here instead of being published as an error.
    Intrinsics.checkNotNullParameter(exceptionCast, "");
    AppControlViewModel.getAppControlResult(appControlViewModel).setValue(new Result.ErrorResult<>(exceptionCast));
    return Unit.INSTANCE;
  }

  DeviceAdminErrorHandler(AppControlViewModel appControlViewModel) {
    super(1);
    this.appControlViewModel = appControlViewModel;
  }
}
