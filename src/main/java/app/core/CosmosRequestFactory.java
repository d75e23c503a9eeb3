/*
 * Builds cosmos clients that sync settings for one tenant. `create` fills the tenant id into the
 * base URL format and takes the status source from the optional settings controller. It then wires
 * both, with the request headers, params, flag and a user agent, into a `SettingsSync` backed by a
 * store named "cosmos_sync". The returned `Client` only exposes that sync object.
 */
package app.core;

import android.content.Context;

import java.util.Arrays;

public final class CosmosRequestFactory
{
  private final UserAgentBuilder userAgentBuilder;
  /**
   * Passed unchanged into every `SettingsSync` this factory creates.
   */
  private final boolean enabled;
  
  public CosmosRequestFactory(UserAgentBuilder userAgentUtil, boolean flag)
  {
    Preconditions2.checkNotNullParameter(userAgentUtil, "userAgentUtil");
    this.userAgentBuilder = userAgentUtil;
    this.enabled = flag;
  }
  
  /**
   * A cosmos client for the given tenant; headers and params are the JSON maps doorman gives
   * (null with CCR authentication).
   */
  public final Client create(Context context, SettingsController settingsController, String headers, String params, String cosmosBaseUrl, String cosmosPath, String tenantId)
  {
    Preconditions2.checkNotNullParameter(context, "context");
    Preconditions2.checkNotNullParameter(cosmosBaseUrl, "cosmosBaseUrl");
    Preconditions2.checkNotNullParameter(tenantId, "tenantId");
    // The tenant id is the only format argument, so a base of "a/%s/b" with tenant "t1" gives
    // "a/t1/b".
    String url = String.format(cosmosBaseUrl, Arrays.copyOf(new Object[] { tenantId }, 1));
    Preconditions2.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
    // A null controller gives a sync with no status source.
    StatusSource statusSource = settingsController != null ? settingsController.getStatusSource() : null;
    boolean enabled = this.enabled;
    // Every client gets the same user agent, built from "COSMOS/na" with a null second argument.
    String userAgent = this.userAgentBuilder.userAgent("COSMOS/na", null);
    return new Client(new SettingsSync(url, cosmosPath, statusSource, headers, params, enabled,
        new SettingsStore4<SettingsSync.PreferenceKey>(context, "cosmos_sync"), ConnectionFactory.getDefault(), userAgent,
        new LiveDataExtensionsKt()));
  }

  /**
   * What CosmosWorker uses of a cosmos client: the settings up- and download.
   */
  public static final class Client
  {
    /**
     * Created only by the factory; one per `create` call.
     */
    public final SettingsSync uploader;

    Client(SettingsSync uploader)
    {
      this.uploader = uploader;
    }
  }
}
