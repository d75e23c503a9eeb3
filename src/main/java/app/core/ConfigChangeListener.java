/*
 * VPN state listener that also receives changed configuration keys and a tenant id.
 */
package app.core;

public interface ConfigChangeListener extends VpnStateListener {
    void onConfigChanged(String key);

    void setTenantId(String tenantId);
}
