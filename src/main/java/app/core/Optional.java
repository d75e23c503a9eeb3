package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;

/**
 * An immutable object that may contain a non-null reference to another object.
 */
public abstract class Optional<T> implements Serializable {
  /**
   * Returns {@code true} if this holder contains a (non-null) instance.
   */
  public abstract boolean isPresent();

  /**
   * Returns the contained instance, which must be present.
   *
   * @throws IllegalStateException if no instance is contained.
   */
  public abstract T get();

  /** Returns an empty optional property. */
  @SuppressWarnings({"unchecked", "rawtypes"}) // the absent instance holds no value, so it fits any T
  public static <T> Optional<T> absent() {
    return (Optional<T>) AbsentOptional.INSTANCE;
  }

  /** Assigns a non-null value to the optional property. */
  public static <T> Optional<T> of(T value) {
    // Null is rejected before wrapping, so present values can be dereferenced safely.
    return new PresentOptional<T>(Preconditions.checkNotNull(value));
  }

  /**
   * Package-private, so subclasses can live only in this package.
   */
  Optional() {}
}
