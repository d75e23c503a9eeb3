package app.core;

final class EventLogTask implements Runnable {
  private final DeferredDeepLinkClient client;
  private final String name;
  private final Object value;
  private final long timestamp;
  private final String origin;

  /**
   * The origin comes first here and is passed first to setUserProperty, even though the fields
   * list it last.
   */
  EventLogTask(DeferredDeepLinkClient client, String origin, String name, Object value, long timestamp) {
    this.client = client;
    this.origin = origin;
    this.name = name;
    this.value = value;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    this.client.setUserProperty(this.origin, this.name, this.value, this.timestamp);
  }
}
