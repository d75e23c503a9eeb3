package app.core;

/**
 * Source of toggle states and a duration.
 */
public interface ToggleSource {

  boolean isLocked();

  /**
   * The only non-boolean value here; ToggleHolder.durationMillis passes it through.
   */
  long durationMillis();

  boolean isChecked();

  boolean isSet();

  boolean isVisible();
}
