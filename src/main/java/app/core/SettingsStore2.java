package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Date;

/**
 * The app settings as SettingsStore offers them (also reached under the name AppSettings).
 */
public interface SettingsStore2 {
    LiveData<Boolean> getSafeUserProfileChildLiveData();

    LiveData<Boolean> getClearBrowsingHistoryLiveData();

    LiveData<Boolean> getVpnTutorialSeenLiveData();

    LiveData<Boolean> getPromotePrivacyProtectionLiveData();

    MutableLiveData<String> getTenantIdLiveData();

    MutableLiveData<String> getTenantNameLiveData();

    boolean hasSignedInToSafeDigiParenting();

    boolean isVpnTutorialSeen();

    void setVpnTutorialSeen(boolean z);

    boolean isChromeLiteModeInstructionsSeen();

    void setChromeLiteModeInstructionsSeen(boolean z);

    int getLastKnownOsApiVersion();

    void setLastKnownOsApiVersion(int i);

    int getAppVersion();

    void setAppVersion(int i);

    String getSafeUserUuid();

    void setSafeUserUuid(String str);

    void setSafeLicenseUuid(String str);

    String getSafeProfileName();

    void setSafeProfileName(String str);

    boolean isSafeUserProfileTypeChild();

    void setSafeUserProfileTypeChild(boolean z);

    void setSafeDeviceName(String str);

    boolean isDeprecatedBlockNewApps();

    boolean isClearBrowsingHistory();

    void setClearBrowsingHistory(boolean z);

    boolean isDeviceComplianceNoteShown();

    void setDeviceComplianceNoteShown();

    int getCorporateRegistrationMethod();

    void setCorporateRegistrationMethod(int i);

    DisPsbStatusUpstream.MobileActivation getCorporateActivationDetails();

    void setCorporateActivationDetails(DisPsbStatusUpstream.MobileActivation mobileActivation);

    boolean isSafeUpdateNeeded();

    void setSafeUpdateNeeded(boolean z);

    Date getActivationDoneDate();

    void setActivationDoneDate(Date date);

    boolean isShouldShowPrivacyProtectionUnlockedDialog();

    void setShouldShowPrivacyProtectionUnlockedDialog(boolean z);

    boolean isShouldPromotePrivacyProtectionInMainView();

    void setShouldPromotePrivacyProtectionInMainView(boolean z);

    boolean isCriticalPermissionsGranted();

    void setCriticalPermissionsGranted(boolean z);

    boolean isXiaomiGenericInstructionsShownToUser();

    void setXiaomiGenericInstructionsShownToUser(boolean z);

    boolean isXiaomiFamilyRulesOrFinderInstructionsShownToUser();

    void setXiaomiFamilyRulesOrFinderInstructionsShownToUser(boolean z);

    boolean isHuaweiUltraPowerIntroductionShowToUser();

    void setHuaweiUltraPowerIntroductionShowToUser(boolean z);

    boolean isHuaweiUltraPowerFollowUpShowToUser();

    void setHuaweiUltraPowerFollowUpShowToUser(boolean z);

    long getHuaweiUltraPowerShownTime();

    void setHuaweiUltraPowerShownTime(long j);

    boolean isShouldShowInAppPushMessages();

    void setShouldShowInAppPushMessages(boolean z);

    void addInAppPushMessage(PushNotificationMessage pushNotificationMessage);

    void removeInAppPushMessage(int i);

    int nextInAppPushNotificationId();

    ArrayList<PushNotificationMessage> getInAppPushMessages();

    String getTenantId();

    void setTenantId(String str);

    String getTenantName();

    void setTenantName(String str);

    int getBuildEnvironment();

    void setBuildEnvironment(int i);

    void reset();
}
