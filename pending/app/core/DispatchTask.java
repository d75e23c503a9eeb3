/*
 * Runnable that has the shared context handle one request and then deliver that request's
 * callback, in that order.
 */
package app.core;

final class DispatchTask implements Runnable {
  
  private final AppContext appContext;
  private final TaskRequest request;
  
  DispatchTask(AppContext appContext, TaskRequest request) {
    this.appContext = appContext;
    this.request = request;
  }
  
  @Override
  public final void run() {
    appContext.handle(request);
    appContext.deliver(request.callback);
  }
}
