package app.core;

import android.content.Context;

import java.util.Arrays;

public final class CosmosRequestFactory
{
  private final UserAgentBuilder userAgentBuilder;
  private final boolean enabled;
  
  public CosmosRequestFactory(UserAgentBuilder userAgentUtil, boolean flag)
  {
    Preconditions2.checkNotNullParameter(userAgentUtil, "userAgentUtil");
    this.userAgentBuilder = userAgentUtil;
    this.enabled = false;
  }
  
  public final ApiClient.ApiClientBuilder createBuilder(Context context, SettingsController settingsController, String appId, String appVersion, String cosmosBaseUrl, String deviceId, String tenantId)
  {
    Preconditions2.checkNotNullParameter(context, "context");
    Preconditions2.checkNotNullParameter(cosmosBaseUrl, "cosmosBaseUrl");
    Preconditions2.checkNotNullParameter(tenantId, "tenantId");
    String url = String.format(cosmosBaseUrl, Arrays.copyOf(new Object[] { tenantId }, 1));
    Preconditions2.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
    StatusSource statusSource = settingsController != null ? settingsController.getStatusSource() : null;
    boolean enabled = this.enabled;
    String userAgent = UserAgentBuilder.buildWithDefaults(this.userAgentBuilder, "COSMOS/na", null, 2);
    return new ApiClient.ApiClientBuilder(context, url, deviceId, statusSource, appId, appVersion, enabled, userAgent);
  }
}
