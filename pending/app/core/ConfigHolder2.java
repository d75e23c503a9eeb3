/*
 * Exposes the values of one shared ConfigSource2 through static methods, each of which calls get()
 * on the static INSTANCE, casts the Object result to ConfigSource2 and returns one of its values.
 * The holder implements the raw Supplier, so get() returns Object and every accessor needs the
 * cast. The source comes from a memoized supplier set up in the private constructor, so all
 * accessors read from the same ConfigSource2Impl object. Most accessors read a source method whose
 * name differs from their own, so callers get the value of the method named in the body, not of
 * the accessor's name.
 */
package app.core;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

/**
 * Static accessors for the values of a shared {@link ConfigSource2}.
 */
public final class ConfigHolder2 implements Supplier {

  /**
   * Built during class initialization, so the first use of any static accessor creates the
   * ConfigSource2Impl; the field is not final and each accessor reads it on every call.
   */
  private static ConfigHolder2 INSTANCE = new ConfigHolder2();

  /**
   * Returns the source's maxSize(), not threadCount(); for example, a source whose maxSize() is 64
   * makes this return 64.
   */
  public static long threadCount() {
    return ((ConfigSource2) INSTANCE.get()).maxSize();
  }

  public static long priority() {
    return ((ConfigSource2) INSTANCE.get()).port();
  }

  /**
   * One of the seven accessors (with label, weight, retryCount, backoffMillis, base and host) that
   * reads the source method of the same name.
   */
  public static String endpoint() {
    return ((ConfigSource2) INSTANCE.get()).endpoint();
  }

  public static String label() {
    return ((ConfigSource2) INSTANCE.get()).label();
  }

  public static long offset() {
    return ((ConfigSource2) INSTANCE.get()).flags();
  }

  public static long weight() {
    return ((ConfigSource2) INSTANCE.get()).weight();
  }

  public static long capacity() {
    return ((ConfigSource2) INSTANCE.get()).offset();
  }

  public static long timeoutMillis() {
    return ((ConfigSource2) INSTANCE.get()).priority();
  }

  public static long interval() {
    return ((ConfigSource2) INSTANCE.get()).capacity();
  }

  public static long quota() {
    return ((ConfigSource2) INSTANCE.get()).interval();
  }

  public static long level() {
    return ((ConfigSource2) INSTANCE.get()).timeoutMillis();
  }

  public static long pollIntervalMillis() {
    return ((ConfigSource2) INSTANCE.get()).quota();
  }

  public static long rate() {
    return ((ConfigSource2) INSTANCE.get()).level();
  }

  public static long retryCount() {
    return ((ConfigSource2) INSTANCE.get()).retryCount();
  }

  public static long backoffMillis() {
    return ((ConfigSource2) INSTANCE.get()).backoffMillis();
  }

  public static long window() {
    return ((ConfigSource2) INSTANCE.get()).pollIntervalMillis();
  }

  public static long ratio() {
    return ((ConfigSource2) INSTANCE.get()).window();
  }

  public static long bufferSize() {
    return ((ConfigSource2) INSTANCE.get()).rate();
  }

  public static long mode() {
    return ((ConfigSource2) INSTANCE.get()).ratio();
  }

  public static long base() {
    return ((ConfigSource2) INSTANCE.get()).base();
  }

  public static long scale() {
    return ((ConfigSource2) INSTANCE.get()).mode();
  }

  public static long shift() {
    return ((ConfigSource2) INSTANCE.get()).bufferSize();
  }

  public static long margin() {
    return ((ConfigSource2) INSTANCE.get()).scale();
  }

  public static long step() {
    return ((ConfigSource2) INSTANCE.get()).margin();
  }

  public static long count() {
    return ((ConfigSource2) INSTANCE.get()).step();
  }

  public static long code() {
    return ((ConfigSource2) INSTANCE.get()).shift();
  }

  /**
   * limit() and version() read the source's version() and code() respectively; the source's
   * limit() is reached only through flags() below.
   */
  public static long limit() {
    return ((ConfigSource2) INSTANCE.get()).version();
  }

  public static long version() {
    return ((ConfigSource2) INSTANCE.get()).code();
  }

  public static long maxSize() {
    return ((ConfigSource2) INSTANCE.get()).count();
  }

  public static long flags() {
    return ((ConfigSource2) INSTANCE.get()).limit();
  }

  public static long delay() {
    return ((ConfigSource2) INSTANCE.get()).threadCount();
  }

  public static String host() {
    return ((ConfigSource2) INSTANCE.get()).host();
  }

  public static long port() {
    return ((ConfigSource2) INSTANCE.get()).delay();
  }

  /**
   * Memoizing wrapper around the supplied provider; its declared type ConfigSource2 is what the
   * casts in the accessors expect.
   */
  private final Supplier<ConfigSource2> provider;

  /**
   * Creates a holder backed by the given provider.
   *
   * @param provider the provider of the {@link ConfigSource2}.
   */
  private ConfigHolder2(Supplier<ConfigSource2> provider) {
    // Suppliers.memoize calls the wrapped provider once on the first get() and returns that result
    // on every later call.
    this.provider = Suppliers.memoize(provider);
  }

  public ConfigHolder2() {
    // new ConfigSource2Impl() runs here, when the holder is constructed, so Suppliers.ofInstance
    // only hands back that already built object and memoizing defers nothing.
    this(Suppliers.ofInstance(new ConfigSource2Impl()));
  }

  /**
   * The raw Supplier's get() returns Object; every static accessor relies on this returning the
   * memoized ConfigSource2.
   */
  @Override
  public final Object get() {
    return provider.get();
  }
}
