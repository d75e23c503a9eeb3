/*
 * Enumerates the two permissions that the permission state types key on.
 */
package app.core;

public enum Permission {
  WRITE_EXTERNAL_STORAGE,
  ACCESS_FINE_LOCATION;
}
