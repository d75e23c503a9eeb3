/*
 * Immutable pairing of a permission with its status. The constructor rejects nulls through
 * Preconditions2, and equality, hashing and text all use both fields.
 */
package app.core;

public final class PermissionState {
  private final Permission permission;
  public final PermissionStatus status;

  public PermissionState(Permission permission, PermissionStatus status) {
    Preconditions2.checkNotNull(permission, "permission");
    Preconditions2.checkNotNull(status, "status");
    this.permission = permission;
    this.status = status;
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference returns true at once. Otherwise both fields must match through
    // Preconditions2.areEqual, so another type or null gives false.
    if(this != other) {
      if(other instanceof PermissionState) {
        PermissionState state = (PermissionState)other;
        if(Preconditions2.areEqual(this.permission, state.permission) && Preconditions2.areEqual(this.status, state.status)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    Permission permission = this.permission;
    int hash;
    if(permission != null) {
      hash = permission.hashCode();
    } else {
      hash = 0;
    }

    // The hash is 31 times the permission hash plus the status hash, with a null field counting as
    // 0.
    int result = hash * 31;
    PermissionStatus status = this.status;
    if(status != null) {
      hash = status.hashCode();
    } else {
      hash = 0;
    }

    return result + hash;
  }

  @Override
  public final String toString() {
    return "PermissionState(permission=" + this.permission + ", status=" + this.status + ")";
  }
}
