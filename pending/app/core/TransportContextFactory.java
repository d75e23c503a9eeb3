package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class TransportContextFactory implements Providers.AnalyticsListener<LogSink> {
  private final Provider<Context> contextProvider;
  private final Provider<String> dbNameProvider;
  private final Provider<Integer> schemaVersionProvider;

  public TransportContextFactory(
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider,
      Provider<Integer> schemaVersionProvider)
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
