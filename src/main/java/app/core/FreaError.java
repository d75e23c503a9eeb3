/*
 * Immutable value describing an error: a code from the ErrorCode enum, an integer status and a
 * message, with equality, hashing and toString over all three.
 */
package app.core;

public final class FreaError {

  public final FreaError.ErrorCode code;
  /**
   * status is private, yet it still appears in toString and takes part in hashCode and equals.
   */
  private final int status;
  public final String message;

  public static enum ErrorCode {
        DUPLICATE_DEVICE_NAME,
        FAMILY_ERROR_MEMBER_ALREADY_ADDED,
        FAMILY_ERROR_MEMBER_BELONG_OTHER_GROUP,
        FAMILY_ERROR_MEMBER_INVALID_DETAILS_PHONE_NUMBER,
        FAMILY_ERROR_MEMBER_INVALID_DETAILS_EMAIL,
        FAMILY_ERROR_MEMBER_INVALID_DETAILS_NAME,
        GENERIC_ERROR,
        INVALID_DEVICE_NAME,
        INVALID_PHONE_NUMBER,
        NO_LICENSE_REMAINING,
        PROFILE_UUID_NOT_FOUND,
        SMS_LIMIT_REACHED,
        UNKNOWN_APP_ACCESS_ID,
        USER_NOT_FOUND_OR_HAS_BEEN_CHANGED,
        USER_UUID_NOT_FOUND,
        VALUE_ERROR,
        LOGIN_REQUIRED_ERROR,
        TOKEN_ERROR,
        GROUP_PERMISSION_ERROR,
        PERMISSION_ALLOW_ERROR,
        PERMISSION_DENY_ERROR,
        INTERNAL_SERVER_ERROR,
        RUNTIME_ERROR,
        UNKNOWN
  }

  public FreaError(final FreaError.ErrorCode code, final int status, final String message) {
    // code and message go through Preconditions2.checkNotNullParameter before assignment; status
    // has no range check, so zero or negative values are kept as given.
    Preconditions2.checkNotNullParameter(code, "code");
    Preconditions2.checkNotNullParameter(message, "message");
    this.code = code;
    this.status = status;
    this.message = message;
  }

  @Override
  public final String toString() {
    return "FreaError(code=" + this.code + ", status=" + this.status + ", message=" + this.message + ")";
  }

  @Override
  public final int hashCode() {
    FreaError.ErrorCode code = this.code;
    int result = (code != null ? code.hashCode() : 0) * 31;
    // Folds the parts with factor 31: for code hash c, status 404 and message hash m the result is
    // (c * 31 + 404) * 31 + m, in int arithmetic that may wrap.
    return (result + this.status) * 31 + (this.message != null ? this.message.hashCode() : 0);
  }

  @Override
  public final boolean equals(final Object other) {
    // The identity check returns true at once; otherwise all three parts must match, with code and
    // message compared through Preconditions2.areEqual.
    if (this != other) {
      if (other instanceof FreaError) {
        FreaError that = (FreaError) other;
        if (Preconditions2.areEqual(this.code, that.code) && this.status == that.status && Preconditions2.areEqual((Object) this.message, (Object) that.message)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
