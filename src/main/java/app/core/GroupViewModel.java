package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.telteno.ucf.interfaces.frea.MemberDetails;
import com.telteno.ucf.interfaces.frea.UserAvatar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The subscription screen's view model (SubscriptionFragment): the security subscription of the
 * user's group (FreaStatusViewModel) with its members and the owner's name, the upsell action
 * the owner is offered (when this build can purchase in the app, SplitInstallSessionTask), the
 * privacy statistics (SessionController), the files and apps scanned, whether the VPN upsell
 * banner applies (VpnUpsellAction), the SAFE home link with the extend link for the tenants that
 * have it (TenantIdFilter), and the navigation the screen asks for (upsellAction).
 */
public final class GroupViewModel extends BaseViewModel<Unit> {
    private final FreaStatusViewModel observeGroupUseCase;
    private final SessionController observePrivacyStatisticsUseCase;
    private final AntiVirusVersionAction getTotalFilesScannedUseCase;
    private final AntivirusVersionUseCase getTotalAppsScannedUseCase;
    private final ProvisioningAction updateLicenseUseCase;
    private final NavigateManuallyUseCase navigateManuallyUseCase;
    private final TenantIdFilter isFSCustomizationUseCase;
    private final GetSafeHomeUrlUseCase getSafeHomeUrlUseCase;
    private final OpenLinkUseCase openLinkUseCase;
    private final VpnUpsellAction observeVpnUpsellEnabledUseCase;
    private final SplitInstallSessionTask isInAppPurchaseEnabledUseCase;

    public final TelemetryReporter tracking;

    /** The group load: loading, success or error (the refresh spinner follows it). */
    public final LiveData<Result<FreaGroupData>> loadResult;
    public final MediatorLiveData<FreaGroupData.SecuritySubscription> subscription = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> isOwner = new MediatorLiveData<>();
    /** The subscription owner's name, shown to the other members. */
    public final MediatorLiveData<String> accountName = new MediatorLiveData<>();
    public final MediatorLiveData<ActionButtonState> actionState = new MediatorLiveData<>();
    public final MediatorLiveData<List<MemberItem>> members = new MediatorLiveData<>();
    public final MediatorLiveData<PrivacyStatistics> browsingStats = new MediatorLiveData<>();
    public final MediatorLiveData<Long> blockedCount = new MediatorLiveData<>();
    public final MutableLiveData<Integer> scannedFiles = new MutableLiveData<>();
    public final MutableLiveData<Integer> scannedApps = new MutableLiveData<>();
    /** Whether the VPN upsell banner applies to this user. */
    public final MediatorLiveData<Boolean> iapState = new MediatorLiveData<>();
    public final MutableLiveData<String> safeHomeUrl = new MutableLiveData<>();
    /** Whether the owner gets the "extend at SAFE home" link. */
    public final MutableLiveData<Boolean> isOwnerFlag = new MutableLiveData<>();
    /** The screen sets a destination here; the view model navigates to it. */
    public final MutableLiveData<NavigationParams> upsellAction = new MutableLiveData<>();

    private boolean inAppPurchaseEnabled;
    private boolean fsCustomization;

    private final Observer<NavigationParams> navigationObserver = new Observer<NavigationParams>() {
        @Override
        public void onChanged(NavigationParams params) {
            if (params != null) {
                navigateManuallyUseCase.navigate(params);
            }
        }
    };

