package app.core;

import android.content.Context;

public final class TransportContextFactory implements Providers.AnalyticsListener<LogSink> {
  private final Provider4<Context> contextProvider;
  private final Provider4<String> dbNameProvider;
  private final Provider4<Integer> schemaVersionProvider;

  public TransportContextFactory(
      Provider4<Context> contextProvider,
      Provider4<String> dbNameProvider,
      Provider4<Integer> schemaVersionProvider)
      {
          this.contextProvider = contextProvider;
          this.dbNameProvider = dbNameProvider;
          this.schemaVersionProvider = schemaVersionProvider;
      }

  @Override
  public LogSink get() {
      return new LogSink(
                          this.contextProvider.get(),
                          this.dbNameProvider.get(),
                          this.schemaVersionProvider.get().intValue()
                              );
  }
}
