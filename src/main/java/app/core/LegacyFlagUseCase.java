/*
 * Use case whose execute queries the app settings for the child profile type and then always
 * answers false. It also nests Config, a plain holder of ten public fields that are filled only
 * through its full constructor.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyFlagUseCase extends UseCase<Unit, Boolean> {

  private final SettingsStore2 appSettings;

  public LegacyFlagUseCase(SettingsStore2 appSettings, ConfigSource buildConfig) {
    Intrinsics.checkNotNullParameter(appSettings, "appSettings");
    Intrinsics.checkNotNullParameter(buildConfig, "buildConfig");
    this.appSettings = appSettings;
  }

  @Override
  public final Boolean execute(Unit parameters) {
    Intrinsics.checkNotNullParameter(parameters, "parameters");

    appSettings.isSafeUserProfileTypeChild();

    // The answer does not depend on the settings call above; every execution yields false.
    return false;
  }

  public static final class Config {
    public String id;
    public String key;
    public String name;
    public String path;
    public String label;
    public String url;
    public String host;
    public int port;
    public String user;
    public String secret;

    /**
     * Being private, this no-argument constructor stops outside code from creating an empty
     * Config, so callers must supply all ten values at once.
     */
    private Config() {}

    public Config(String id, String key, String name, String path, String label, String url, String host, int port,
                  String user, String secret) {
      this.id = id;
      this.key = key;
      this.name = name;
      this.path = path;
      this.label = label;
      this.url = url;
      this.host = host;
      this.port = port;
      this.user = user;
      this.secret = secret;
    }
  }
}
