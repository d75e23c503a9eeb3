package app.core;

final class DeviceAdminNoop extends LambdaBase implements Function0 {
  public static final app.core.DeviceAdminNoop INSTANCE = new DeviceAdminNoop();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }

  DeviceAdminNoop() {
    super(0);
  }
}
