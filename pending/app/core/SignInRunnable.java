package app.core;

public final class SignInRunnable implements Runnable {
  private final SignInController controller;

  public SignInRunnable(SignInController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    // Calls the static handler with the controller captured at construction.
    SignInController.handleTimeout(controller, 0);
  }
}
