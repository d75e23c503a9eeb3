package app.core;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

/**
 * Static accessors for the values of a shared {@link CounterSource}.
 */
public final class CounterHolder implements Supplier {

  /**
   * Created when the class initializes; every static accessor reads through this one holder, never
   * through holders made with the public constructor.
   */
  private static CounterHolder INSTANCE = new CounterHolder();

  public static boolean isEnabled() {
    return ((CounterSource) INSTANCE.get()).isEnabled();
  }

  public static long value() {
    return ((CounterSource) INSTANCE.get()).value();
  }

  private final Supplier<CounterSource> source;

  /**
   * Creates a holder backed by the given provider.
   * 
   * @param source the provider of the {@link CounterSource}.
   */
  private CounterHolder(Supplier<CounterSource> source) {
    this.source = Suppliers.memoize(source);
  }

  /**
   * Each holder built this way gets its own fresh CounterSourceImpl.
   */
  public CounterHolder() {
    this(Suppliers.ofInstance(new CounterSourceImpl()));
  }

  @Override
  public final Object get() {
    return source.get();
  }
}
