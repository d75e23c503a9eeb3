/*
 * Base for components that register with their owner on construction and can be initialized once,
 * either through the subclass's onInitialize result or unconditionally through forceInitialize;
 * both paths notify the owner before setting the flag.
 */
package app.core;

abstract class Initializable extends DispatcherBase {

  Initializable(AppContext appContext) {
    super(appContext);
    owner.registerComponent(this);
  }

  /**
   * Set only by initialize or forceInitialize; once set, a second call to either of them throws.
   */
  private boolean initialized;

  final boolean isInitialized() {
    return initialized;
  }

  @SuppressWarnings("unused")
  protected final void checkInitialized() {
    if (!isInitialized()) {
      throw new IllegalStateException("Not initialized");
    }
  }

  // When this returns false, initialize() marks this component
  // as initialized.
  //
  protected abstract boolean onInitialize();

  @SuppressWarnings({"EmptyMethod", "WeakerAccess"})
  protected void onPrepare() { }

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }

    final boolean complete = onInitialize();
    if (!complete) {
      owner.onComponentInitialized();
      initialized = true;
    }
  }

  public final void forceInitialize() {
    if (initialized)
      throw new IllegalStateException("Can't initialize twice");

    // Forcing skips onInitialize entirely and runs only the onPrepare hook.
    onPrepare();
    owner.onComponentInitialized();

    initialized = true;
  }

}
