/*
 * Holds a store URL, which may be null, together with a timestamp, and compares and hashes by
 * both.
 */
package app.core;

import java.util.Date;

public final class InstallerUrl {

  public final String storeUrl;
  /**
   * The Date is stored as passed, and Date is mutable, so changing it afterwards changes equals
   * and hashCode.
   */
  public final Date timestamp;

  public InstallerUrl(final String storeUrl, final Date timestamp) {
    // Only timestamp is checked; storeUrl may be null, which toString, hashCode and equals all
    // handle.
    Preconditions2.checkNotNullParameter(timestamp, "timestamp");
    this.storeUrl = storeUrl;
    this.timestamp = timestamp;
  }

  @Override
  public final String toString() {
    return "InstallerUrl(storeUrl=" + this.storeUrl + ", timestamp=" + this.timestamp + ")";
  }

  @Override
  public final int hashCode() {
    String storeUrl = this.storeUrl;
    int result = (storeUrl != null ? storeUrl.hashCode() : 0) * 31;
    Date timestamp = this.timestamp;
    // The hash is the storeUrl hash times 31 plus the timestamp hash, with 0 standing in for a
    // null storeUrl.
    return result + (timestamp != null ? timestamp.hashCode() : 0);
  }

  @Override
  public final boolean equals(final Object other) {
    if (this != other) {
      if (other instanceof InstallerUrl) {
        InstallerUrl that = (InstallerUrl) other;
        if (Preconditions2.areEqual((Object) this.storeUrl, (Object) that.storeUrl) && Preconditions2.areEqual(this.timestamp, that.timestamp)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
