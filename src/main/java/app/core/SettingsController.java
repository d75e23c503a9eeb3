package app.core;

import androidx.lifecycle.Observer;

/**
 * The CCR session credentials (CosmosSessionManager): uuid and password, the token status source,
 * and observers of its state.
 */
public interface SettingsController extends VpnStateListener {
     void setCredentials(String uuid, String password);
     StatusSource getStatusSource();
     String getUuid();
     boolean hasCredentials();
     void observeInt(io.reactivex.Observer<Result<Integer>> observer);
     void observeBoolean(io.reactivex.Observer<Result<Boolean>> observer);
     void refresh(boolean refresh);
     void setTenantId(String tenantId);
     void setBaseUrl(String baseUrl);
}
