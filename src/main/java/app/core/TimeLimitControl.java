package app.core;

public interface TimeLimitControl {

  // Touching the companion here initializes it together with the interface.
  boolean companionLoaded = loadCompanion();

  /**
   * Always returns true. It exists only for the side effect of loading Companion.
   */
  static boolean loadCompanion() {
    Companion instance = Companion.instance;
    return true;
  }

  public boolean isEnabled();

  public boolean isBedTime();

  public boolean isBlocked();

  public int adjust(int value);

  public int getUsedMinutes();

  public void reset();

  public void refresh();

  /**
   * Singleton holder. The private constructor leaves instance as its only object.
   */
  public static final class Companion {
    static final Companion instance = new Companion();

    private Companion() {
    }
  }
}
