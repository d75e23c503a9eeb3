/*
 * Combines privacy state, antivirus state and subscription expiry into a warning level, a screen
 * action and a status text. observe is called once with both view models. It stores them and
 * registers their LiveData as sources of warningLevel, each with an observer that calls
 * updateStatus. updateStatus ignores which source changed, rereads every current value and sets
 * all three outputs together.
 */
package app.core;

import android.content.Context;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

/**
 * 系统防护状态ViewModel，聚合隐私和杀毒引擎到单一状态视图
 * 负责管理保护状态和条件观察
 */
public final class ProtectionStatusViewModel extends BaseViewModel {
    /**
     * Holds every input source added in observe, while its own value is set by updateStatus.
     */
    final MediatorLiveData<WarningLevel> warningLevel;
    final MediatorLiveData<ScreenAction> screenAction;
    final MediatorLiveData<String> statusText;

    private AntivirusDashboardViewModel avViewModel;
    private boolean initialized;
    private PrivacyViewModel2 privacyViewModel;
    /**
     * Written by the expiration callback. When true, it overrides every other input in both the
     * warning and the text choice.
     */
    boolean expired;
    private final SubscriptionSyncer observeExpirationInfoUseCase;

    /**
     * 根据隐私和杀毒状态重新计算警告级别、界面操作和状态文本
     */
    public static final void updateStatus(ProtectionStatusViewModel m) {
        // b2 is the VPN-error case and b1 the privacy-enabled case, and both are set only while
        // the VPN flag is true.
        boolean b2 = false;
        boolean b1 = false;
        // 隐私或杀毒功能至少有一个已启用
        boolean anyEnabled = false;
        String content = null;
        
        PrivacyViewModel2 privacyModel = m.privacyViewModel;
        if (privacyModel == null)
            Preconditions2.throwUninitialized("privacyStatusViewModel");
            
        // A null flag, as before the source first emits, counts as off.
        Boolean vpnEnabled = privacyModel.chromeLiteModeFlag.getValue();
        if (vpnEnabled != null && vpnEnabled) {
            var pm = m.privacyViewModel;
            if (pm == null)
                Preconditions2.throwUninitialized("privacyStatusViewModel");

            Boolean privacyEnabled = pm.privacyEnabled.getValue();
            b1 = privacyEnabled != null && privacyEnabled;

            PrivacyViewModel2 pm2 = m.privacyViewModel;
            if (pm2 == null)
                Preconditions2.throwUninitialized("privacyStatusViewModel");

            b2 = pm2.errorResult.getValue() != null;
            anyEnabled = true;
        }

        var avm = m.avViewModel;
        if (avm == null)
            Preconditions2.throwUninitialized("avViewModel");
            
        Boolean realtimeEnabled = avm._isEnabled.getValue();
        boolean realtimeProtectionBool = false;
        boolean infected = false;
        boolean virusFound = false;
        // Antivirus values are read only when enabled is true. Otherwise all three antivirus
        // booleans stay false.
        if (realtimeEnabled != null && realtimeEnabled) {
            AntivirusDashboardViewModel avModel = m.avViewModel;
            if (avModel == null)
                Preconditions2.throwUninitialized("avViewModel");

            Boolean realtimeProtection = avModel._isActive.getValue();
            realtimeProtectionBool = realtimeProtection != null && realtimeProtection;

            AntivirusDashboardViewModel avModel3 = m.avViewModel;
            if (avModel3 == null)
                Preconditions2.throwUninitialized("avViewModel");

            AntivirusDashboardViewModel.ScanSummary scanSummary0 = avModel3._scanSummary.getValue();
            // A missing summary counts as zero, so infected needs an infectionCount of at least 1.
            // virusFound tests puaCount the same way.
            infected = (scanSummary0 != null ? scanSummary0.infectionCount : 0) > 0;

            AntivirusDashboardViewModel avModel5 = m.avViewModel;
            if (avModel5 == null)
                Preconditions2.throwUninitialized("avViewModel");

            AntivirusDashboardViewModel.ScanSummary scanSummary2 = avModel5._scanSummary.getValue();
            virusFound = (scanSummary2 != null ? scanSummary2.puaCount : 0) > 0;
            anyEnabled = true;
        }

        // The warning priority is expired, then nothing enabled, infections, PUA, VPN error,
        // active protection, privacy, then a yellow fallback. For example, when not expired,
        // antivirus is active with infectionCount 0 and puaCount 2, the result is WARNING_YELLOW
        // with VIEW_INFECTION_DETAILS.
        if (m.expired) {
            m.warningLevel.setValue(WarningLevel.WARNING_RED);
            m.screenAction.setValue(ScreenAction.VIEW_SUBSCRIPTION);
        } else if (!anyEnabled) {
            m.warningLevel.setValue(WarningLevel.EMPTY);
            m.screenAction.setValue(ScreenAction.NONE);
        } else if (infected) {
            m.warningLevel.setValue(WarningLevel.WARNING_RED);
            m.screenAction.setValue(ScreenAction.VIEW_INFECTION_DETAILS);
        } else if (virusFound) {
            m.warningLevel.setValue(WarningLevel.WARNING_YELLOW);
            m.screenAction.setValue(ScreenAction.VIEW_INFECTION_DETAILS);
        } else if (b2) {
            m.warningLevel.setValue(WarningLevel.WARNING_YELLOW);
            m.screenAction.setValue(ScreenAction.VIEW_VPN_STATUS);
        } else if (realtimeProtectionBool) {
            m.warningLevel.setValue(WarningLevel.PROTECTED);
            m.screenAction.setValue(ScreenAction.ANIMATE);
        } else if (b1) {
            m.warningLevel.setValue(WarningLevel.EMPTY);
            m.screenAction.setValue(ScreenAction.ANIMATE);
        } else {
            m.warningLevel.setValue(WarningLevel.WARNING_YELLOW);
            m.screenAction.setValue(ScreenAction.ANIMATE);
        }
        
        // The text uses a different order, with the VPN error checked before the antivirus
        // findings. In the example above, virusFound blocks the protected message, so with b1
        // false the text reads not protected.
        if (m.expired)
            content = "Your subscription has expired";
        else if (!anyEnabled)
            content = "Setting up protection";
        else if (b2)
            content = "VPN is experiencing a connection issue";
        else if (realtimeProtectionBool && !infected && !virusFound)
            content = "Your device is protected";
        else if (b1) {
            PrivacyViewModel2 privacyModel2 = m.privacyViewModel;
            if (privacyModel2 == null)
                Preconditions2.throwUninitialized("privacyStatusViewModel");
                
            ConnectionState privacyState = privacyModel2.connectionState.getValue();

            // A null state fails both tests too, leaving the text null.
            if (privacyState != ConnectionState.CONNECTED && privacyState != ConnectionState.NO_NETWORK)
                content = null;
            else
                content = "Your privacy is protected";
        } else 
            content = "Your device is not protected";
        
        m.statusText.setValue(content);
    }

