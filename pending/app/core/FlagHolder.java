package app.core;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

/**
 * Static accessors for the values of a shared {@link FlagSource2}.
 */
public final class FlagHolder implements Supplier {

  /**
   * Built at class initialization and used by all three static accessors; a holder made with the
   * public constructor has its own source.
   */
  private static FlagHolder INSTANCE = new FlagHolder();

  public static boolean isEnabled() {
    return ((FlagSource2) INSTANCE.get()).isEnabled();
  }

  public static boolean isDebug() {
    return ((FlagSource2) INSTANCE.get()).isDebug();
  }

  public static boolean isRelease() {
    return ((FlagSource2) INSTANCE.get()).isRelease();
  }

  private final Supplier<FlagSource2> provider;

  /**
   * Creates a holder backed by the given provider.
   * 
   * @param provider the provider of the {@link FlagSource2}.
   */
  private FlagHolder(Supplier<FlagSource2> provider) {
    this.provider = Suppliers.memoize(provider);
  }

  public FlagHolder() {
    this(Suppliers.ofInstance(new FlagSource2Impl()));
  }

  /**
   * Raw Provider, so this returns Object and callers cast to FlagSource2.
   */
  @Override
  public final Object get() {
    return provider.get();
  }
}
