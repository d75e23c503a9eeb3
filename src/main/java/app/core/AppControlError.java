/*
 * Receives an exception and publishes it as an error result on the live data of the view model
 * that the given handler holds.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class AppControlError extends Lambda implements Function1 {
  private AppControlDeviceAdminHandler handler;

  @Override
  public final Object invoke(Object obj) {
    Exception exceptionCast = (Exception) obj;
    // A null argument throws here, so nothing is published for it.
    Intrinsics.checkNotNullParameter(exceptionCast, "");
    AppControlViewModel.getAppControlResult(handler.appControlViewModel).setValue(new Result.ErrorResult<>(exceptionCast));
    return Unit.INSTANCE;
  }

  AppControlError(AppControlDeviceAdminHandler appControlHandler) {
    super(1);
    this.handler = appControlHandler;
  }
}
