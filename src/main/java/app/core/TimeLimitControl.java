/*
 * Declares enabling and disabling of a time-limit control and queries on the network: its type,
 * whether it is metered or connected, and a status check for a requested network type.
 */
package app.core;

public interface TimeLimitControl {

  // Touching the companion here initializes it together with the interface.
  boolean companionLoaded = loadCompanion();

  /**
   * Reading Companion.instance forces the Companion class to initialize; the method always returns
   * true.
   */
  static boolean loadCompanion() {
    Companion instance = Companion.instance;
    return true;
  }

  public void enable();

  public void disable();

  public boolean isEnabled();

  public int networkType();

  public boolean isMetered();

  public boolean isConnected();

  public int checkStatus(int networkTypeRequested);

  public static final class Companion {
    static final Companion instance = new Companion();

    private Companion() {
    }
  }
}
