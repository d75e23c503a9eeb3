package app.core;

final class AppControlSuccess extends LambdaBase implements Function1 {
  private AppControlHandler handler;

  @Override
  public final Object invoke(Object obj) {
    boolean bool = ((Boolean) obj).booleanValue();
    AppControlViewModel.getAppControlResult(handler.appControlViewModel).setValue(new Result.SuccessResult<>(Boolean.valueOf(bool)));
    return Unit.INSTANCE;
  }

  AppControlSuccess(AppControlHandler appControlHandler) {
    super(1);
    this.handler = appControlHandler;
  }
}
