/*
 * Holds the LiveData behind the browsing- and tracking-protection settings, the trusted Wi-Fi
 * status and permission, site-selection availability and the VPN settings schema. The constructor
 * gives each MediatorLiveData a default and points the alternate public names at those same
 * objects. It then attaches each use case's LiveData as a source, paired with an observer object
 * that holds this view model, and starts that use case. decodeString reads slices of a static char
 * table that initTable fills when the class loads.
 */
package app.core;

import kotlin.Unit;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class BrowsingProtectionViewModel extends BaseViewModel {
    private static char[] charTable;
    private static int stateA;
    private static int stateB;
    /**
     * The constructor only stores these use cases and the reporter; it calls none of them.
     */
    final SetBrowsingProtectionAction setBrowsingProtectionUseCase;
    final SetBrowsingProtectionHttpsModeAction setBrowsingProtectionHttpsModeUseCase;
    final SetTrackingProtectionUseCase setTrackingProtectionUseCase;
    final SetTrackingProtectionHttpsModeUseCase setTrackingProtectionHttpsModeUseCase;
    final NavigateManuallyUseCase navigateManually;
    final GetTrustedWifiPermissionStateUseCase getTrustedWifiPermissionStateUseCase;
    final TelemetryReporter tracking;
    /**
     * These four start out TRUE. After that, the observers attached in the constructor overwrite
     * them, for example ToggleHandler for trackingProtectionActive and ActiveToggleHandler for
     * trackingProtectionHttpsMode.
     */
    MediatorLiveData<Boolean> browsingProtectionActive;
    MediatorLiveData<Boolean> browsingProtectionHttpsMode;
    MediatorLiveData<Boolean> trackingProtectionActive;
    MediatorLiveData<Boolean> trackingProtectionHttpsMode;
    /**
     * This is created here and handed to loadPermissionState. PermissionObserver watches it and
     * feeds permissionGranted from it.
     */
    final MutableLiveData<Result<PermissionState>> permissionState = new MutableLiveData<>();
    final MediatorLiveData<Boolean> permissionGranted;
    final MediatorLiveData<Boolean> siteSelectionAvailable;
    /**
     * Unlike the others it gets no initial value, so it holds null until WifiStatusObserver2 first
     * sets it.
     */
    final MediatorLiveData<PrivacyTrustedWifiStatus> trustedWifiStatus;
    MediatorLiveData<Boolean> vpnSettingsSchemaAvailable;
    /**
     * Both default to TRUE, and the constructor attaches no source to either.
     */
    MediatorLiveData<Boolean> trustedWifiEnabled;
    MediatorLiveData<Boolean> wifiSettingEnabled;
    /** The settings screen's names: browsing protection on, its HTTPS mode, the tracker. */
    final LiveData<Boolean> browsingEnabled;
    /**
     * Each of these is the same object as a mediator or as the tracking reporter, not a copy, so a
     * write to the mediator shows up here too.
     */
    final LiveData<Boolean> httpsEnabled;
    final TelemetryReporter analytics;
    final LiveData<Boolean> trackingEnabled;
    final LiveData<Boolean> trackingAllowed;
    /** Whether each switch may be changed (false where the VPN settings schema marks it read-only). */
    final MutableLiveData<Boolean> browsingSwitchEnabled = new MutableLiveData<>(Boolean.TRUE);
    /**
     * These are not written anywhere in this class after their TRUE default.
     */
    final MutableLiveData<Boolean> httpsSwitchEnabled = new MutableLiveData<>(Boolean.TRUE);
    final MutableLiveData<Boolean> trackingSwitchEnabled = new MutableLiveData<>(Boolean.TRUE);
    /** The tracking switch is shown when site selection is available (TrackingToggleFunction sets it). */
    final MediatorLiveData<Boolean> trackingToggleVisible;
    /**
     * trackingToggle and trackingToggleVisible both point at siteSelectionAvailable, so they
     * always carry the same value.
     */
    final MediatorLiveData<Boolean> trackingToggle;
    /** True while the trusted Wi-Fi feature lacks the location permission: the permission mediator (fed by PermissionObserver -> LocationPermissionHandler with status != GRANTED) holds exactly that. */
    final MediatorLiveData<Boolean> permissionNeeded;

    static {
        // stateA is still 0 here, so this block leaves stateB at (0 + 93) % 128 = 93.
        stateB = 1;
        initTable();
        stateB = (stateA + 93) % 128;
    }

    /**
     * The constructor must keep this order: null checks, field stores, mediator creation, aliases,
     * then the source wiring. Each alias reads a mediator field that is still null until that
     * mediator is created.
     */
    public BrowsingProtectionViewModel(
            SetBrowsingProtectionAction setBrowsingProtectionUseCase,
            SetBrowsingProtectionHttpsModeAction setBrowsingProtectionHttpsModeUseCase,
            SetTrackingProtectionUseCase setTrackingProtectionUseCase,
            SetTrackingProtectionHttpsModeUseCase setTrackingProtectionHttpsModeUseCase,
            NavigateManuallyUseCase navigateManually,
            ObservedStateController observeBrowsingProtectionActiveUseCase,
            ProtectionDialogPresenter observeBrowsingProtectionHttpsModeUseCase,
            AuthTokenRequest observeTrackingProtectionActiveUseCase,
            ObserveTrackingProtectionHttpsModeUseCase observeTrackingProtectionHttpsModeUseCase,
            TrustedWifiViewModel observeTrustedWifiStatusUseCase,
            VpnProtectionTask observeVPNSettingsSchemaInCosmosUseCase,
            GetTrustedWifiPermissionStateUseCase getTrustedWifiPermissionStateUseCase,
            IsSiteSelectionAvailableUseCase isSiteSelectionAvailableUseCase,
            TelemetryReporter tracking) {

        // Every argument is checked by its parameter name before any field is assigned.
        Preconditions2.checkNotNullParameter(setBrowsingProtectionUseCase, "setBrowsingProtectionUseCase");
        Preconditions2.checkNotNullParameter(setBrowsingProtectionHttpsModeUseCase, "setBrowsingProtectionHttpsModeUseCase");
        Preconditions2.checkNotNullParameter(setTrackingProtectionUseCase, "setTrackingProtectionUseCase");
        Preconditions2.checkNotNullParameter(setTrackingProtectionHttpsModeUseCase, "setTrackingProtectionHttpsModeUseCase");
        Preconditions2.checkNotNullParameter(navigateManually, "navigateManually");
        Preconditions2.checkNotNullParameter(observeBrowsingProtectionActiveUseCase, "observeBrowsingProtectionActiveUseCase");
        Preconditions2.checkNotNullParameter(observeBrowsingProtectionHttpsModeUseCase, "observeBrowsingProtectionHttpsModeUseCase");
        Preconditions2.checkNotNullParameter(observeTrackingProtectionActiveUseCase, "observeTrackingProtectionActiveUseCase");
        Preconditions2.checkNotNullParameter(observeTrackingProtectionHttpsModeUseCase, "observeTrackingProtectionHttpsModeUseCase");
        Preconditions2.checkNotNullParameter(observeTrustedWifiStatusUseCase, "observeTrustedWifiStatusUseCase");
        Preconditions2.checkNotNullParameter(observeVPNSettingsSchemaInCosmosUseCase, "observeVPNSettingsSchemaInCosmosUseCase");
        Preconditions2.checkNotNullParameter(getTrustedWifiPermissionStateUseCase, "getTrustedWifiPermissionStateUseCase");
        Preconditions2.checkNotNullParameter(isSiteSelectionAvailableUseCase, "isSiteSelectionAvailableUseCase");
        Preconditions2.checkNotNullParameter(tracking, "tracking");

        this.setBrowsingProtectionUseCase = setBrowsingProtectionUseCase;
        this.setBrowsingProtectionHttpsModeUseCase = setBrowsingProtectionHttpsModeUseCase;
        this.setTrackingProtectionUseCase = setTrackingProtectionUseCase;
        this.setTrackingProtectionHttpsModeUseCase = setTrackingProtectionHttpsModeUseCase;
        this.navigateManually = navigateManually;
        this.getTrustedWifiPermissionStateUseCase = getTrustedWifiPermissionStateUseCase;
        this.tracking = tracking;

        // Switch defaults are TRUE, so observers see a value before any use case emits.
        MediatorLiveData<Boolean> browsingActive = new MediatorLiveData<>();
        browsingActive.setValue(Boolean.TRUE);
        this.browsingProtectionActive = browsingActive;

        MediatorLiveData<Boolean> browsingMode = new MediatorLiveData<>();
        browsingMode.setValue(Boolean.TRUE);
        this.browsingProtectionHttpsMode = browsingMode;

        MediatorLiveData<Boolean> trackingActive = new MediatorLiveData<>();
        trackingActive.setValue(Boolean.TRUE);
        this.trackingProtectionActive = trackingActive;

        MediatorLiveData<Boolean> trackingMode = new MediatorLiveData<>();
        trackingMode.setValue(Boolean.TRUE);
        this.trackingProtectionHttpsMode = trackingMode;

        // Permission granted and site selection start out FALSE instead.
        MediatorLiveData<Boolean> permGranted = new MediatorLiveData<>();
        permGranted.setValue(Boolean.FALSE);
        this.permissionGranted = permGranted;

        MediatorLiveData<Boolean> siteSelection = new MediatorLiveData<>();
        siteSelection.setValue(Boolean.FALSE);
        this.siteSelectionAvailable = siteSelection;

        this.trustedWifiStatus = new MediatorLiveData<>();

        MediatorLiveData<Boolean> vpnSchema = new MediatorLiveData<>();
        vpnSchema.setValue(Boolean.TRUE);
        this.vpnSettingsSchemaAvailable = vpnSchema;

        MediatorLiveData<Boolean> trustedWifi = new MediatorLiveData<>();
        trustedWifi.setValue(Boolean.TRUE);
        this.trustedWifiEnabled = trustedWifi;

        MediatorLiveData<Boolean> wifiSetting = new MediatorLiveData<>();
        wifiSetting.setValue(Boolean.TRUE);
        this.wifiSettingEnabled = wifiSetting;
        // If these assignments ran before the mediators were created, they would store null.
        this.browsingEnabled = this.browsingProtectionActive;
        this.httpsEnabled = this.browsingProtectionHttpsMode;
        this.analytics = tracking;
        this.trackingEnabled = this.trackingProtectionActive;
        this.trackingAllowed = this.trackingProtectionHttpsMode;
        this.trackingToggleVisible = this.siteSelectionAvailable;
        this.trackingToggle = this.siteSelectionAvailable;
        this.permissionNeeded = this.permissionGranted;

        // MediatorLiveData observes a source only while the mediator itself has active observers.
        // The execute call starts the use case that the source belongs to.
        this.browsingProtectionActive.addSource(observeBrowsingProtectionActiveUseCase.liveData, new BrowsingProtectionActiveObserver(this));
        observeBrowsingProtectionActiveUseCase.execute(Unit.INSTANCE);

        this.browsingProtectionHttpsMode.addSource(observeBrowsingProtectionHttpsModeUseCase.state, new ProtectionStateObserver(this));
        observeBrowsingProtectionHttpsModeUseCase.execute(Unit.INSTANCE);

        this.trackingProtectionActive.addSource(observeTrackingProtectionActiveUseCase.liveData, new SiteListObserver(this));
        observeTrackingProtectionActiveUseCase.execute(Unit.INSTANCE);

        this.trackingProtectionHttpsMode.addSource(observeTrackingProtectionHttpsModeUseCase.liveData, new WifiStatusObserver(this));
        observeTrackingProtectionHttpsModeUseCase.execute(Unit.INSTANCE);

        this.trustedWifiStatus.addSource(observeTrustedWifiStatusUseCase.liveData, new WifiStatusObserver2(this));
        observeTrustedWifiStatusUseCase.execute(Unit.INSTANCE);

        // The permission source is the local permissionState and not a use-case field. It is
        // loaded by passing Unit together with the target LiveData.
        this.permissionGranted.addSource(this.permissionState, new PermissionObserver(this));
        this.getTrustedWifiPermissionStateUseCase.loadPermissionState(Unit.INSTANCE, this.permissionState);

        // observe returns the source LiveData directly, so site selection has no separate execute
        // call.
        this.siteSelectionAvailable.addSource(isSiteSelectionAvailableUseCase.observe(Unit.INSTANCE), new TrackingObserver(this));
        this.vpnSettingsSchemaAvailable.addSource(observeVPNSettingsSchemaInCosmosUseCase.liveData, new VolumeObserver(this));
        observeVPNSettingsSchemaInCosmosUseCase.execute(Unit.INSTANCE);
    }

    // Builds a string from a slice of the shared character table: optional chained
    // decoding per flag, rotation, reversal and a final subtraction.
    static String decodeString(boolean reverse, int[] params, byte[] flags) {
        // An empty params returns early. Any other params needs at least four entries.
        if (params.length == 0) {
            return "";
        }
        int offset = params[0];
        int length = params[1];
        int subtract = params[2];
        int rotation = params[3];
        char[] source = charTable;
        char[] out = new char[length];
        // offset + length must lie within charTable, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(source, offset, out, 0, length);

        // flags needs at least length entries. Each decoded char depends on the previous one,
        // starting from '\0', so decoding one position depends on the decoded results of all
        // earlier positions.
        if (flags != null) {
            stateA = (stateB + 27) % 128;
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                stateB = (stateA + 61) % 128;
                if (flags[i] == 1) {
                    int counter = stateB + 25;
                    stateA = counter % 128;
                    // For flag 1 an odd counter gives out[i] + previous, since the -1 and +1
                    // cancel. An even counter gives 2*out[i] + 1 - previous. Any other flag gives
                    // 2*out[i] - previous.
                    if (counter % 2 != 0) {
                        decoded[i] = (char) (out[i] - 1 + 1 + previous);
                    } else {
                        decoded[i] = (char) ((out[i] << 1) + 1 - previous);
                    }
                } else {
                    decoded[i] = (char) ((out[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            out = decoded;
        }

        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            // This rotates left by rotation places. For example, length 5 and rotation 2 turn
            // "abcde" into "cdeab". rotation may not exceed length, or pivot turns negative.
            int pivot = length - rotation;
            System.arraycopy(copy, 0, out, pivot, rotation);
            System.arraycopy(copy, rotation, out, 0, pivot);
        }

        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = out[length - i - 1];
                stateA = (stateB + 61) % 128;
            }
            out = reversed;
        }

        // Every char loses the same amount, so doing this before or after the reversal gives the
        // same result. Char arithmetic wraps modulo 65536.
        if (subtract > 0) {
            for (int i = 0; i < length; i++) {
                out[i] -= subtract;
            }
        }

        return new String(out);
    }

    /**
     * Runs from the static initializer and gives charTable an empty array.
     */
    static void initTable() {
        charTable = new char[]{};
    }
}
