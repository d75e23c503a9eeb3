package app.core;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

/**
 * Static accessors for the values of a shared {@link ToggleSource}.
 */
public final class ToggleHolder implements Supplier {

  /**
   * Built at class initialization; all five static accessors read through this one holder rather
   * than any holder made elsewhere.
   */
  private static ToggleHolder INSTANCE = new ToggleHolder();

  public static boolean isSet() {
    return ((ToggleSource) INSTANCE.get()).isSet();
  }

  public static boolean isLocked() {
    return ((ToggleSource) INSTANCE.get()).isLocked();
  }

  public static boolean isChecked() {
    return ((ToggleSource) INSTANCE.get()).isChecked();
  }

  public static boolean isVisible() {
    return ((ToggleSource) INSTANCE.get()).isVisible();
  }

  public static long durationMillis() {
    return ((ToggleSource) INSTANCE.get()).durationMillis();
  }

  private final Supplier<ToggleSource> provider;

  /**
   * Creates a holder backed by the given provider.
   * 
   * @param provider the provider of the {@link ToggleSource}.
   */
  private ToggleHolder(Supplier<ToggleSource> provider) {
    this.provider = Suppliers.memoize(provider);
  }

  /**
   * Each holder made this way wraps its own new ToggleSourceImpl.
   */
  public ToggleHolder() {
    this(Suppliers.ofInstance(new ToggleSourceImpl()));
  }

  /**
   * Raw Provider, so this returns Object and each accessor casts to ToggleSource.
   */
  @Override
  public final Object get() {
    return provider.get();
  }
}