    public GroupViewModel(FreaStatusViewModel observeGroupUseCase, SessionController observePrivacyStatisticsUseCase,
            AntiVirusVersionAction getTotalFilesScannedUseCase, AntivirusVersionUseCase getTotalAppsScannedUseCase,
            ProvisioningAction updateLicenseUseCase, TelemetryReporter tracking, NavigateManuallyUseCase navigateManuallyUseCase,
            TenantIdFilter isFSCustomizationUseCase, GetSafeHomeUrlUseCase getSafeHomeUrlUseCase, OpenLinkUseCase openLinkUseCase,
            VpnUpsellAction observeVpnUpsellEnabledUseCase, SplitInstallSessionTask isInAppPurchaseEnabledUseCase) {
        Preconditions2.checkNotNullParameter(observeGroupUseCase, "observeGroupUseCase");
        Preconditions2.checkNotNullParameter(observePrivacyStatisticsUseCase, "observePrivacyStatisticsUseCase");
        Preconditions2.checkNotNullParameter(getTotalFilesScannedUseCase, "getTotalFilesScannedUseCase");
        Preconditions2.checkNotNullParameter(getTotalAppsScannedUseCase, "getTotalAppsScannedUseCase");
        Preconditions2.checkNotNullParameter(updateLicenseUseCase, "updateLicenseUseCase");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(isFSCustomizationUseCase, "isFSCustomizationUseCase");
        Preconditions2.checkNotNullParameter(getSafeHomeUrlUseCase, "getSafeHomeUrlUseCase");
        Preconditions2.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        Preconditions2.checkNotNullParameter(observeVpnUpsellEnabledUseCase, "observeVpnUpsellEnabledUseCase");
        Preconditions2.checkNotNullParameter(isInAppPurchaseEnabledUseCase, "isInAppPurchaseEnabledUseCase");
        this.observeGroupUseCase = observeGroupUseCase;
        this.observePrivacyStatisticsUseCase = observePrivacyStatisticsUseCase;
        this.getTotalFilesScannedUseCase = getTotalFilesScannedUseCase;
        this.getTotalAppsScannedUseCase = getTotalAppsScannedUseCase;
        this.updateLicenseUseCase = updateLicenseUseCase;
        this.tracking = tracking;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.isFSCustomizationUseCase = isFSCustomizationUseCase;
        this.getSafeHomeUrlUseCase = getSafeHomeUrlUseCase;
        this.openLinkUseCase = openLinkUseCase;
        this.observeVpnUpsellEnabledUseCase = observeVpnUpsellEnabledUseCase;
        this.isInAppPurchaseEnabledUseCase = isInAppPurchaseEnabledUseCase;

        this.loadResult = (LiveData<Result<FreaGroupData>>) observeGroupUseCase.liveData;
        this.subscription.addSource(this.loadResult, new Observer<Result<FreaGroupData>>() {
            @Override
            public void onChanged(Result<FreaGroupData> result) {
                if (result instanceof Result.SuccessResult) {
                    onGroup(((Result.SuccessResult<FreaGroupData>) result).data);
                }
            }
        });
        this.browsingStats.addSource((LiveData<Result<PrivacyStatistics>>) observePrivacyStatisticsUseCase.liveData,
                new Observer<Result<PrivacyStatistics>>() {
                    @Override
                    public void onChanged(Result<PrivacyStatistics> result) {
                        if (result instanceof Result.SuccessResult) {
                            PrivacyStatistics statistics = ((Result.SuccessResult<PrivacyStatistics>) result).data;
                            browsingStats.setValue(statistics);
                            blockedCount.setValue(statistics != null ? statistics.browsingProtectionCount : 0L);
                        }
                    }
                });
        this.iapState.addSource((LiveData<Result<Boolean>>) observeVpnUpsellEnabledUseCase.liveData,
                new Observer<Result<Boolean>>() {
                    @Override
                    public void onChanged(Result<Boolean> result) {
                        if (result instanceof Result.SuccessResult) {
                            iapState.setValue(Boolean.TRUE.equals(((Result.SuccessResult<Boolean>) result).data));
                        }
                    }
                });
        this.upsellAction.observeForever(this.navigationObserver);

        this.inAppPurchaseEnabled = isTrue(isInAppPurchaseEnabledUseCase.invoke(Unit.INSTANCE));
        this.fsCustomization = isTrue(isFSCustomizationUseCase.invoke(Unit.INSTANCE));
        observePrivacyStatisticsUseCase.execute(Unit.INSTANCE);
        observeVpnUpsellEnabledUseCase.start(Unit.INSTANCE);
        refresh(false);
    }

    /**
     * Loads the group again (force: from the server, and the licence is updated with the operator
     * as well), and the counters and links with it.
     */
    public final void refresh(boolean force) {
        if (force) {
            this.updateLicenseUseCase.invoke(Unit.INSTANCE);
        }
        this.observeGroupUseCase.execute(new GetGroupParams(force, true, force ? null : FreaGroupData.CACHE_STALE_DURATION));
        this.scannedFiles.setValue((Integer) valueOf(this.getTotalFilesScannedUseCase.invoke(Unit.INSTANCE)));
        this.scannedApps.setValue((Integer) valueOf(this.getTotalAppsScannedUseCase.invoke(Unit.INSTANCE)));
        Object url = valueOf(this.getSafeHomeUrlUseCase.invoke(Unit.INSTANCE));
        this.safeHomeUrl.setValue(url instanceof String ? (String) url : null);
    }

