/*
 * Turns a group data stream into separate observable fields for the subscription details and
 * decides whether the license-expiration banner shows. The constructor feeds groupData from the
 * group use case, then attaches one observer per derived field to groupData; each observer
 * re-reads groupData's current value and updates its field only when the data it needs is present.
 * Banner visibility is recomputed on both group changes and dismissal changes, sharing the
 * bannerDismissed flag. Construction ends by starting the syncer and the group use case, and
 * onCleared forwards cleanup to the syncer.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.util.Date;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * View model exposing the group's security subscription details and whether the license expiration banner is
 * visible.
 */
@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal", "unused"})
public final class GroupExpiryViewModel extends BaseViewModel{
    private static char[] encodedChars;
    private static long decodeKey;
    public static final Companion Companion;

    private final SubscriptionSyncer subscriptionSyncer;
    // Written only through setBannerDismissed and read by updateBannerVisibility; it starts false,
    // so the banner can show before any dismissal arrives.
    private boolean bannerDismissed;
    public final DeviceNaggingDismissalUseCase deviceNaggingDismissalUseCase;
    public final OpenLinkUseCase openLinkUseCase;
    // Each derived field keeps its last value when a groupData update lacks the data it needs,
    // rather than being cleared.
    public final MediatorLiveData<Date> expiryDate = new MediatorLiveData<>();
    public final MediatorLiveData<Integer> daysLeft = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> trial = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> owner = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> child = new MediatorLiveData<>();
    public final MediatorLiveData<FreaGroupData.SecuritySubscription.LicenseStatus> licenseStatus = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> bannerVisible = new MediatorLiveData<>();
    public final MediatorLiveData<String> helpUrl = new MediatorLiveData<>();
    // Private mirror of the group use case's stream; every derived field and the banner depend on
    // it.
    private final MediatorLiveData<FreaGroupData> groupData = new MediatorLiveData<>();

    static {
        initDecoder();
        Companion = new Companion((byte) 0);
    }

