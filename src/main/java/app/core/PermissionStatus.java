/*
 * The three statuses a permission can have: granted, not granted or denied.
 */
package app.core;

/**
 * Possible permission statuses.
 */
public enum PermissionStatus {
  GRANTED,
  NOT_GRANTED,
  DENIED;
  private static final PermissionStatus[] STATUSES = {GRANTED, NOT_GRANTED, DENIED};
  
}
