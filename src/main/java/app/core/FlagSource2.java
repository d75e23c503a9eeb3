package app.core;

/**
 * Source of three boolean flags.
 */
public interface FlagSource2 {

  /**
   * Each flag is read on its own; nothing here ties debug to release.
   */
  boolean isDebug();

  boolean isRelease();

  boolean isEnabled();
}