    public final void openUrl(String url) {
        Preconditions2.checkNotNullParameter(url, "url");
        this.openLinkUseCase.invoke(url);
    }

    /** The user closed the VPN upsell banner: hidden until the upsell state is given again. */
    public final void dismissBanner() {
        this.iapState.setValue(Boolean.FALSE);
    }

    private void onGroup(FreaGroupData group) {
        if (group == null) {
            return;
        }
        FreaGroupData.SecuritySubscription security = group.getSecuritySubscription();
        boolean owner = group.isOwner();
        this.subscription.setValue(security);
        this.isOwner.setValue(owner);
        this.isOwnerFlag.setValue(owner && this.fsCustomization);
        this.actionState.setValue(actionFor(security));

        Map<String, FreaGroupData.Member> groupMembers = group.getMembers();
        FreaGroupData.Member ownerMember = groupMembers.get(group.getOwnerUuid());
        this.accountName.setValue(ownerMember != null ? displayName(ownerMember.getDetailData()) : null);
        List<MemberItem> items = new ArrayList<>();
        for (Map.Entry<String, FreaGroupData.Member> entry : groupMembers.entrySet()) {
            FreaGroupData.Member member = entry.getValue();
            MemberDetails details = member.getDetailData();
            UserAvatar avatar = details != null ? details.getAvatar() : null;
            List<DeviceInfo3> devices = new ArrayList<>();
            for (FreaGroupData.Device device : member.getDevices().values()) {
                devices.add(new DeviceInfo3(device.getDeviceType(), healthOf(device.getDeviceStatus())));
            }
            items.add(new MemberItem(entry.getKey(), displayName(details), avatar != null ? avatar.getPngUrl() : "", devices));
        }
        this.members.setValue(items);
    }

    /**
     * Subscribe when the subscription ends, has ended or is a trial; buy more when no licence is
     * left; only for subscriptions bought through the app (default action purchase).
     */
    private ActionButtonState actionFor(FreaGroupData.SecuritySubscription security) {
        UpsellAction action = UpsellAction.NONE;
        if (this.inAppPurchaseEnabled && security.getDefaultAction() == FreaGroupData.SecuritySubscription.DefaultAction.PURCHASE) {
            switch (security.getStatus()) {
                case EXPIRING:
                case EXPIRED:
                case UNKNOWN:
                    action = UpsellAction.SUBSCRIBE;
                    break;
                case SUSPENDED:
                    break;
                default:
                    if (security.getTrial()) {
                        action = UpsellAction.SUBSCRIBE;
                    } else if (security.getRemainingLicenseSize() <= 0) {
                        action = UpsellAction.BUY_MORE;
                    }
                    break;
            }
        }
        return new ActionButtonState(action, security.getPurchaseUrl());
    }

    private static DeviceStatus healthOf(FreaGroupData.Device.DeviceStatus status) {
        switch (status) {
            case ACTIVATED:
                return DeviceStatus.OK;
            case UNKNOWN:
                return DeviceStatus.UNKNOWN;
            default:
                return DeviceStatus.WARNING;
        }
    }

    private static String displayName(MemberDetails details) {
        if (details == null) {
            return null;
        }
        String first = details.getFirstName();
        String last = details.getLastName();
        if (first != null && last != null) {
            return first + " " + last;
        }
        if (first != null) {
            return first;
        }
        return details.getUsername() != null ? details.getUsername() : details.getEmailAddr();
    }

    private static Object valueOf(Result<?> result) {
        return result instanceof Result.SuccessResult ? ((Result.SuccessResult<?>) result).data : null;
    }

    private static boolean isTrue(Result<?> result) {
        return Boolean.TRUE.equals(valueOf(result));
    }

    @Override
    public void onCleared() {
        this.upsellAction.removeObserver(this.navigationObserver);
        this.observeGroupUseCase.onCleared();
        this.observePrivacyStatisticsUseCase.onCleared();
        this.observeVpnUpsellEnabledUseCase.onCleared();
        super.onCleared();
    }
}
