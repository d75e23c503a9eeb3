/*
 * Value object that pairs a flag id with the ImageView it targets, so the two travel as one
 * parameter. Equality, hashing and the text form all use both fields.
 */
package app.core;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class LoadFlagParams {
  final String flagId;
  final ImageView imageView;

  public LoadFlagParams(String flagId, ImageView imageView) {
    Intrinsics.checkNotNullParameter(flagId, "flagId");
    Intrinsics.checkNotNullParameter(imageView, "imageView");
    this.flagId = flagId;
    this.imageView = imageView;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity check first: the same instance is always equal without comparing fields.
    if (this != other) {
      if (other instanceof LoadFlagParams) {
        var it = (LoadFlagParams) other;
        // Both fields must match, and imageView is compared through its own equals rather than by
        // what it displays.
        if (Intrinsics.areEqual(flagId, it.flagId) && Intrinsics.areEqual(imageView, it.imageView)) {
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
    var flagId = this.flagId;
    // The null branches never run in practice, since the constructor rejects nulls, but they keep
    // hashCode total. The hash is hash(flagId) * 31 + hash(imageView).
    int result = flagId != null ? flagId.hashCode() : 0;
    var imageView = this.imageView;
    return result * 31 + (imageView != null ? imageView.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // Produces text such as LoadFlagParams(flagId=x, imageView=...), with the view shown through
    // its own toString.
    StringBuilder builder = new StringBuilder("LoadFlagParams(flagId=").append(flagId).append(", imageView=").append(imageView);
    return builder.append(")").toString();
  }
}
