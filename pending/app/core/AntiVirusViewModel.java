package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class AntiVirusViewModel
extends BaseViewModel {
    private final ApplicationHolder observeCurrentUserProfileUseCase;
    private boolean corporate;
    final LiveData<DataUsage> dataUsage;
    MutableLiveData<Result<DataUsage>> dataUsageResult;
    final SetAvDataUsageUseCase setAvDataUsageUseCase;
    private final ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase;
    final MediatorLiveData<Boolean> corporateMode;
    AvScanState scanState;
    final GetAvDataUsageUseCase getAvDataUsageUseCase;
    final LiveData<Boolean> avActive;
    private final ObserveAvActiveUseCase observeAvActiveUseCase;
    final NavigateManually navigateManually;
    final SetAvActiveUseCase setAvActiveUseCase;

    public AntiVirusViewModel(SetAvDataUsageUseCase setAVDataUsageUseCase, ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase, GetAvDataUsageUseCase getAVDataUsageUseCase, ObserveAvActiveUseCase observeAVActiveUseCase, SetAvActiveUseCase setAVActiveUseCase, ApplicationHolder observeCurrentUserProfileUseCase, NavigateManually navigateManually, ObserveAvFeatureUiStateUseCase observeAntivirusFeatureUIStateUseCase, IsCorporateBuildUseCase isCorporateBuildUseCase) {
        super();
        Intrinsics.checkNotNullParameter(setAVDataUsageUseCase, "setAVDataUsageUseCase");
        Intrinsics.checkNotNullParameter(observeAntiVirusEnabledUseCase, "observeAntiVirusEnabledUseCase");
        Intrinsics.checkNotNullParameter(getAVDataUsageUseCase, "getAVDataUsageUseCase");
        Intrinsics.checkNotNullParameter(observeAVActiveUseCase, "observeAVActiveUseCase");
        Intrinsics.checkNotNullParameter(setAVActiveUseCase, "setAVActiveUseCase");
        Intrinsics.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(navigateManually, "navigateManually");
        Intrinsics.checkNotNullParameter(observeAntivirusFeatureUIStateUseCase, "observeAntivirusFeatureUIStateUseCase");
        Intrinsics.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        this.setAvDataUsageUseCase = setAVDataUsageUseCase;
        this.observeAntiVirusEnabledUseCase = observeAntiVirusEnabledUseCase;
        this.getAvDataUsageUseCase = getAVDataUsageUseCase;
        this.observeAvActiveUseCase = observeAVActiveUseCase;
        this.setAvActiveUseCase = setAVActiveUseCase;
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
        this.navigateManually = navigateManually;
        MutableLiveData<Result<DataUsage>> resultLiveData = new MutableLiveData<>();
        this.dataUsageResult = resultLiveData;
        this.dataUsage = ResultExtKt.mapResult((LiveData) resultLiveData, AvStateDataUsageMapper.INSTANCE);
        ResultExtKt.mapResult((LiveData) this.observeAntiVirusEnabledUseCase.liveData, AvStateActiveMapper.INSTANCE);
        this.corporateMode = new MediatorLiveData<>();
        this.scanState = AvScanState.NOT_AVAILABLE;
        this.avActive = ResultExtKt.mapResult((LiveData) this.observeAvActiveUseCase.liveData, AvActiveChecker.INSTANCE);
        // A corporate build never offers the subscription screen.
        this.corporateMode.observe(isCorporateBuildUseCase.execute(Unit.INSTANCE), (Observer<Result<Boolean>>) result ->
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1<Boolean, Unit>) corporateBuild -> {
                    setCorporate(this, corporateBuild);
                    this.corporateMode.setValue(!corporateBuild);
                    return Unit.INSTANCE;
                }, ScanTitleProvider.INSTANCE, CorporateNoOpAction.INSTANCE));
        this.getAvDataUsageUseCase.observe(Unit.INSTANCE, this.dataUsageResult);
        this.observeAntiVirusEnabledUseCase.start(Unit.INSTANCE);
        this.observeAvActiveUseCase.start(Unit.INSTANCE);
        this.corporateMode.observe((LiveData) this.observeCurrentUserProfileUseCase.liveData, (Observer<Result<ProfileInfo>>) result ->
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1<ProfileInfo, Unit>) profileInfo -> {
                    Intrinsics.checkNotNullParameter(profileInfo, "profileInfo");
                    this.corporateMode.setValue(profileInfo.type == ProfileType.USER && !isCorporate(this));
                    return Unit.INSTANCE;
                }, ProfileErrorHandler.INSTANCE, ProfileNoOpAction.INSTANCE));
        this.corporateMode.observe((LiveData) observeAntivirusFeatureUIStateUseCase.liveData, (Observer<Result<AvScanState>>) result ->
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1<AvScanState, Unit>) featureState -> {
                    Intrinsics.checkNotNullParameter(featureState, "featureState");
                    this.scanState = featureState;
                    return Unit.INSTANCE;
                }, CrashReporter.INSTANCE, NoOpAction.INSTANCE));
        this.observeCurrentUserProfileUseCase.start(Unit.INSTANCE);
        observeAntivirusFeatureUIStateUseCase.start(Unit.INSTANCE);
    }


    public final void navigateToSubscription() {
        if (this.corporate) {
            navigateManually.navigate(new SubscriptionEvent(SubscriptionView.SUBSCRIPTION_VIEW_CORPORATE, null));
        } else {
            navigateManually.navigate(new SubscriptionEvent(SubscriptionView.SUBSCRIPTION_VIEW, null));
        }
    }

    @Override
    public final void onCleared() {
        observeAvActiveUseCase.dispose();
        observeAntiVirusEnabledUseCase.dispose();
        observeCurrentUserProfileUseCase.dispose();
        super.onCleared();
    }

    public static final boolean isCorporate(AntiVirusViewModel viewModel) {
        return viewModel.corporate;
    }

    public static final void setCorporate(AntiVirusViewModel viewModel, boolean value) {
        viewModel.corporate = value;
    }
}
