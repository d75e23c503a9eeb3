/*
 * Backs the privacy protection screen. The constructor checks its sixteen dependencies, hooks
 * use-case result LiveData into MediatorLiveData fields through Observer objects, and then starts
 * those use cases; the screen reads derived state such as isConnected, shouldShowPromo and the
 * mapped LiveData views. updatePromoState reruns whenever userType or connectionState gets a
 * non-null value, and onCleared removes three stored observers before disposing the use cases.
 * Static counters are stepped modulo 128 in most methods, and decodeString reads a character table
 * that the static initializer fills before any instance exists.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyViewModel2 extends ViewModel {
    /**
     * Shared step counters: each update adds a constant to one and stores the sum modulo 128 in
     * the other, so both stay in 0..127.
     */
    private static int counterA;
    private static char[] secretChars;
    private static int counterB;
    /**
     * Raw Result behind privacyEnabled. showChromeLiteModeInstructions writes a success of false
     * here, and getPrivacyEnabledResult exposes it outside the class.
     */
    private final MutableLiveData<Result<Boolean>> privacyEnabledResult;
    private final ConnectionPresenter observePrivacyStatusUseCase;
    final TogglePrivacyUseCase togglePrivacyUseCase;
    final CrashReportSender getCurrentSiteUseCase;
    final GetSiteUseCase getSiteUseCase;
    final SettingsUserTypeTask getCurrentUserProfileUseCase;
    private final SessionController observePrivacyStatisticsUseCase;
    final PrivacyKeyValidator setCurrentSiteUseCase;
    final LiveData<UserType> userType;
    final LiveData<PrivacySite> currentSite;
    final LiveData<Boolean> privacyEnabled;
    final MediatorLiveData<ConnectionState> connectionState;
    final MediatorLiveData<Boolean> isConnected;
    final MediatorLiveData<PrivacyStatistics> privacyStatistics;
    final MediatorLiveData<VpnError> errorResult;
    final MediatorLiveData<ProvisioningState> provisioningState;
    final LiveData<PrivacySite> siteState;
    /**
     * Set through setPromoteFlag by PrivacyFlagSetter, which PrivacyStateObserver creates for each
     * Result it receives.
     */
    boolean promoteFlag;
    final MediatorLiveData<Boolean> vpnTutorialVisible;
    final MediatorLiveData<Boolean> shouldShowPromo;
    final ConsentSettingUpdater setShouldPromotePrivacyProtectionInMainViewUseCase;
    final NavigateManuallyUseCase navigateManuallyUseCase;
    final LiveData<Boolean> promotePrivacyState;
    private final Observer<Result<ProvisioningState>> provisioningObserver;
    final LiveData<Boolean> chromeLiteModeFlag;
    private Observer<Result<Boolean>> vpnTutorialObserver;
    private final ObserveVpnTutorialVisibleUseCase observeVpnTutorialVisibleUseCase;
    private final PrivacyStatePresenter observePrivacyFeatureUIStateUseCase;
    /**
     * statusObserver, statisticsObserver and provisioningObserver are held as fields because
     * onCleared must remove these same instances from the use-case results.
     */
    private final Observer<Result<ConnectionState>> statusObserver;
    private final Observer<Result<VpnError>> errorObserver;
    /**
     * Filled by getCurrentUserProfileUseCase at the end of the constructor; userType maps it, and
     * userType in turn feeds shouldShowPromo.
     */
    final MutableLiveData<Result<UserProfileInfo>> userProfileResult;
    private final Observer<Result<PrivacyStatistics>> statisticsObserver;
    final MutableLiveData<Result<PrivacySite>> siteResult;
    final MutableLiveData<Result<PrivacySite>> currentSiteResult;
    final TelemetryReporter telemetryReporter;
    final MutableLiveData<Result<Boolean>> updateResult;

    static {
        // counterB starts at 1, and initNegativeButton fills secretChars here so decodeString has
        // its table before any instance runs it.
        counterB = 1;
        initNegativeButton();
        int next = counterA + 87;
        counterB = next % 128;
        int parity = next % 2;
    }

    /**
     * Static accessor for the private privacyEnabledResult, taking the instance as an explicit
     * argument.
     */
    public static final MutableLiveData getPrivacyEnabledResult(PrivacyViewModel2 $this) {
        int next = counterA + 45;
        counterB = next % 128;
        int parity = next % 2;
        MutableLiveData<Result<Boolean>> result = $this.privacyEnabledResult;
        int step = counterA + 15;
        counterB = step % 128;
        if ((step % 2 == 0 ? 70 : 40) != 40) {
            int crash = 97 / 0;
            return result;
        }
        return result;
    }

    /**
     * Static setter used by PrivacyFlagSetter. The catch rethrows the same exception unchanged, so
     * a null $this still surfaces as a NullPointerException.
     */
    public static final void setPromoteFlag(PrivacyViewModel2 $this, boolean flag) {
        int next = counterA + 113;
        counterB = next % 128;
        int parity = next % 2;

        try {
            $this.promoteFlag = flag;
        } catch (Exception e) {
            throw e;
        }

        int step = counterA + 121;
        counterB = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Order matters here: LiveData fields are created before map and addSource read them,
     * observers are built before they are registered, and each started use case is started after
     * its result is added as a source.
     */
    public PrivacyViewModel2(
            TogglePrivacyUseCase togglePrivacyTurnedOnUseCase,
            ConnectionPresenter observePrivacyStatusUseCase,
            SessionController observePrivacyStatisticsUseCase,
            SettingsUserTypeTask getCurrentUserProfileUseCase,
            CrashReportSender getCurrentSiteUseCase,
            GetSiteUseCase getSiteUseCase,
            PrivacyKeyValidator setCurrentSiteUseCase,
            IsCorporateBuildUseCase isCorporateBuildUseCase,
            VpnTrackingViewModel observePrivacyEnabledUseCase,
            PrivacyController2 observerPrivacyErrorUseCase,
            ChromeBrowserCheck needToShowChromeLiteModeInstructionsUseCase,
            NavigateManuallyUseCase navigateManuallyUseCase,
            PrivacyStatePresenter observePrivacyFeatureUIStateUseCase,
            ObserveVpnTutorialVisibleUseCase observeVPNTutorialVisibleUseCase,
            TelemetryReporter tracking,
            ConsentSettingUpdater setShouldPromotePrivacyProtectionInMainViewUseCase
    ) {
        super();
        Preconditions2.checkNotNullParameter(togglePrivacyTurnedOnUseCase, "togglePrivacyTurnedOnUseCase");
        Preconditions2.checkNotNullParameter(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
        Preconditions2.checkNotNullParameter(observePrivacyStatisticsUseCase, "observePrivacyStatisticsUseCase");
        Preconditions2.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Preconditions2.checkNotNullParameter(getCurrentSiteUseCase, "getCurrentSiteUseCase");
        Preconditions2.checkNotNullParameter(getSiteUseCase, "getSiteUseCase");
        Preconditions2.checkNotNullParameter(setCurrentSiteUseCase, "setCurrentSiteUseCase");
        Preconditions2.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        Preconditions2.checkNotNullParameter(observePrivacyEnabledUseCase, "observePrivacyEnabledUseCase");
        Preconditions2.checkNotNullParameter(observerPrivacyErrorUseCase, "observerPrivacyErrorUseCase");
        Preconditions2.checkNotNullParameter(needToShowChromeLiteModeInstructionsUseCase, "needToShowChromeLiteModeInstructionsUseCase");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(observePrivacyFeatureUIStateUseCase, "observePrivacyFeatureUIStateUseCase");
        Preconditions2.checkNotNullParameter(observeVPNTutorialVisibleUseCase, "observeVPNTutorialVisibleUseCase");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(setShouldPromotePrivacyProtectionInMainViewUseCase, "setShouldPromotePrivacyProtectionInMainViewUseCase");
        // isCorporateBuildUseCase, observePrivacyEnabledUseCase, observerPrivacyErrorUseCase and
        // needToShowChromeLiteModeInstructionsUseCase are used only inside the constructor and are
        // not kept in fields.
        this.togglePrivacyUseCase = togglePrivacyTurnedOnUseCase;
        this.observePrivacyStatusUseCase = observePrivacyStatusUseCase;
        this.observePrivacyStatisticsUseCase = observePrivacyStatisticsUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.getCurrentSiteUseCase = getCurrentSiteUseCase;
        this.getSiteUseCase = getSiteUseCase;
        this.setCurrentSiteUseCase = setCurrentSiteUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.observePrivacyFeatureUIStateUseCase = observePrivacyFeatureUIStateUseCase;
        this.observeVpnTutorialVisibleUseCase = observeVPNTutorialVisibleUseCase;
        this.telemetryReporter = tracking;
        this.setShouldPromotePrivacyProtectionInMainViewUseCase = setShouldPromotePrivacyProtectionInMainViewUseCase;
        // Each MediatorLiveData is created here, empty, before any addSource call below uses it.
        this.connectionState = new MediatorLiveData<>();
        this.isConnected = new MediatorLiveData<>();
        this.privacyStatistics = new MediatorLiveData<>();
        this.shouldShowPromo = new MediatorLiveData<>();
        this.errorResult = new MediatorLiveData<>();
        this.provisioningState = new MediatorLiveData<>();
        this.privacyEnabledResult = new MutableLiveData<>();
        // privacyEnabled maps each Result in privacyEnabledResult through PrivacyViewModel2Mapper,
        // so the source must already exist when map is called.
        this.privacyEnabled = LiveDataExtensionsKt.map((LiveData)this.privacyEnabledResult, (Function1) PrivacyViewModel2Mapper.INSTANCE);
        this.vpnTutorialVisible = new MediatorLiveData<>();
        this.statusObserver = (Observer) (new PrivacyConnectionObserver(this, needToShowChromeLiteModeInstructionsUseCase));
        this.userProfileResult = new MutableLiveData<>();
        this.userType = LiveDataExtensionsKt.map((LiveData)this.userProfileResult, (Function1) ProfileUserTypeMapper.INSTANCE);
        this.statisticsObserver = (Observer) (new PrivacyStatisticsObserver(this));
        // chromeLiteModeFlag reads the result LiveData of observePrivacyEnabledUseCase, which is
        // started further down by execute.
        this.chromeLiteModeFlag = LiveDataExtensionsKt.map((LiveData)observePrivacyEnabledUseCase.result, (Function1) EnabledCheck.INSTANCE);
        this.provisioningObserver = (Observer) (new PrivacyProvisioningObserver(this));
        this.errorObserver = (Observer) (new ErrorResultObserver(this));
        this.vpnTutorialObserver = (Observer) (new VisibilityObserver(this));
        this.currentSiteResult = new MutableLiveData<>();
        this.currentSite = LiveDataExtensionsKt.map((LiveData)this.currentSiteResult, (Function1) CurrentSiteMapper.INSTANCE);
        this.updateResult = new MutableLiveData<>();
        this.promotePrivacyState = LiveDataExtensionsKt.map((LiveData)this.updateResult, (Function1) UpdateResultMapper.INSTANCE);
        this.siteResult = new MutableLiveData<>();
        this.siteState = LiveDataExtensionsKt.map((LiveData)this.siteResult, (Function1) SiteResultMapper.INSTANCE);
        // provisioningState gets two sources. The first is the LiveData returned by
        // isCorporateBuildUseCase.launch, observed by PrivacyStateObserver. The second, added
        // later, is the feature UI state result with provisioningObserver.
        this.provisioningState.addSource(isCorporateBuildUseCase.launch(Unit.INSTANCE), (Observer) (new PrivacyStateObserver(this)));
        // A MediatorLiveData observes its sources only while it has active observers of its own,
        // so these sources deliver once the screen observes the field.
        this.errorResult.addSource((LiveData)observerPrivacyErrorUseCase.result, this.errorObserver);
        observerPrivacyErrorUseCase.execute(Unit.INSTANCE);
        this.connectionState.addSource((LiveData)observePrivacyStatusUseCase.result, this.statusObserver);
        observePrivacyStatusUseCase.execute(Unit.INSTANCE);
        // isConnected is true for CONNECTED, CONNECTING and NO_NETWORK, and false for any other
        // state or for null; for example, a NO_NETWORK update stores true.
        this.isConnected.addSource((LiveData)this.connectionState, (Observer) (new Observer() {
            @Override
            public final void onChanged(Object it) {
                ConnectionState state = (ConnectionState)it;
                LiveData data = PrivacyViewModel2.this.isConnected;
                boolean connected = true;
                if (state != null) {
                    switch (state) {
                        case CONNECTED:
                        case CONNECTING:
                        case NO_NETWORK:
                            break;
                        default:
                            connected = false;
                            break;
                    }
                } else {
                    connected = false;
                }

                ((MediatorLiveData) data).setValue(Boolean.valueOf(connected));
            }
        }));
        this.privacyStatistics.addSource((LiveData)observePrivacyStatisticsUseCase.result, this.statisticsObserver);
        observePrivacyStatisticsUseCase.invoke(Unit.INSTANCE);
        // updatePromoState recomputes shouldShowPromo whenever userType or connectionState changes
        // to a non-null value; null updates leave it untouched.
        this.shouldShowPromo.addSource(this.userType, (Observer) (new Observer() {
            @Override
            public final void onChanged(Object it) {
                UserType type = (UserType)it;
                if (type != null) {
                    PrivacyViewModel2.updatePromoState(PrivacyViewModel2.this);
                }

            }
        }));
        this.shouldShowPromo.addSource((LiveData)this.connectionState, (Observer) (new Observer() {
            @Override
            public final void onChanged(Object it) {
                ConnectionState state = (ConnectionState)it;
                if (state != null) {
                    PrivacyViewModel2.updatePromoState(PrivacyViewModel2.this);
                }

            }
        }));
        observePrivacyEnabledUseCase.execute(Unit.INSTANCE);
        this.provisioningState.addSource((LiveData)observePrivacyFeatureUIStateUseCase.result, this.provisioningObserver);
        observePrivacyFeatureUIStateUseCase.invoke(Unit.INSTANCE);
        this.vpnTutorialVisible.addSource((LiveData)this.observeVpnTutorialVisibleUseCase.result, this.vpnTutorialObserver);
        // The tutorial use case is started inline. After a non-null check on the Unit parameter,
        // its result gets the repository's tutorial-seen LiveData as a source, with the use case's
        // own observer.
        ObserveVpnTutorialVisibleUseCase tutorialUseCase = this.observeVpnTutorialVisibleUseCase;
        Preconditions2.checkNotNullParameter(Unit.INSTANCE, "parameters");
        tutorialUseCase.result.addSource(tutorialUseCase.repository.getVpnTutorialSeenLiveData(), tutorialUseCase.observer);
        // Profile loading writes into userProfileResult, so userType and then updatePromoState
        // follow from it.
        getCurrentUserProfileUseCase.execute(Unit.INSTANCE, this.userProfileResult);
    }

    @Override
    public final void onCleared() {
        int next = counterA + 97;
        counterB = next % 128;
        int parity = next % 2;
        // Removal uses the observer instances stored in fields; a freshly built observer would not
        // match the registered one and the original would stay attached.
        this.observePrivacyStatusUseCase.result.removeObserver(this.statusObserver);
        this.observePrivacyStatusUseCase.dispose();
        this.observePrivacyStatisticsUseCase.result.removeObserver(this.statisticsObserver);
        this.observePrivacyStatisticsUseCase.dispose();
        this.observePrivacyFeatureUIStateUseCase.result.removeObserver(this.provisioningObserver);
        this.observePrivacyFeatureUIStateUseCase.dispose();
        this.observeVpnTutorialVisibleUseCase.dispose();
        super.onCleared();
        int step = counterB + 79;
        counterA = step % 128;
        if ((step % 2 != 0 ? 36 : 89) != 89) {
            int crash = 88 / 0;
            return;
        }
    }

    public final void showChromeLiteModeInstructions() {
        // The decoded string is only interned, not used; the visible effects are the false
        // privacyEnabledResult and the navigation to the instructions dialog.
        decodeString(true, new int[]{0, 22, 0, 0},
                new byte[]{0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0}).intern();
        // Writing a success of false makes privacyEnabled emit the mapper's value for false before
        // the dialog opens; setValue must be called on the main thread.
        this.privacyEnabledResult.setValue(new Result.SuccessResult(Boolean.FALSE));
        this.navigateManuallyUseCase.navigate(new NavigationParams(ScreenView.CHROME_LITE_MODE_INSTRUCTIONS_DIALOG));
        int next = counterB + 123;
        counterA = next % 128;
        int parity = next % 2;
    }

    public static final void updatePromoState(PrivacyViewModel2 $this) {
        int next = counterA + 33;
        counterB = next % 128;
        int parity = next % 2;
        // Reads the stored value; an unset value is null. Casting the
        // sentinel to ConnectionState would throw ClassCastException.
        Object state = $this.connectionState.getValue();
        Object notSet = null;
        boolean showPromo = false;
        if (state != notSet) {
            int step = counterA + 9;
            counterB = step % 128;
            if (step % 2 == 0) {
                int crash = 43 / 0;
            }
        } else {
            // With no value yet, state stays null, and null is not CONNECTING, so the promo
            // check's first test passes as it would for any non-CONNECTING state.
            state = null;
            int step = counterA + 49;
            counterB = step % 128;
            int stepParity = step % 2;
        }

        // showPromo becomes true only when the state is not CONNECTING and counterB + 99 is even.
        // For example, counterB = 1 gives step 100, which is even, so showPromo is true; counterB
        // = 2 gives 101 and leaves it false.
        if (((ConnectionState) state != ConnectionState.CONNECTING ? 0 : 1) != 1) {
            int step = counterB + 99;
            counterA = step % 128;
            if ((step % 2 != 0 ? 90 : 44) != 90) {
                showPromo = true;
            }
        }

        decodeString(true, new int[]{0, 22, 0, 0},
                new byte[]{0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0}).intern();
        // Every call writes a value, so shouldShowPromo observers fire even when the result equals
        // the previous one.
        $this.shouldShowPromo.setValue(Boolean.valueOf(showPromo));
        int last = counterA + 21;
        counterB = last % 128;
        int lastParity = last % 2;
    }

    // Rebuilds a string from a slice of the shared character table.
    static String decodeString(boolean startFromEnd, int[] metadata, byte[] byteOffsets) {
        try {
            int index = 0;
            // metadata holds start, length, shift and rotation in that order; start + length must
            // not exceed the table size, or arraycopy throws.
            int start = metadata[0];
            int length = metadata[1];
            int shift = metadata[2];
            int rotation = metadata[3];
            char[] table = secretChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if ((byteOffsets != null ? 52 : 48) == 52) {
                char[] decoded = new char[length];
                char previous = '\0';
                // Each char becomes twice the table char, plus one where the flag is 1, minus the
                // previous output char. For example, inputs 97 and 98 with flags 1 and 0 give 195
                // and then 196 - 195 = 1.
                for (int i = 0; i < length; i++) {
                    if (byteOffsets[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, since
            // the first two chars move to the end.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal happens after rotation, on the whole array.
            if (startFromEnd) {
                int next = counterB + 65;
                counterA = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                int step = counterB + 109;
                counterA = step % 128;
                int stepParity = step % 2;
                chars = reversed;
            }
            // Subtracts shift from every char, reading it again from metadata[2].
            if (shift > 0) {
                int next = counterB + 45;
                counterA = next % 128;
                int parity = next % 2;
                for (; (index < length ? 20 : 97) == 20; index++) {
                    chars[index] -= metadata[2];
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills the table that decodeString copies from; the static initializer calls it, so it is set
     * before any method runs.
     */
    static void initNegativeButton() {
        secretChars = new char[]{'6', 'h', 'd', 'i', '^', 'b', 'n', 'g', '_', 'd', 't', 't', 'j', 'j', 'c', 'f',
                'n', 'b', 'k', 'o', 'm', 'a'};
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause. It never
     * returns, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
