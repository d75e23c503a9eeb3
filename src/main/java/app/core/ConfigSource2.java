/*
 * Declares the 33 configuration reads that ConfigHolder2 forwards to; endpoint, host and label
 * return String and the other 30 return long.
 */
package app.core;

/**
 * Source of numeric and text configuration values.
 */
public interface ConfigSource2 {

  long timeoutMillis();

  long retryCount();

  long backoffMillis();

  long maxSize();

  long pollIntervalMillis();

  long bufferSize();

  long limit();

  String endpoint();

  long port();

  long threadCount();

  long flags();

  long delay();

  String host();

  long priority();

  long weight();

  long offset();

  long window();

  long interval();

  long capacity();

  long quota();

  long rate();

  String label();

  long version();

  long level();

  long mode();

  long ratio();

  long code();

  long base();

  long step();

  long margin();

  long scale();

  long shift();

  /**
   * Read by ConfigHolder2.maxSize(), not by a holder method named count.
   */
  long count();
}
