package app.core;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

/**
 * Static accessor for the value of a shared {@link SwitchSource}.
 */
public final class SwitchHolder implements Supplier {

  /**
   * Created at class initialization and the only holder isOn reads from.
   */
  private static SwitchHolder INSTANCE = new SwitchHolder();

  public static boolean isOn() {
    return ((SwitchSource) INSTANCE.get()).isOn();
  }

  private final Supplier<SwitchSource> provider;

  /**
   * Creates a holder backed by the given provider.
   * 
   * @param provider the provider of the {@link SwitchSource}.
   */
  private SwitchHolder(Supplier<SwitchSource> provider) {
    this.provider = Suppliers.memoize(provider);
  }

  /**
   * Any holder made here gets its own SwitchSourceImpl, unseen by isOn.
   */
  public SwitchHolder() {
    this(Suppliers.ofInstance(new SwitchSourceImpl()));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
