/*
 * Shared zero-argument callback passed as the third branch of the device-admin dispatch. Invoking
 * it does nothing and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeviceAdminNoop extends Lambda implements Function0 {
  public static final app.core.DeviceAdminNoop INSTANCE = new DeviceAdminNoop();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }

  DeviceAdminNoop() {
    super(0);
  }
}
