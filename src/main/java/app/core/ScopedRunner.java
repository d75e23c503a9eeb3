package app.core;

public interface ScopedRunner {
  <T> T runScoped(Work<T> work);

  /**
   * This has a single method, so a lambda can supply it.
   */
  public interface Work<T> {
    T doWork();
  }
}