    /**
     * The context is checked for null but not kept. The outputs have no value until observe runs.
     */
    public ProtectionStatusViewModel(Context context, SubscriptionSyncer observeExpirationInfoUseCase) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(observeExpirationInfoUseCase, "observeExpirationInfoUseCase");
        this.observeExpirationInfoUseCase = observeExpirationInfoUseCase;
        this.warningLevel = new MediatorLiveData<>();
        this.screenAction = new MediatorLiveData<>();
        this.statusText = new MediatorLiveData<>();
    }

    public final void observe(PrivacyViewModel2 privacyStatusViewModel, AntivirusDashboardViewModel avViewModel) {
        Preconditions2.checkNotNullParameter(privacyStatusViewModel, "privacyStatusViewModel");
        Preconditions2.checkNotNullParameter(avViewModel, "avViewModel");
        // Repeated calls return early, so the first pair of view models stays in use. This also
        // matters because addSource rejects a source already added with a different observer.
        if (this.initialized) {
            return;
        }

        // These are stored before any source is added, because updateStatus may run as soon as
        // warningLevel becomes active.
        this.privacyViewModel = privacyStatusViewModel;
        this.avViewModel = avViewModel;

        // 受系统状态变化影响的LiveData
        this.warningLevel.addSource(privacyStatusViewModel.chromeLiteModeFlag, new PrivacyStatusObserver<>(this));
        this.warningLevel.addSource(privacyStatusViewModel.connectionState, new MessageObserver<>(this));
        this.warningLevel.addSource(privacyStatusViewModel.errorResult, new DeviceStatusObserver<>(this));
        this.warningLevel.addSource(privacyStatusViewModel.privacyEnabled, new StatusRefreshObserver<>(this));
        this.warningLevel.addSource(avViewModel._isEnabled, new StatusRefreshObserver<>(this));
        this.warningLevel.addSource(avViewModel._isActive, new StatusRefreshObserver<>(this));
        this.warningLevel.addSource(avViewModel._scanSummary, new ActionObserver<>(this));
        this.warningLevel.addSource(observeExpirationInfoUseCase.liveData, new ExpirationInfoObserver(this));
        // The use case is started only once its liveData is a source, and onCleared releases it.
        observeExpirationInfoUseCase.execute(Unit.INSTANCE);

        // 它们的变化不影响属性
        this.screenAction.addSource(this.warningLevel, IgnoreObserver.INSTANCE);
        // MediatorLiveData observes its sources only while it has active observers. These no-op
        // links keep warningLevel, and through it every input, active when the UI observes only
        // screenAction or statusText.
        this.statusText.addSource(this.warningLevel, NoOpObserver.INSTANCE);
        this.initialized = true;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Releases the expiration use case that observe started.
        this.observeExpirationInfoUseCase.clear();
    }
}
