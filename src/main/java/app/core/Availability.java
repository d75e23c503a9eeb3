/*
 * Declares one yes-or-no check of whether something is currently available.
 */
package app.core;

public interface Availability {
  boolean isAvailable();
}
