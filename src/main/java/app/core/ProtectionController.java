/*
 * Coordinates content protection: it owns the BlockingEngine, keeps the provisioned, active,
 * pending and unsafe-site count values as LiveData, and stores them in TelemetrySettings. The
 * constructor wires the flow: each enabledHolder change runs refreshBlocking, which copies the
 * flag into activeHolder and derives pendingHolder from it and the content blocking setting, while
 * setting changes reach SettingChangeListener. Browser requests arrive through RequestObserver and
 * RequestHandler at handleRequest, which replies at once when protection is off or inactive and
 * otherwise queues an NrsQuery on the engine. Static accessors let those helper classes reach
 * private state.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import io.reactivex.observers.DisposableObserver;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;

public final class ProtectionController implements TimedFeatureState {

    // Counters of the obfuscated control flow; stateA stays odd and stateB even.
    private static int stateA = 1;
    /**
     * Set to 183 by initConstants in the static initializer; both per-character branches of
     * decodeString apply it.
     */
    private static int xorKey;
    /**
     * Both counters are rewritten as a sum mod 128 by most methods, so they stay in 0..127; their
     * parity picks branches in decodeString and in several getters.
     */
    private static int stateB;

    /**
     * Built once in the constructor with the stored content-blocking flag; disabling protection
     * and the first queued request may restart it.
     */
    private final BlockingEngine blockingEngine;
    /**
     * Mirrors the stored PROVISIONED value and starts false, so the constructor's
     * setProtectionEnabled call writes and posts only when the stored value is true.
     */
    private boolean protectionEnabled;

    /**
     * Provisioned flag as LiveData; it starts FALSE and is observed forever, so every change
     * reruns refreshBlocking.
     */
    final MutableLiveData<Boolean> enabledHolder;
    /**
     * TRUE only when the enabled flag and the CONTENT_BLOCKING_ENABLED setting are both true;
     * refreshBlocking and SettingChangeListener recompute it.
     */
    final MutableLiveData<Boolean> pendingHolder;
    /**
     * Has no value until the constructor posts the stored count; CounterUpdater reads it, treats
     * the unset state as 0 and posts the new total.
     */
    final MutableLiveData<Long> unsafeSitesCounter;

    private final Context context;
    private final ScheduleStatus contextProvider;
    private final TelemetryReporter loggerHolder;
    private final CosmosSyncController cosmosService;
    /**
     * Filled on the first isForegroundServiceActive call by FlagFactory inside a
     * SynchronizedLazyImpl, so concurrent first calls share one holder.
     */
    private final Lazy foregroundActiveLazy$delegate;
    /**
     * Gets this controller so CounterUpdater can reach the counter and settings; it is subscribed
     * as the tracker observer at the end of the constructor.
     */
    private final BlockedCounter blockedCounter;
    private final BankingProtection bankingProtection;
    private final AboutSafeBankingService browserConnection;
    /**
     * Copy of the enabled flag that refreshBlocking makes through setActive; handleRequest queues
     * lookups only while it holds TRUE.
     */
    private final MutableLiveData<Boolean> activeHolder;
    private final TelemetrySettings telemetrySettings;

    /**
     * All nine arguments are checked for null first; doormanCredentials, doormanUrl and
     * userAgentProduct go only to the BlockingEngine.
     */
    public ProtectionController(
            Context context,
            ScheduleStatus fClock,
            TelemetryReporter tracking,
            String[] doormanCredentials,
            String doormanUrl,
            String userAgentProduct,
            CosmosSyncController cosmos,
            BankingProtection bankingProtection,
            AboutSafeBankingService browserConnection) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fClock, "fClock");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(doormanCredentials, "doormanCredentials");
        Intrinsics.checkNotNullParameter(doormanUrl, "doormanUrl");
        Intrinsics.checkNotNullParameter(userAgentProduct, "userAgentProduct");
        Intrinsics.checkNotNullParameter(cosmos, "cosmos");
        Intrinsics.checkNotNullParameter(bankingProtection, "bankingProtection");
        Intrinsics.checkNotNullParameter(browserConnection, "browserConnection");

        this.context = context;
        this.contextProvider = fClock;
        this.loggerHolder = tracking;
        this.cosmosService = cosmos;
        this.bankingProtection = bankingProtection;
        this.browserConnection = browserConnection;

        // Created before the engine because the engine's starting content-blocking flag and the
        // PROVISIONED value are read from it.
        telemetrySettings = new TelemetrySettings(this.context);
        Boolean blockingEnabled = telemetrySettings.getBoolean(TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED);
        Intrinsics.checkNotNullExpressionValue(blockingEnabled, "getBooleanValue(Key.CONTENT_BLOCKING_ENABLED)");
        blockingEngine = new BlockingEngine(
                this.context,
                this.contextProvider,
                this.loggerHolder,
                telemetrySettings,
                doormanCredentials,
                doormanUrl,
                userAgentProduct,
                this.bankingProtection,
                blockingEnabled.booleanValue());

        // The three flags start FALSE through setValue, so readers never see them unset; setValue
        // needs the main thread, so the constructor must run there.
        MutableLiveData enabledData = new MutableLiveData();
        final Boolean enabledInitial = false;
        Intrinsics.checkNotNullParameter(enabledData, "$this$default");
        enabledData.setValue(enabledInitial);
        enabledHolder = enabledData;

        activeHolder = new MutableLiveData<Boolean>();
        Intrinsics.checkNotNullParameter(activeHolder, "$this$default");
        activeHolder.setValue((Boolean) enabledInitial);

        MutableLiveData pendingData = new MutableLiveData();
        final Boolean pendingInitial = false;
        Intrinsics.checkNotNullParameter(pendingData, "$this$default");
        pendingData.setValue(pendingInitial);
        pendingHolder = pendingData;

        Function0 initializer = (Function0) FlagFactory.INSTANCE;
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        foregroundActiveLazy$delegate = (Lazy) new SynchronizedLazyImpl<>(initializer);

        MutableLiveData counterHolder = new MutableLiveData();
        unsafeSitesCounter = counterHolder;

        blockedCounter = new BlockedCounter(this);

        Boolean provisioned = telemetrySettings.getBoolean(TelemetrySettings.SettingKey.PROVISIONED);
        Intrinsics.checkNotNullExpressionValue(provisioned, "getBooleanValue(Key.PROVISIONED)");
        // Example: a stored PROVISIONED of true makes protectionEnabled true, rewrites PROVISIONED
        // and posts TRUE; a stored false matches the field, so nothing is written or posted.
        setProtectionEnabled(provisioned.booleanValue());

        // observeForever delivers the current value at once, so refreshBlocking runs here with
        // FALSE and again on each later change, including the TRUE posted just above.
        enabledHolder.observeForever(
                (Observer) new Observer() {
                    @Override
                    public final void onChanged(Object obj) {
                        ProtectionController.refreshBlocking(ProtectionController.this);
                    }
                });
        cosmosService.subscribeMergedValues(new ConfigSubscriber(telemetrySettings));
        // From here on, changes to CONTENT_BLOCKING_ENABLED or BLOCKING_CATEGORIES reapply
        // blocking through SettingChangeListener.
        telemetrySettings.addListener((Callback2) new SettingChangeListener(this));

        MutableLiveData unsafeCounterForInit = unsafeSitesCounter;
        Long blocked = Long.valueOf(telemetrySettings.getLong(TelemetrySettings.SettingKey.UNSAFE_SITES_BLOCKED));
        // Restores the stored count of blocked unsafe sites; it is posted, so observers receive it
        // on the main thread.
        unsafeCounterForInit.postValue(blocked);

        // Applies the loaded settings once with fullUpdate false, before the browser subscriptions
        // below are made.
        blockingEngine.applySettings(false);
        // Subscribed after the engine, flags and counter exist, so protection events from the
        // browser connection reach a fully built controller.
        browserConnection.getProtectionEvents().subscribe(new RequestObserver(this));
        browserConnection.subscribeTracker((DisposableObserver) blockedCounter);
    }

    static {
        // Runs before anything else in the class so xorKey is set before any decodeString call.
        initConstants();
        PropertyReference1Impl foregroundProperty = (PropertyReference1Impl) Reflection.property1(
                new PropertyReference1Impl(
                        Reflection.getOrCreateKotlinClass(ProtectionController.class),
                        "isForegroundServiceActive",
                        "isForegroundServiceActive()Landroidx/lifecycle/MutableLiveData;"));
        int i = stateA + 43;
        stateB = i % 128;
    }

    // Builds a string from encoded characters: shifts each one, rotates the result and may reverse it.
    private static String decodeString(int length, boolean reverse, int shift, int offset, char[] source) {
        // An empty source returns at once and leaves stateA and stateB unchanged.
        if (source.length == 0) {
            return "";
        }
        int first = stateB + 121;
        stateA = first % 128;
        char[] chars;
        int i2;
        // The counter's parity picks the start index: an even sum starts at 1, an odd sum at 0.
        if (first % 2 == 0) {
            chars = new char[length];
            i2 = 1;
        } else {
            chars = new char[length];
            i2 = 0;
        }
        while (true) {
            if (!(i2 < length)) {
                if (shift > 0) {
                    char[] tmpChars = new char[length];
                    System.arraycopy(chars, 0, tmpChars, 0, length);
                    // Left rotation by shift: with "abcde" and shift 2, the first two characters
                    // move to the end, giving "cdeab"; a shift larger than length makes arraycopy
                    // throw.
                    int i5 = length - shift;
                    System.arraycopy(tmpChars, 0, chars, i5, shift);
                    System.arraycopy(tmpChars, shift, chars, 0, i5);
                }
                // On the odd branch each slot takes chars[length - i - 1], so "cdeab" becomes
                // "baedc".
                if (reverse) {
                    char[] tmpChars2 = new char[length];
                    int i2Holder = 0;
                    while (i2Holder < length) {
                        int step = stateB + 79;
                        stateA = step % 128;
                        if (step % 2 == 0) {
                            tmpChars2[i2Holder] = chars[(length - i2Holder) * 1];
                            i2Holder += 7;
                            continue;
                        }
                        tmpChars2[i2Holder] = chars[length - i2Holder - 1];
                        i2Holder++;
                    }
                    chars = tmpChars2;
                }
                return new String(chars);
            } else {
                // Each step rereads stateB; an odd sum stores source[i2] + offset - xorKey and
                // moves on by one, while an even sum builds the character by shifting and jumps 50
                // places.
                int step = stateB + 121;
                stateA = step % 128;
                if (step % 2 == 0) {
                    chars[i2] = (char) (offset << source[i2]);
                    chars[i2] >>= xorKey;
                    i2 += 50;
                } else {
                    chars[i2] = (char) (source[i2] + offset);
                    chars[i2] -= xorKey;
                    i2++;
                }
                int next = stateA + 33;
                stateB = next % 128;
            }
        }
    }

    /**
     * Sets the key that decodeString applies to every character; the static initializer calls it.
     */
    static void initConstants() {
        xorKey = 183;
    }

    /**
     * Static accessor through which CounterUpdater, SettingsMigration and SettingChangeListener
     * reach the private settings; it returns the field as is and only moves the counters.
     */
    public static final TelemetrySettings getTelemetrySettings(ProtectionController controller) {
        int i = stateA + 49;
        stateB = i % 128;
        TelemetrySettings settingsRef = controller.telemetrySettings;
        int i2 = stateA + 61;
        stateB = i2 % 128;
        return settingsRef;
    }

    public static final BlockingEngine getBlockingEngine(ProtectionController controller) {
        int i = stateB + 39;
        stateA = i % 128;
        BlockingEngine engine = controller.blockingEngine;
        int i3 = stateB + 17;
        stateA = i3 % 128;
        return engine;
    }

    /**
     * CounterUpdater uses this to post each new total.
     */
    public static final MutableLiveData getUnsafeSitesCounter(ProtectionController controller) {
        int i1 = stateA + 39;
        stateB = i1 % 128;
        int i = i1 % 2 != 0 ? 32 : 3;
        MutableLiveData<Long> counter = controller.unsafeSitesCounter;
        int i2 = stateA + 37;
        stateB = i2 % 128;
        return counter;
    }

    /**
     * Read-only view of activeHolder; its value lags enabledHolder because refreshBlocking posts
     * it.
     */
    @Override
    public final LiveData getActiveState() {
        int i = stateB + 9;
        stateA = i % 128;
        LiveData<Boolean> data = (LiveData) activeHolder;
        int i2 = stateB + 119;
        stateA = i2 % 128;
        return data;
    }

    /**
     * The first call builds the holder through FlagFactory, which calls setValue, so that call
     * must happen on the main thread.
     */
    @Override
    public final LiveData isForegroundServiceActive() {
        int i = stateA + 41;
        stateB = i % 128;
        LiveData result = (LiveData) (MutableLiveData) foregroundActiveLazy$delegate.getValue();
        int i2 = stateA + 85;
        stateB = i2 % 128;
        return result;
    }

    @Override
    public final LiveData getPending() {
        int i = stateB + 59;
        stateA = i % 128;
        LiveData<Boolean> data;
        if ((i % 2 == 0 ? 50 : 22) != 50) {
            data = (LiveData) pendingHolder;
        } else {
            data = (LiveData) pendingHolder;
        }
        int i2 = stateA + 57;
        stateB = i2 % 128;
        return data;
    }

    @Override
    public final LiveData getEnabled() {
        int i = stateB + 35;
        stateA = i % 128;
        LiveData<Boolean> resultEnabled;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            resultEnabled = (LiveData) enabledHolder;
        } else {
            resultEnabled = (LiveData) enabledHolder;
        }
        return resultEnabled;
    }

    /**
     * Returns the field, not the LiveData, so it reflects setProtectionEnabled at once while
     * enabledHolder waits for its post.
     */
    @Override
    public final boolean isProtectionEnabled() {
        int i = stateA + 119;
        stateB = i % 128;
        boolean enabled = protectionEnabled;
        int i2 = stateA + 113;
        stateB = i2 % 128;
        return enabled;
    }

    @Override
    public final void setProtectionEnabled(boolean enabled) {
        // Same value as before: nothing is stored or posted, so repeated calls cause no write and
        // no refreshBlocking run.
        if (protectionEnabled == enabled) {
            int i = stateB + 39;
            stateA = i % 128;
            Object obj = enabledHolder.getValue();
            Object notSet = null;
            int start = TextUtils.indexOf("", "", 0) + 22;
            int end = ExpandableListView.getPackedPositionChild(0L) + 22;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            decodeString(start, true, end, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 283, new char[]{}).intern();
            return;
        } else {
            protectionEnabled = enabled;
            TelemetrySettings settings = telemetrySettings;
            // Stored as JSON before posting, so PROVISIONED already matches by the time the
            // observer's refreshBlocking runs.
            settings.store(TelemetrySettings.SettingKey.PROVISIONED,
                    settings.gson.toJson(Boolean.valueOf(enabled), boolean.class));

            // protectionEnabled ^ true equals !protectionEnabled: disabling restarts the engine
            // and then posts FALSE, while enabling only posts TRUE.
            if (protectionEnabled ^ true) {
                blockingEngine.restart();
                enabledHolder.postValue(Boolean.FALSE);
                return;
            }
            int i = stateA + 91;
            stateB = i % 128;
            enabledHolder.postValue(Boolean.TRUE);
            int i2 = stateA + 77;
            stateB = i2 % 128;
            return;
        }
    }

    /**
     * Posts rather than sets, so the value lands on the main thread later; until then
     * handleRequest still reads the old value through getValue.
     */
    @Override
    public final void setActive(boolean isActive) {
        int i = stateB + 29;
        stateA = i % 128;
        int start = 22 - (ViewConfiguration.getTapTimeout() >> 16);
        long nanos = SystemClock.elapsedRealtimeNanos();
        float complex = TypedValue.complexToFloat(0);
        decodeString(start, true, 22 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1), (complex > 0.0f ? 1 : (complex == 0.0f ? 0 : -1)) + 284, new char[]{}).intern();
        activeHolder.postValue(Boolean.valueOf(isActive));
        int i2 = stateA + 41;
        stateB = i2 % 128;
    }

    /**
     * Clears every stored setting; reset reaches the same code.
     */
    @Override
    public final void refresh() {
        int i = stateA + 101;
        stateB = i % 128;
        this.telemetrySettings.clear();
        int i2 = stateA + 17;
        stateB = i2 % 128;
    }

    @Override
    public final void onStateChanged(VpnSession upgradeInfo) {
        // Copies the legacy content blocking settings into the telemetry store through
        // upgradeInfo.withSettings; whether SettingsMigration runs depends on VpnSession.
        Intrinsics.checkNotNullParameter(upgradeInfo, "upgradeInfo");
        decodeString(22 - (ViewConfiguration.getJumpTapTimeout() >> 16), true, (ViewConfiguration.getTouchSlop() >> 8) + 21, 284 + (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}).intern();

        // Moves the legacy content blocking settings into the telemetry settings.
        final class SettingsMigration extends Lambda implements Function1 {
            private ProtectionController controller;

            @Override
            public final Object invoke(Object value) {
                LegacySettingsData legacySettings = (LegacySettingsData) value;
                Intrinsics.checkNotNullParameter(legacySettings, "legacySettings");
                // Both keys are written after startBatchEdit, and notifyAllChanged comes last, so
                // the change notice follows both writes.
                ProtectionController.getTelemetrySettings(controller).startBatchEdit();
                TelemetrySettings.CategoryMap blockingCategories = new TelemetrySettings.CategoryMap();
                // The legacy category settings are carried over as the categories of a new
                // CategoryMap.
                blockingCategories.categories = legacySettings.digiParentingCategorySettings;
                ProtectionController.getTelemetrySettings(controller)
                        .put(TelemetrySettings.SettingKey.BLOCKING_CATEGORIES, blockingCategories, TelemetrySettings.CategoryMap.class);
                TelemetrySettings store = ProtectionController.getTelemetrySettings(controller);
                TelemetrySettings.SettingKey key = TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED;
                boolean enabled = legacySettings.categoryControlEnabled;
                store.store(key, store.gson.toJson(Boolean.valueOf(enabled), boolean.class));
                ProtectionController.getTelemetrySettings(controller).notifyAllChanged();
                return Unit.INSTANCE;
            }

            SettingsMigration(ProtectionController controller) {
                super(1);
                this.controller = controller;
            }
        }

        upgradeInfo.withSettings((Function1) new SettingsMigration(this));
        int i = stateA + 91;
        stateB = i % 128;
    }

    @Override
    public final LiveData<Long> getUnsafeSitesLive() {
        int i = stateB + 81;
        stateA = i % 128;
        LiveData<Long> data;
        if ((i % 2 == 0 ? 32 : 74) != 74) {
            data = (LiveData) unsafeSitesCounter;
        } else {
            data = (LiveData) unsafeSitesCounter;
        }
        return data;
    }

    /**
     * Passes straight to BlockingEngine.applySettings; SettingChangeListener passes true for
     * CONTENT_BLOCKING_ENABLED changes and false for category changes, and the constructor passes
     * false.
     */
    public static final void applyBlocking(ProtectionController controller, boolean fullUpdate) {
        int i = stateA + 7;
        stateB = i % 128;
        int branch = i % 2 != 0 ? 53 : 86;
        controller.blockingEngine.applySettings(fullUpdate);
    }

    /**
     * Replies to one browser request on observer; isExternal is passed on into the NrsQuery.
     */
    public static final void handleRequest(ProtectionController controller, DisposableObserver observer, String url, boolean isExternal) {
        float fVol = AudioTrack.getMaxVolume();
        decodeString(23 - (fVol > 0.0f ? 1 : (fVol == 0.0f ? 0 : -1)), true, View.MeasureSpec.makeMeasureSpec(0, 0) + 21, KeyEvent.getDeadChar(0, 0) + 284, new char[]{}).intern();
        // Protection off: reply at once with a RequestResponse whose second field is -7, then
        // complete, without touching the engine.
        if (!controller.protectionEnabled) {
            io.reactivex.Observer requestObserver = (io.reactivex.Observer) observer;
            RequestResponse response = new RequestResponse(5, -7, url, null);
            Intrinsics.checkNotNullParameter(requestObserver, "$this$onNextSuccess");
            requestObserver.onNext(new Result.SuccessResult<>(response));
            observer.onComplete();
            return;
        }

        Object obj = controller.activeHolder.getValue();
        // Only an active value of exactly TRUE queues a lookup; FALSE or null falls through to the
        // -9 reply at the end.
        if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            BlockingEngine engine = controller.blockingEngine;
            Intrinsics.checkNotNullParameter(observer, "observer");
            Intrinsics.checkNotNullParameter(url, "url");
            byte tagLength = (byte) (Color.green(0) + 68);
            char[] tagChars = {};
            float complex = TypedValue.complexToFloat(0);
            BlockingEngine.decodeString(tagLength, tagChars, (complex > 0.0f ? 1 : (complex == 0.0f ? 0 : -1)) + 17).intern();
            // pendingInit is cleared first, so only the first request after it was set runs this
            // block.
            if (engine.pendingInit) {
                float complex1 = TypedValue.complexToFloat(0);
                BlockingEngine.decodeString((byte) ((complex1 > 0.0f ? 1 : (complex1 == 0.0f ? 0 : -1)) + 68),
                        new char[]{},
                        Drawable.resolveOpacity(0, 0) + 17).intern();
                engine.pendingInit = false;
                // If banking protection was not active yet, its availability is checked and
                // stored, and the engine restarts only when it is still unavailable; if it was
                // already active, the engine restarts.
                if (!engine.bankingActive) {
                    if (!(engine.bankingActive = engine.bankingProtection.isAvailable())) {
                        byte length = (byte) (68 - TextUtils.getTrimmedLength(""));
                        char[] chars = {};
                        float pointLength = PointF.length(0.0f, 0.0f);
                        BlockingEngine.decodeString(length, chars,
                                17 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1))).intern();
                        engine.restart();
                    }
                } else {
                    engine.restart();
                }
            }
            BlockingEngine.QueryQueue queue = engine.requestQueue;
            // Only a non-empty url becomes an NrsQuery, and it is added to the pending list while
            // holding queue.lock.
            if (!TextUtils.isEmpty(url)) {
                NrsQuery request = new NrsQuery(queue, observer, url, queue.options, isExternal);
                synchronized (queue.lock) {
                    queue.pending.add(request);
                }
                return;
            }
            return;
        }

        // Protection on but not active: the same immediate reply as above, with -9 as the second
        // field.
        io.reactivex.Observer requestObserver = (io.reactivex.Observer) observer;
        RequestResponse response = new RequestResponse(5, -9, url, null);
        Intrinsics.checkNotNullParameter(requestObserver, "$this$onNextSuccess");
        requestObserver.onNext(new Result.SuccessResult<>(response));
        observer.onComplete();
    }

    /**
     * Rebuilds activeHolder and pendingHolder from enabledHolder; the enabledHolder observer
     * registered in the constructor runs it.
     */
    public static final void refreshBlocking(ProtectionController controller) {
        int i = stateB + 11;
        stateA = i % 128;
        Object enabledResult = null;
        Object obj;
        // Both branches read enabledHolder the same way; parity only changes which counter updates
        // run.
        if (i % 2 == 0) {
            decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22, true, 44 >> (byte) KeyEvent.getModifierMetaStateMask(), 15670 << View.MeasureSpec.getMode(1), new char[]{}).intern();
            obj = controller.enabledHolder.getValue();
            if ((obj != null ? 15 : 73) == 73) {
                obj = null;
            } else {
                int i3 = stateB + 87;
                stateA = i3 % 128;
            }
        } else {
            decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22, true, (byte) KeyEvent.getModifierMetaStateMask() + 22, View.MeasureSpec.getMode(0) + 284, new char[]{}).intern();
            obj = controller.enabledHolder.getValue();
            if (obj == null) {
                obj = null;
            } else {
                int i3 = stateB + 87;
                stateA = i3 % 128;
            }
        }

        // A missing enabled value counts as FALSE, so active mirrors enabled with null mapped to
        // false.
        Boolean active = (Boolean) obj;
        if (active == null) {
            int i4 = stateB + 57;
            stateA = i4 % 128;
            active = Boolean.FALSE;
        }
        controller.setActive(active.booleanValue());
        MutableLiveData pendingData = controller.pendingHolder;
        Object enabledVal = controller.enabledHolder.getValue();
        if (enabledVal != null) {
            int i4 = stateB + 43;
            stateA = i4 % 128;
            enabledResult = enabledVal;
        }
        boolean enabled = false;
        Boolean valOfEnabled = (Boolean) enabledResult;
        boolean enabledFlag;
        if (valOfEnabled != null) {
            int i4 = stateA + 1;
            stateB = i4 % 128;
            if (i4 % 2 != 0) {
                enabledFlag = valOfEnabled;
            } else {
                enabledFlag = valOfEnabled;
            }
        } else {
            int i4 = stateA + 93;
            stateB = i4 % 128;
            enabledFlag = false;
        }

        // Pending needs both flags. Example: enabled TRUE with CONTENT_BLOCKING_ENABLED false
        // gives active true and pending false; enabled null gives false for both.
        if (enabledFlag) {
            Boolean benabled = controller.telemetrySettings.getBoolean(
                    TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED);
            Intrinsics.checkNotNullExpressionValue(benabled, "getBooleanValue(Key.CONTENT_BLOCKING_ENABLED)");
            if (benabled) {
                int i4 = stateA + 57;
                stateB = i4 % 128;
                enabled = true;
            }
        }

        // Posted, so pendingHolder changes on the main thread after this method returns.
        pendingData.postValue(Boolean.valueOf(enabled));
    }

    /**
     * Does nothing here; blocking setting changes reach the engine through SettingChangeListener.
     */
    @Override
    public final void onBlockingChanged(boolean enabled) {
        int i = stateA + 69;
        stateB = i % 128;
    }

    // FeatureStatusSource in content blocking's terms: provisioned (enabled) is also available and
    // visible; reset clears the stored settings.
    @Override
    public final LiveData<Boolean> availableState() {
        return getEnabled();
    }

    @Override
    public final LiveData<Boolean> enabledState() {
        return getEnabled();
    }

    @Override
    public final LiveData<Boolean> visibleState() {
        return getEnabled();
    }

    @Override
    public final boolean isAvailable() {
        return isProtectionEnabled();
    }

    /**
     * Visibility and availability have no state of their own, so this setter and setAvailable do
     * nothing.
     */
    @Override
    public final void setVisible(boolean visible) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
        setProtectionEnabled(enabled);
    }

    @Override
    public final void setAvailable(boolean isAvailable) {
    }

    @Override
    public final void reset() {
        refresh();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
