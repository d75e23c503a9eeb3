package app.core;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import java.util.List;
import java.util.Set;
import io.reactivex.Observer;
import kotlin.Unit;

/**
 * The privacy (VPN) feature. Two delivery styles are mixed: LiveData for state that views observe, and Observer callbacks
 * that wrap each outcome in Result. Its implementation is VpnManager.
 */
public interface PrivacyRepository extends FeatureStatusSource {
  /** The feature is enabled for the user (entitlement); enabledState() carries the same flag. */
  boolean isEnabled();

  /** A VPN subscription token was applied successfully. */
  boolean isProvisioned();

  /** Applies the VPN subscription token carried by the service info; the outcome goes to fetchProvisioning's observers. */
  void updateServiceInfo(VpnServiceInfoData data);

  void fetchProvisioning(Observer<Result<ProvisioningResult>> callback);

  /** The privacy licence's shared secret from the login (null: none) and whether privacy protection is enforced for the user (LoginResponseProcessor, ConsentSyncAction, SubscriptionController). */
  void setSharedSecret(String sharedSecret);

  void setPrivacyEnforcementEnabled(boolean enabled);

  /** Privacy protection turned on by the user (the VPN switch). */
  LiveData<Boolean> getStateLiveData();

  void setTurnedOn(boolean turnedOn);

  void observeConnectionState(Observer<Result<ConnectionState>> callback);

  /** The last connection state (UNKNOWN before the first). */
  ConnectionState getConnectionState();

  void observeError(Observer<Result<VpnError>> callback);

  LiveData<PrivacyStatistics> observeStatistics();

  PrivacySite getCurrentSite();

  PrivacySite getDefaultSite();

  PrivacySite getSite(String host);

  /** Selects a site by id; false when the id is unknown. */
  boolean setCurrentSite(String siteId);

  List<PrivacySite> getAllSites();

  List<PrivacySiteGroup> getSiteGroups();

  /** Ids of the sites used last, newest first. */
  List<String> getLastUsedSites();

  void loadIcon(String vpnEndpoint, ImageView image);

  /** Downloads the site flags up to this size (pixels). */
  void setFlagCacheSize(int size);

  LiveData<Boolean> observeBrowsingProtection();

  LiveData<Boolean> observeBrowsingProtectionHttpsMode();

  /** Tracking protection active. */
  LiveData<Boolean> observeProtection();

  LiveData<Boolean> observeTrackingProtectionHttpsMode();

  void setBrowsingProtection(boolean active, boolean userEnabled);

  void setBrowsingProtectionHttpsMode(boolean active, boolean userEnabled);

  void setTrackingProtection(boolean active, boolean userEnabled);

  void setTrackingProtectionHttpsMode(boolean active, boolean userEnabled);

  TrackingStatisticsStatus getTrackingStatisticsStatus();

  boolean isProtectionLogEnabled();

  void startProtectionLog();

  void stopProtectionLog();

  void requestProtectionLogData();

  long getProtectionLogEndTime();

  /** Seconds left of the protection log countdown. */
  void observeTimestamp(Observer<Result<Long>> callback);

  void observeProtectionLogFinish(Observer<Result<Unit>> callback);

  void startCountdownTimer();

  void stopCountdownTimer();

  LiveData<PrivacyTrustedWifiStatus> observeTrustedWifiStatus();

  void setTrustedWifis(Set<String> ssids);

  /** The names other callers use. */
  default LiveData<Boolean> privacyFlag() { return getStateLiveData(); }

  default LiveData<Boolean> shouldForceConsent() { return getStateLiveData(); }

  default LiveData<Boolean> getVpnStatus() { return getStateLiveData(); }

  default LiveData<Boolean> getVpnFeatureEnabled() { return enabledState(); }

  default LiveData<PrivacyStatistics> statisticsData() { return observeStatistics(); }

  default LiveData<Boolean> protectionState() { return observeBrowsingProtectionHttpsMode(); }

  default void keepAlive() { startProtectionLog(); }

  default void applyParameters(VpnServiceInfoData data) { updateServiceInfo(data); }

  default List<String> getTrackers() { return getLastUsedSites(); }
}
