package app.core;

/**
 * Source of an enabled state and a numeric value.
 */
public interface CounterSource {

  boolean isEnabled();

  /**
   * Returned unchanged by CounterHolder.value; neither type enforces any range on it.
   */
  long value();
}
