/*
 * Receives a Boolean and publishes it as a success result on the live data of the view model held
 * by the given handler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppControlSuccess extends Lambda implements Function1 {
  private AppControlDeviceAdminHandler handler;

  @Override
  public final Object invoke(Object obj) {
    // Unboxing throws on a null argument, so a null value is never published.
    boolean bool = ((Boolean) obj).booleanValue();
    AppControlViewModel.getAppControlResult(handler.appControlViewModel).setValue(new Result.SuccessResult<>(Boolean.valueOf(bool)));
    return Unit.INSTANCE;
  }

  AppControlSuccess(AppControlDeviceAdminHandler appControlHandler) {
    super(1);
    this.handler = appControlHandler;
  }
}