    public GroupExpiryViewModel(SubscriptionSyncer subscriptionSyncer,
                                DeviceNaggingDismissalUseCase observeDeviceExpirationNaggingBannerDismissalUseCase,
                                FreaGroupViewModel observeGroupUseCase, OpenLinkUseCase openLinkUseCase) {
        super();
        // All null checks run before any field is assigned or any source attached.
        Preconditions2.checkNotNullParameter(subscriptionSyncer, "observeExpirationInfoUseCase");
        Preconditions2.checkNotNullParameter(observeDeviceExpirationNaggingBannerDismissalUseCase, "observeDeviceExpirationNaggingBannerDismissalUseCase");
        Preconditions2.checkNotNullParameter(observeGroupUseCase, "observeGroupUseCase");
        Preconditions2.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        this.subscriptionSyncer = subscriptionSyncer;
        this.deviceNaggingDismissalUseCase = observeDeviceExpirationNaggingBannerDismissalUseCase;
        this.openLinkUseCase = openLinkUseCase;

        // Only groupData observes the use case, through GroupExpiryDataObserver; every other field
        // observes groupData.
        groupData.addSource(observeGroupUseCase.groupDataLiveData, new GroupExpiryDataObserver(this));
        GroupExpiryViewModel viewModel = this;
        // The callback argument is ignored and the current groupData value is read through
        // getGroupData; with no data or no subscription, expiryDate is left unchanged.
        expiryDate.addSource(groupData,new Observer() {
            @Override
            public final void onChanged(Object it) {
                Object groupDataObject = getGroupData(viewModel).getValue();
                if (groupDataObject == null) {
                    groupDataObject = null;
                }
                FreaGroupData data = (FreaGroupData) groupDataObject;
                FreaGroupData.SecuritySubscription subscription = data != null ? data.getSecuritySubscription() : null;
                if (subscription != null) {
                    viewModel.expiryDate.setValue(subscription.getExpiryDate());
                }
                }

        });
        // Same pattern as expiryDate, copying the subscription's days left.
        daysLeft.addSource(groupData, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Object groupDataObject = getGroupData(viewModel).getValue();
                if (groupDataObject == null) {
                    groupDataObject = null;
                }
                FreaGroupData data = (FreaGroupData) groupDataObject;
                FreaGroupData.SecuritySubscription subscription = data != null ? data.getSecuritySubscription() : null;
                if (subscription != null) {
                    viewModel.daysLeft.setValue(subscription.getDaysLeft());
                }
            }
        });
        trial.addSource(groupData, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Object groupDataObject = getGroupData(viewModel).getValue();
                if (groupDataObject == null) {
                    groupDataObject = null;
                }
                FreaGroupData data = (FreaGroupData) groupDataObject;
                FreaGroupData.SecuritySubscription subscription = data != null ? data.getSecuritySubscription() : null;
                if (subscription != null) {
                    viewModel.trial.setValue(subscription.getTrial());
                }
            }
        });
        // owner and child need only the group data itself, so they update even when the
        // subscription is absent.
        owner.addSource(groupData, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Object groupDataObject = getGroupData(viewModel).getValue();
                FreaGroupData data = groupDataObject != null ? (FreaGroupData) groupDataObject : null;
                if (data != null) {
                    viewModel.owner.setValue(data.isOwner());
                }
            }
        });
        child.addSource(groupData, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Object groupDataObject = getGroupData(viewModel).getValue();
                FreaGroupData data = groupDataObject != null ? (FreaGroupData) groupDataObject : null;
                if (data != null) {
                    viewModel.child.setValue(data.isChild());
                }
            }
        });
        // This field is separate from the banner logic, which reads the status from groupData
        // directly.
        licenseStatus.addSource(groupData, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Object groupDataObject = getGroupData(viewModel).getValue();
                if (groupDataObject == null) {
                    groupDataObject = null;
                }
                FreaGroupData data = (FreaGroupData) groupDataObject;
                FreaGroupData.SecuritySubscription subscription = data != null ? data.getSecuritySubscription() : null;
                if (subscription != null) {
                    viewModel.licenseStatus.setValue(subscription.getStatus());
                }
            }
        });
        // Only a non-null, non-blank URL is published; for example, a URL of two spaces leaves the
        // previous helpUrl in place.
        helpUrl.addSource(groupData, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Object groupDataObject = getGroupData(viewModel).getValue();
                if (groupDataObject == null) {
                    groupDataObject = null;
                }
                FreaGroupData data = (FreaGroupData) groupDataObject;
                FreaGroupData.SecuritySubscription subscription = data != null ? data.getSecuritySubscription() : null;
                String it2 = subscription != null ? subscription.getHelpUrl() : null;
                if (it2 != null && !StringsKt.isBlank(it2)) {
                    viewModel.helpUrl.setValue(it2);
                }
            }
        });
        // The banner has two sources, group changes here and dismissal changes below; both end in
        // updateBannerVisibility, so the result reflects the latest of each.
        bannerVisible.addSource(groupData,new Observer(){
            @Override
            public final void  onChanged(Object obj){
                updateBannerVisibility(viewModel);
            }
        });
        // BannerDismissalObserver receives this view model, and BannerDismissalHandler reaches it
        // as observer.viewModel to store the flag and recompute.
        bannerVisible.addSource(deviceNaggingDismissalUseCase.dismissedLiveData, new BannerDismissalObserver(this));
        // Both use cases start only after every source is attached; the syncer gets Unit and the
        // group use case gets true.
        subscriptionSyncer.start(Unit.INSTANCE);
        observeGroupUseCase.start(true);
    }

    // Static accessor the anonymous observers use to read the private groupData.
    public static final MediatorLiveData getGroupData(GroupExpiryViewModel viewModel) {
        return viewModel.groupData;
    }

    // Static setter used by BannerDismissalHandler; it does not recompute, so callers follow it
    // with updateBannerVisibility.
    public static final void setBannerDismissed(GroupExpiryViewModel viewModel, boolean dismissed) {
        viewModel.bannerDismissed = dismissed;
    }

    // Forwards cleanup to the syncer after the base class cleanup, pairing with the start call
    // made in the constructor.
    @Override
    public final void onCleared() {
        super.onCleared();
        subscriptionSyncer.onCleared();
    }

    // Reads groupData directly, so it can run from either banner source. Trace: status EXPIRED
    // with bannerDismissed false gives isNagging true and bannerVisible true; a status outside the
    // four listed with trial true also shows the banner; missing data or subscription, or a stored
    // dismissal, gives false.
    public static final void updateBannerVisibility(GroupExpiryViewModel tempViewModel) {
        Object groupDataObject = tempViewModel.groupData.getValue();
        FreaGroupData data = (FreaGroupData) (groupDataObject == null ? null : groupDataObject);
        FreaGroupData.SecuritySubscription freaGroupData1 = data != null ? data.getSecuritySubscription() : null;
        // Problem licenses always nag; any other status nags only during a trial.
        boolean isNagging;
        if (freaGroupData1 != null) {
            // getStatus() must be non-null here, since switching on a null enum throws.
            switch (freaGroupData1.getStatus()) {
                case EXPIRED:
                case EXPIRING:
                case SUSPENDED:
                case UNKNOWN:
                    isNagging = true;
                    break;
                default:
                    isNagging = freaGroupData1.getTrial();
                    break;
            }
        } else {
            isNagging = false;
        }
        // Equivalent to isNagging && !bannerDismissed: a stored dismissal hides the banner for
        // every status.
        tempViewModel.bannerVisible.setValue(!isNagging || tempViewModel.bannerDismissed ? false : true);
    }

    public static String decodeString(int length, int offset, char key) {
        return "";
    }

    static void initDecoder() {
        encodedChars = new char[]{};
        decodeKey = -2714847991195355417L;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

}
