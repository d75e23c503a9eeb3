package app.core;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import java.util.Date;
import java.util.List;
import java.util.Set;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Two delivery styles are mixed: LiveData for state that views observe, and Observer callbacks
 * that wrap each outcome in Result.
 */
public interface PrivacyRepository extends FeatureStatusSource {
  void fetchSubscription(Observer<Result<PrivacySubscriptionStatus>> callback);

  void sync();

  LiveData<Boolean> observeVpnEnabled();

  boolean isVpnEnabled();

  LiveData<PrivacyStatistics> observeStatistics();

  ConnectionState getConnectionState();

  boolean isTrackingEnabled();

  void fetchProvisioning(Observer<Result<ProvisioningResult>> callback);

  List<PrivacySite> getSites();

  /**
   * Several methods take two positional booleans with differing names, so their order is easy to
   * swap. Match each call against the parameter names.
   */
  void configure(boolean connect, boolean wifiProtection);

  List<String> getSiteNames();

  void setOptions(boolean enableTrackerBlocker, boolean excludeTrackedWebsites);

  PrivacySite getActiveSite();

  PrivacySite getSite(String host);

  void reset();

  boolean isReady();

  void setProtection(boolean protectionEnabled, boolean wifiPrivacyEnabled);

  void updateServiceInfo(VpnServiceInfoData data);

  boolean isSubscribed();

  /**
   * The timestamp is available both through this callback and synchronously through getTimestamp.
   */
  void observeTimestamp(Observer<Result<Long>> callback);

  void connect(Observer<Result<Unit>> callback);

  void setExcludedSites(Set<String> excluded);

  /**
   * Selects a site by list position, while setSelectedSite selects one by name.
   */
  void selectSite(int pos);

  void setEnabled(boolean enabled);

  void observeError(Observer<Result<VpnError>> callback);

  void observeConnectionState(Observer<Result<ConnectionState>> callback);

  void refresh();

  List<PrivacySiteGroup> getSiteGroups();

  void setProtectionEnabled(boolean vpnEnabled);

  LiveData<Boolean> observeReady();

  LiveData<Boolean> observeProtection();

  LiveData<Boolean> observeWifiTrusted();

  void loadSites(Observer<Result<Unit>> callback);

  void observeSite(Observer<Result<PrivacySite>> callback);

  LiveData<PrivacyTrustedWifiStatus> observeTrustedWifiStatus();

  LiveData<Date> observeLastSync();

  TrackingStatisticsStatus getTrackingStatisticsStatus();

  void setSelectedSite(String site);

  LiveData<Date> observeLastScan();

  long getTimestamp();

  boolean isSiteExcluded(String siteName);

  void loadIcon(String vpnEndpoint, ImageView image);

  void applySettings(boolean wifiPrivacyProtection, boolean excludeTrackingSites);

  PrivacySite getCurrentSite();

  void create();

  void update();

  /** The privacy licence's shared secret from the login (null: none) and whether privacy protection is enforced for the user (LoginResponseProcessor, ConsentSyncAction, SubscriptionController). */
  void setSharedSecret(String sharedSecret);

  void setPrivacyEnforcementEnabled(boolean enabled);
}
