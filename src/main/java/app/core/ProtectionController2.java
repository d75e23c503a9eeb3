package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.core.R;
import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProtectionController2 extends RequestProcessor {
    private static int index;
    private static int lastIndex;
    private static char keyChar;
    private static char[] lookupChars;
    private final FreaGroupController frea;
    private final Context appContext;
    private final InitStatusSource appInitState;
    private final ScanStore antiVirus;
    private final AppInstallStore appControl;
    private final BankingProtection bankingProtection;
    private final ProvisioningPushFunction registerClientToFcmUseCase;
    private final DoormanServicesListener doorman;
    private final ScheduleStatus fClock;
    private final FinderController2 finder;
    private final TimedFeatureState contentBlocking;
    private final AccountController campaignCode;
    private final IsCorporateBuildUseCase isCorporateBuildUseCase;
    private final PrivacyRepository privacy;
    private final ComponentName onBootReceiverComponent;
    private final CompletionListener provisioningPushReceiver;
    private final ServiceStateSource provisioning;
    private final RefreshEulaUseCase refreshEulaVersionUseCase;
    // Result of the corporate build check, set when the use case is executed
    private boolean restricted;
    private final TelemetryReporter tracking;
    private final TimeLimitControl networkStatus;


    enum  ProtectionLevel {
        NONE,
        FREE,
        FULL;
    }

    public ProtectionController2(
            Context appContext, ComponentName onBootReceiverComponentName, ScanStore antiVirus,
            PrivacyRepository privacy, ServiceStateSource provisioning, TelemetryReporter tracking,
            ScheduleStatus fClock, TimeLimitControl networkStatus, InitStatusSource appInitState,
            DoormanServicesListener doorman, AccountController campaignCode, ProvisioningPushFunction registerClientToFcmUseCase,
            AppInstallStore appControl, TimedFeatureState contentBlocking, BankingProtection bankingProtection,
            RefreshEulaUseCase refreshEulaVersionUseCase, FinderController2 finder, CompletionListener provisioningPushReceiver, IsCorporateBuildUseCase isCorporateBuildUseCase, FreaGroupController frea
    ) {
        super();
        Preconditions2.checkNotNullParameter(appContext, "appContext");
        Preconditions2.checkNotNullParameter(onBootReceiverComponentName, "onBootReceiverComponentName");
        Preconditions2.checkNotNullParameter(antiVirus, "antiVirus");
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        Preconditions2.checkNotNullParameter(provisioning, "provisioning");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(fClock, "fClock");
        Preconditions2.checkNotNullParameter(networkStatus, "networkStatus");
        Preconditions2.checkNotNullParameter(appInitState, "appInitState");
        Preconditions2.checkNotNullParameter(doorman, "doorman");
        Preconditions2.checkNotNullParameter(campaignCode, "campaignCode");
        Preconditions2.checkNotNullParameter(registerClientToFcmUseCase, "registerClientToFcmUseCase");
        Preconditions2.checkNotNullParameter(appControl, "appControl");
        Preconditions2.checkNotNullParameter(contentBlocking, "contentBlocking");
        Preconditions2.checkNotNullParameter(bankingProtection, "bankingProtection");
        Preconditions2.checkNotNullParameter(refreshEulaVersionUseCase, "refreshEulaVersionUseCase");
        Preconditions2.checkNotNullParameter(finder, "finder");
        Preconditions2.checkNotNullParameter(provisioningPushReceiver, "provisioningPushReceiver");
        Preconditions2.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        Preconditions2.checkNotNullParameter(frea, "frea");
        this.appContext = appContext;
        this.onBootReceiverComponent = onBootReceiverComponentName;
        this.antiVirus = antiVirus;
        this.privacy = privacy;
        this.provisioning = provisioning;
        this.tracking = tracking;
        this.fClock = fClock;
        this.networkStatus = networkStatus;
        this.appInitState = appInitState;
        this.doorman = doorman;
        this.campaignCode = campaignCode;
        this.registerClientToFcmUseCase = registerClientToFcmUseCase;
        this.appControl = appControl;
        this.contentBlocking = contentBlocking;
        this.bankingProtection = bankingProtection;
        this.refreshEulaVersionUseCase = refreshEulaVersionUseCase;
        this.finder = finder;
        this.provisioningPushReceiver = provisioningPushReceiver;
        this.isCorporateBuildUseCase = isCorporateBuildUseCase;
        this.frea = frea;
    }

    private final void applyProtection(ProtectionLevel level, Map<ProtectionModule, FeatureEntitlement> map, SubscriptionStatusData.EntsOffering entsOffering) {
        byte pars;
        int pars_1;
        char[] pars_t;
        pars = (byte) (72 - TextUtils.getOffsetBefore("", 0));
        pars_t = new char[]{ };
        float maxVolume = AudioTrack.getMaxVolume();
        pars_1 = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 30;
        decrypt(pars, pars_t, pars_1).intern();

        SubscriptionStatusData.EntsOffering offering;
        offering = entsOffering;
        Object lastChange = this.provisioning.getExpiryDateLiveData().getValue();
        if (lastChange == null) {
            lastChange = null;
        }

        Date date = (Date) lastChange;
        if (date != null) {
            TelemetryReporter reporter = this.tracking;
            Object trackingKey = this.provisioning.getKey();
            if (trackingKey == null) {
                trackingKey = null;
            }

            String key = String.valueOf(trackingKey);
            Preconditions2.checkNotNullExpressionValue(date, "");
            reporter.put(key, String.valueOf(date.getTime()));
        }

        switch (WhenMappings.protectionLevelCases[level.ordinal()]) {
            case 1:
                this.antiVirus.setEnabled(false);
                this.privacy.setEnabled(false);
                this.appControl.setEnabled(false);
                this.contentBlocking.setEnabled(false);
                this.bankingProtection.setEnabled(false);
                this.finder.setEnabled(false);
                ComponentHelper.setComponentEnabled(this.appContext, this.onBootReceiverComponent, false);
                this.networkStatus.disable();
                return;
            case 2:
                if ((FeatureEntitlement)map.get(ProtectionModule.ANTIVIRUS) != null) {
                    this.antiVirus.setEnabled(false);
                }

                if ((FeatureEntitlement)map.get(ProtectionModule.PRIVACY) != null) {
                    this.privacy.setEnabled(false);
                }

                if ((FeatureEntitlement)map.get(ProtectionModule.APP_CONTROL) != null) {
                    this.appControl.setEnabled(false);
                }

                if ((FeatureEntitlement)map.get(ProtectionModule.CONTENT_BLOCKING) != null) {
                    this.contentBlocking.setEnabled(false);
                }

                if ((FeatureEntitlement)map.get(ProtectionModule.BANKING_PROTECTION) != null) {
                    this.bankingProtection.setEnabled(false);
                }

                if ((FeatureEntitlement)map.get(ProtectionModule.FINDER) != null) {
                    this.finder.setEnabled(false);
                }

                this.updateServiceState();
                return;
            case 3:
                FeatureEntitlement entitlement = (FeatureEntitlement)map.get(ProtectionModule.ANTIVIRUS);
                if (entitlement != null) {
                    this.antiVirus.setEnabled(entitlement.includedFull);
                }

                // The offering only decides privacy when the restricted flag is set
                if (!this.restricted) {
                    offering = null;
                }

                if (offering != null) {
                    this.privacy.setEnabled(offering.vpn != null && offering.vpn.enabled);
                } else {
                    FeatureEntitlement privacyEntitlement = (FeatureEntitlement)map.get(ProtectionModule.PRIVACY);
                    if (privacyEntitlement != null) {
                        this.privacy.setEnabled(privacyEntitlement.includedFull);
                    }
                }

                entitlement = (FeatureEntitlement)map.get(ProtectionModule.APP_CONTROL);
                if (entitlement != null) {
                    this.appControl.setEnabled(entitlement.includedFull);
                }

                entitlement = (FeatureEntitlement)map.get(ProtectionModule.CONTENT_BLOCKING);
                if (entitlement != null) {
                    this.contentBlocking.setEnabled(entitlement.includedFull);
                }

                entitlement = (FeatureEntitlement)map.get(ProtectionModule.BANKING_PROTECTION);
                if (entitlement != null) {
                    this.bankingProtection.setEnabled(entitlement.includedFull);
                }

                entitlement = (FeatureEntitlement)map.get(ProtectionModule.FINDER);
                if (entitlement != null) {
                    this.finder.setEnabled(entitlement.includedFull);
                }

                this.updateServiceState();
                return;
            default:
        }
    }

    @Override
    public final void execute(Object input) {
        ObserveProvisioningStateUseCaseParams parameters = (ObserveProvisioningStateUseCaseParams) input;
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        byte pars1;
        int pars1_1;
        char[] pars1_c;
        pars1 = (byte) (72 - Drawable.resolveOpacity(0, 0));
        pars1_c = new char[]{ };
        pars1_1 = Color.green(0) + 31;
        decrypt(pars1, pars1_c, pars1_1).intern();

        Boolean corporate = (Boolean) R.If.MediaBrowserCompat$CustomActionResultReceiver(
                this.isCorporateBuildUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxer.INSTANCE,
                (Function1) ExceptionRethrower.INSTANCE, (Function0) FalseSupplier.INSTANCE);
        this.restricted = corporate;
        this.resultLiveData.addSource(this.appInitState.getState(), (Observer) new InitStateObserver(this, parameters));
    }

    public static final InitStatusSource getAppInitState(ProtectionController2 controller) {
        return controller.appInitState;
    }

    public static final MediatorLiveData getResultLiveData(ProtectionController2 controller) {
        return controller.resultLiveData;
    }

    public static final FreaGroupController getFreaGroup(ProtectionController2 controller) {
        return controller.frea;
    }

    public static final void startProvisioning(ProtectionController2 controller, ObserveProvisioningStateUseCaseParams parameters) {
        byte pars1;
        int pars1_1;
        char[] pars1_c;
        pars1 = (byte) (72 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        pars1_c = new char[]{ };
        pars1_1 = TextUtils.getOffsetBefore("", 0) + 31;
        decrypt(pars1, pars1_c, pars1_1).intern();

        if (!controller.provisioning.hasSubscriptionState()) {
            controller.campaignCode.requestPromotionCode();
            controller.refreshEulaVersionUseCase.execute(Unit.INSTANCE);
            MediatorLiveData resultLiveData = controller.resultLiveData;
            LiveData eulaResult = (LiveData) controller.refreshEulaVersionUseCase.resultLiveData;
            resultLiveData.addSource(eulaResult, (Observer) NoOpObserver.INSTANCE);
        }

        Object stateValue = controller.provisioning.getServiceStateLiveData().getValue();
        if (stateValue == null) {
            stateValue = null;
        }

        ServiceState state = (ServiceState) stateValue;
        if (state == null) {
            state = ServiceState.Undefined;
        }

        applyProtection(controller, getProtectionLevel(state), parameters.features, (SubscriptionStatusData.EntsOffering)null);
        controller.provisioning.addObserver(new DataSubscriber(controller, parameters));
    }

    public static final void applyProtection(ProtectionController2 controller, ProtectionLevel level, Map<ProtectionModule, FeatureEntitlement> map, SubscriptionStatusData.EntsOffering offering) {
        controller.applyProtection(level, map, offering);
    }

    // Decodes character pairs through the lookup table keyed by keyChar (blanked: empty gives "")
    private static String decrypt(byte initVal, char[] chars, int length) {
        if (chars.length == 0) return "";
        int i = index + 57;
        lastIndex = i % 128;
        char[] lookup = lookupChars;
        char key = keyChar;
        char[] result = new char[length];
        if (i % 2 != 0) {
            if (length >> 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - initVal);
            }
        } else if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - initVal);
        }

        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                char first = chars[pos];
                int next = pos + 1;
                char second = chars[next];
                if (first == second) {
                    result[pos] = (char) (first - initVal);
                    result[next] = (char) (second - initVal);
                } else {
                    int firstRow = CharCipher2.rowOf(first, key);
                    int firstColumn = CharCipher2.columnOf(first, key);
                    int secondRow = CharCipher2.rowOf(second, key);
                    int secondColumn = CharCipher2.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CharCipher2.shift(firstRow, key);
                        int shiftedSecondRow = CharCipher2.shift(secondRow, key);
                        int firstCell = CharCipher2.cellIndex(shiftedFirstRow, firstColumn, key);
                        int secondCell = CharCipher2.cellIndex(shiftedSecondRow, secondColumn, key);
                        result[pos] = lookup[firstCell];
                        result[next] = lookup[secondCell];
                    } else if (firstRow != secondRow) {
                        int firstCell = CharCipher2.cellIndex(firstRow, secondColumn, key);
                        int secondCell = CharCipher2.cellIndex(secondRow, firstColumn, key);
                        result[pos] = lookup[firstCell];
                        result[next] = lookup[secondCell];
                    } else {
                        int j = lastIndex + 123;
                        index = j % 128;
                        int shiftedFirstColumn = CharCipher2.shift(firstColumn, key);
                        int shiftedSecondColumn = CharCipher2.shift(secondColumn, key);
                        int firstCell = CharCipher2.cellIndex(firstRow, shiftedFirstColumn, key);
                        int secondCell = CharCipher2.cellIndex(secondRow, shiftedSecondColumn, key);
                        result[pos] = lookup[firstCell];
                        result[next] = lookup[secondCell];
                    }
                }
            }
        }

        return new String(result);
    }

    private final void updateServiceState() {
        int i = lastIndex + 9;
        index = i % 128;
        Boolean register = Boolean.TRUE;
        ComponentHelper.setComponentEnabled(this.appContext, this.onBootReceiverComponent, true);
        if (this.restricted) {
            this.fClock.sync();
            this.networkStatus.enable();
            this.registerClientToFcmUseCase.invoke(register);
            return;
        }

        this.doorman.startServices();
        this.fClock.sync();
        this.networkStatus.enable();
        this.registerClientToFcmUseCase.invoke(register);
        this.provisioningPushReceiver.startListening();
        int j = lastIndex + 107;
        index = j % 128;
    }

    static void initialize() {
        lookupChars = new char[]{};
        keyChar = '\u0004';
    }

    static {
        index = 1;
        initialize();
        int i = lastIndex + 13;
        index = i % 128;
    }

    private static ProtectionLevel mapState(ServiceState state) {
        switch (WhenMappings.serviceStateCases[state.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                return ProtectionLevel.FULL;
            case 5:
            case 6:
                return ProtectionLevel.FREE;
            case 7:
                return ProtectionLevel.NONE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ProtectionLevel getProtectionLevel(ServiceState state) {
        return mapState(state);
    }
}
