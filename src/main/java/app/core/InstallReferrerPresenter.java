/*
 * Keeps the app's install attribution state and a "promotion code generated" flag, and lets
 * callers watch that flag. Stored settings and a shared InstallReferrerHelper hold the referrer
 * string. When no usable referrer exists, the constructor queries the Play Install Referrer
 * service and requestPromotionCode asks a PromotionTask for a code. Once a code arrives, a
 * referrer is already present, or an accepted EULA comes from an upgrade, the flag
 * CODE_GENERATED_ONCE is persisted and true is pushed into a BehaviorSubject. observeCodeGenerated
 * relays that subject on the Android main thread.
 */
package app.core;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.BehaviorSubject;
import com.android.installreferrer.api.InstallReferrerClient;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

public final class InstallReferrerPresenter implements AccountController, PromotionTask.Listener {

    // Rolling counters shared by the string decoder and the parity checks below.
    private static int ratingSeq;
    private static int sessionSeq;
    /**
     * Table that unscramble reads backwards; reviewState is read in its place only when this is
     * null.
     */
    private static byte[] reviewData;
    private static short[] reviewState;
    /**
     * reviewFlag is added to the requested length and to a length read from the table; baseIndex
     * shifts every table index; charOffset is added to the bias to form the first character.
     */
    private static int reviewFlag;
    private static int baseIndex;
    private static int charOffset;
    private final Context context;
    private final String configuredPromotionId;
    private final InstallReferrerHelper referrerHelper;
    private final AttributionSettings settings;
    /**
     * Holds the latest flag value; the same instance is passed to referrerHelper, so both objects
     * publish into one stream.
     */
    private final BehaviorSubject<Result<Boolean>> subject;
    private final PromotionTask promotionTask;

    static {
        // sessionSeq must be set before initKeys, and initKeys must run before any unscramble call
        // reads the tables.
        sessionSeq = 1;
        try {
            initKeys();
        } catch (Exception e) {
            // rethrow lets the original exception escape the static initializer unchanged, checked
            // or not.
            throw rethrow(e);
        }
        int next = ratingSeq + 101;
        sessionSeq = next % 128;
    }

    public InstallReferrerPresenter(TelemetryReporter tracking, Context context, String attributionServiceUrl, String configuredPromotionId) {
        Preconditions2.requireParameter(tracking, "tracking");
        Preconditions2.requireParameter(context, "context");
        Preconditions2.requireParameter(attributionServiceUrl, "attributionServiceUrl");
        Preconditions2.requireParameter(configuredPromotionId, "configuredPromotionId");
        this.context = context;
        this.configuredPromotionId = configuredPromotionId;
        settings = new AttributionSettings(this.context);
        Boolean codeSingular = settings.getBoolean(AttributionSettings.Key.CODE_GENERATED_ONCE);
        // Seeded with the stored flag, so a new subscriber gets the current state at once instead
        // of waiting for the next change.
        BehaviorSubject subject1 = BehaviorSubject.createDefault(new Result.SuccessResult(codeSingular));
        Preconditions2.requireValue(subject1, "BehaviorSubject.createDe\u2026)\n            )\n        )");
        subject = subject1;
        promotionTask = new PromotionTask((PromotionTask.Listener) this, attributionServiceUrl, this.configuredPromotionId);
        // The helper is built with this class's settings and subject, so a referrer it stores is
        // visible to getReferrer and the other getters below.
        referrerHelper = new InstallReferrerHelper(tracking, settings, subject, Boolean.FALSE);
        boolean read;

        // A lookup is needed unless both a referrer is stored and its value for the empty key is
        // non-empty.
        if (!TextUtils.isEmpty(referrerHelper.settings.getString(AttributionSettings.Key.REFERRER))
                && !TextUtils.isEmpty(referrerHelper.getReferrerValue(""))) {
            read = false;
        } else {
            int next = ratingSeq + 125;
            sessionSeq = next % 128;
            read = true;
        }
        if (read) {
            int next = ratingSeq + 83;
            sessionSeq = next % 128;
            // The service is queried only while no code has been generated; once
            // CODE_GENERATED_ONCE is true, construction does no network or IPC work.
            if (!settings.getBoolean(AttributionSettings.Key.CODE_GENERATED_ONCE)) {
                InstallReferrerHelper helper = referrerHelper;
                Logger2.log("", InstallReferrerHelper.decode(new char[]{}).intern(), "Query install referrer", true);
                Context context1 = this.context;
                if (context1 == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                InstallReferrerClient connection = InstallReferrerClient.newBuilder(context1).build();
                next = ratingSeq + 105;
                sessionSeq = next % 128;
                // startConnection returns at once; the referrer arrives later through
                // ReferrerSetupCallback, which gets the helper and the client so it can handle the
                // result.
                connection.startConnection(new ReferrerSetupCallback(helper, connection));
                next = sessionSeq + 79;
                ratingSeq = next % 128;
            }
        }
    }

    /**
     * Returns the stored referrer, or null when it is missing or empty; TextUtils.isEmpty treats
     * null and "" alike.
     */
    @Override
    public final String getReferrer() {
        int next = sessionSeq + 59;
        ratingSeq = next % 128;
        String referrer = null;
        if (!TextUtils.isEmpty(referrerHelper.settings.getString(AttributionSettings.Key.REFERRER))) {
            referrer = referrerHelper.settings.getString(AttributionSettings.Key.REFERRER);
            next = ratingSeq + 97;
            sessionSeq = next % 128;
        }
        next = sessionSeq + 81;
        ratingSeq = next % 128;
        return referrer;
    }

    /**
     * Returns a value only when a referrer is stored and the attribution-id setting is true; in
     * every other case the result is null.
     */
    @Override
    public final String getAttributionId() {
        String attributionId = null;
        if (!TextUtils.isEmpty(referrerHelper.settings.getString(AttributionSettings.Key.REFERRER))) {
            int next = ratingSeq + 63;
            sessionSeq = next % 128;
            Boolean enabled = settings.getBoolean(AttributionSettings.Key.IS_ATTRIBUTION_ID_ENABLED);
            Preconditions2.requireValue(enabled, "settings.getBooleanValue\u2026S_ATTRIBUTION_ID_ENABLED)");
            if (enabled.booleanValue()) {
                next = sessionSeq + 75;
                ratingSeq = next % 128;
                if (next % 2 != 0) {
                    attributionId = referrerHelper.getReferrerValue("");
                } else {
                    attributionId = referrerHelper.getReferrerValue("");
                }
            }
        }
        return attributionId;
    }

    /**
     * Persists the choice as a JSON boolean, the format getAttributionId reads back through
     * getBoolean.
     */
    @Override
    public final void setAttributionIdEnabled(boolean enable) {
        int next = sessionSeq + 37;
        ratingSeq = next % 128;
        settings.store(AttributionSettings.Key.IS_ATTRIBUTION_ID_ENABLED,
                settings.gson.toJson(Boolean.valueOf(enable), boolean.class));
        if (next % 2 != 0) {
        }
    }

    /**
     * Always returns null; only the counters change.
     */
    @Override
    public final String getCampaignId() {
        int next = sessionSeq + 63;
        ratingSeq = next % 128;
        next = ratingSeq + 17;
        sessionSeq = next % 128;
        if (next % 2 == 0) {
        }
        return null;
    }

    /**
     * Returns false when no referrer is stored, when its empty-key value is empty, or when
     * utm_source is client_generated or launcher_generated; otherwise true. Example: a referrer
     * written by onAttributionId, such as utm_source=client_generated&utm_term=ABC, makes this
     * false, while one with utm_source=google keeps the initial true.
     */
    @Override
    public final boolean isLoginlessEnabled() {
        int next = sessionSeq + 15;
        ratingSeq = next % 128;
        boolean enabled = true;
        InstallReferrerHelper helper = referrerHelper;
        boolean empty = TextUtils.isEmpty(helper.settings.getString(AttributionSettings.Key.REFERRER));
        if (empty) {
            Boolean bool = false;
            Preconditions2.requireValue(bool, "referrerHelper.isLoginlessEnabled");
            return bool;
        }
        if (!TextUtils.isEmpty(helper.getReferrerValue(""))) {
            String source = helper.getReferrerValue("utm_source");
            boolean generated;
            if (!"client_generated".equals(source)) {
                next = sessionSeq + 23;
                ratingSeq = next % 128;
                if (next % 2 != 0) {
                    boolean equals = "launcher_generated".equals(source);
                    generated = equals;
                } else {
                    generated = "launcher_generated".equals(source);
                }
            } else {
                generated = true;
            }
            // The branch below only resets enabled to its starting value of true, so any source
            // other than the two generated ones leaves it true.
            if (!generated) {
                next = ratingSeq + 103;
                sessionSeq = next % 128;
                if (next % 2 == 0) {
                    enabled = true;
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        Boolean bool = enabled;
        Preconditions2.requireValue(bool, "referrerHelper.isLoginlessEnabled");
        return bool;
    }

    /**
     * Either confirms an existing referrer or starts a promotion request. The flag is set and true
     * emitted at once when a referrer exists, or when a request could not be started. Nothing
     * happens while the task is busy or a code was already generated.
     */
    @Override
    public final void requestPromotionCode() {
        int next = ratingSeq + 77;
        sessionSeq = next % 128;
        boolean missing = false;
        short runStart = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int bias = 112064744 - TextUtils.indexOf("", '0');
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        unscramble(runStart, bias, (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 108),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 99, TextUtils.indexOf("", "", 0, 0) + 1913541537).intern();
        InstallReferrerHelper helper = referrerHelper;
        // missing becomes true when no referrer is stored or its empty-key value is empty, the
        // same test the constructor uses.
        if (!TextUtils.isEmpty(helper.settings.getString(AttributionSettings.Key.REFERRER))) {
            next = ratingSeq + 67;
            sessionSeq = next % 128;
            if (TextUtils.isEmpty(helper.getReferrerValue(""))) {
                missing = true;
            }
        } else {
            missing = true;
        }
        if (missing) {
            if (!promotionTask.busy) {
                next = sessionSeq + 117;
                ratingSeq = next % 128;
                if (!settings.getBoolean(AttributionSettings.Key.CODE_GENERATED_ONCE)) {
                    next = sessionSeq + 15;
                    ratingSeq = next % 128;
                    PromotionTask task = promotionTask;
                    String promotionId = this.configuredPromotionId;
                    // A non-empty launcher promotion id takes precedence over the id given to the
                    // constructor.
                    String launcherPromotionId = InstallReferrerHelper.getPromoId(context);
                    if (!TextUtils.isEmpty(launcherPromotionId)) {
                        next = ratingSeq + 51;
                        sessionSeq = next % 128;
                        if (next % 2 == 0) {
                                        }
                        promotionId = launcherPromotionId;
                    }
                    if (!TextUtils.isEmpty(task.url)) {
                        next = ratingSeq + 43;
                        sessionSeq = next % 128;
                        boolean noDefaultId = TextUtils.isEmpty(task.tag);
                        if (next % 2 == 0) {
                                        }
                        // A request is sent only with a non-empty url and tag, and busy is set
                        // first so repeated calls cannot start a second request.
                        if (!noDefaultId && !task.busy) {
                            next = sessionSeq + 65;
                            ratingSeq = next % 128;
                            task.busy = true;
                            // The task gets three retries and the chosen promotion id before
                            // sendRequest runs.
                            task.retries = 3;
                            task.promotionId = promotionId;
                            task.sendRequest();
                        }
                    }
                    // If the task is still not busy here, no request is in flight, so the flag is
                    // marked done now rather than leaving subscribers waiting.
                    if (!promotionTask.busy) {
                        settings.store(AttributionSettings.Key.CODE_GENERATED_ONCE,
                                settings.gson.toJson(Boolean.TRUE, boolean.class));
                        Observer observer = (Observer) subject;
                        Preconditions2.requireParameter(observer, "$this$onNextSuccess");
                        observer.onNext(new Result.SuccessResult<>(Boolean.TRUE));
                        return;
                    }
                }
            }
        } else {
            // A usable referrer already exists, so no code is needed and the flag is recorded as
            // generated.
            settings.store(AttributionSettings.Key.CODE_GENERATED_ONCE,
                    settings.gson.toJson(Boolean.TRUE, boolean.class));
            Observer observer = (Observer) subject;
            Preconditions2.requireParameter(observer, "$this$onNextSuccess");
            observer.onNext(new Result.SuccessResult<>(Boolean.TRUE));
        }
    }

    /**
     * Subscribes the observer to the flag stream on the main thread. Because the source is a
     * BehaviorSubject, the observer first gets the latest value, then each later emission.
     */
    @Override
    public final void observeCodeGenerated(Observer<Result<Boolean>> observer) {
        int next = sessionSeq + 75;
        ratingSeq = next % 128;
        Preconditions2.requireParameter(observer, "observer");
        BehaviorSubject subject1 = subject;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Built by hand with the same assembly hooks, the two operators match
        // subject.subscribeOn(mainThread()).observeOn(mainThread()) with errors not delayed and
        // the default buffer size.
        Observable written = new ObservableSubscribeOn(subject1, scheduler);
        Function read = RxJavaPlugins.getOnObservableAssembly();
        if (read != null) {
            written = RxJavaPlugins.onAssembly(written);
        }
        Scheduler scheduler2 = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        if (scheduler2 == null) {
            throw new NullPointerException("scheduler is null");
        }
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        written = new ObservableObserveOn(written, scheduler2, false, bufferSize);
        Function read2 = RxJavaPlugins.getOnObservableAssembly();
        if (read2 != null) {
            next = sessionSeq + 43;
            ratingSeq = next % 128;
            written = RxJavaPlugins.onAssembly(written);
        }
        written.subscribe(observer);
        next = sessionSeq + 43;
        ratingSeq = next % 128;
        if (next % 2 != 0) {
        }
    }

    /**
     * Receives the promotion outcome. A non-null code is turned into a referrer, stored and
     * tracked. The flag is then marked done and true is emitted, even when the code is null.
     */
    @Override
    public final void onAttributionId(String promotionCode) {
        if (promotionCode != null) {
            int next = ratingSeq + 99;
            sessionSeq = next % 128;
            InstallReferrerHelper helper = referrerHelper;
            boolean noLauncherId = TextUtils.isEmpty(InstallReferrerHelper.getPromoId(context));
            if (next % 2 == 0) {
                }
            String source;
            // The source records whether a launcher promotion id existed, using the same two
            // utm_source values that isLoginlessEnabled checks for.
            if (noLauncherId) {
                source = "client_generated";
            } else {
                next = sessionSeq + 3;
                ratingSeq = next % 128;
                source = "launcher_generated";
            }
            // Example: with no launcher id and code ABC, this gives
            // utm_source=client_generated&utm_term=ABC; for non-empty arguments the width of 1
            // adds no padding.
            String referrer = String.format("utm_source=%1s&utm_term=%2s", source, promotionCode);
            AppGuardTask.MarketingData event = new AppGuardTask.MarketingData("install", referrer);
            // Storing the referrer makes getReferrer and the later checks see it. The event sent
            // to telemetry carries the same string, tagged install.
            helper.settings.putString(AttributionSettings.Key.REFERRER, referrer);
            helper.telemetryReporter.track(event, null);
        }
        settings.store(AttributionSettings.Key.CODE_GENERATED_ONCE,
                settings.gson.toJson(Boolean.TRUE, boolean.class));
        Observer observer = (Observer) subject;
        Preconditions2.requireParameter(observer, "$this$onNextSuccess");
        observer.onNext(new Result.SuccessResult<>(Boolean.TRUE));
    }

    /**
     * Marks the code as generated only when the session needs an upgrade, has legacy settings, and
     * those record an accepted initial EULA; otherwise it returns without emitting.
     */
    @Override
    public final void onStateChanged(VpnSession upgradeInfo) {
        int next = ratingSeq + 123;
        sessionSeq = next % 128;
        Preconditions2.requireParameter(upgradeInfo, "upgradeInfo");
        short runStart = (short) TextUtils.getTrimmedLength("");
        float minVolume = AudioTrack.getMinVolume();
        unscramble(runStart, 112064745 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (byte) (107 - ExpandableListView.getPackedPositionChild(0L)),
                (ViewConfiguration.getTouchSlop() >> 8) - 99, 1913541536 - TextUtils.lastIndexOf("", '0', 0)).intern();
        LegacySettingsData presetConfig = upgradeInfo.getSettings();
        if (upgradeInfo.needsUpgrade() && presetConfig != null) {
            next = ratingSeq + 71;
            sessionSeq = next % 128;
            boolean enabled = presetConfig.isInitialEulaAccepted;
            if (next % 2 == 0) {
                }
            if (!enabled) {
                return;
            }
            settings.store(AttributionSettings.Key.CODE_GENERATED_ONCE,
                    settings.gson.toJson(Boolean.TRUE, boolean.class));
            Observer observer = (Observer) subject;
            Preconditions2.requireParameter(observer, "$this$onNextSuccess");
            observer.onNext(new Result.SuccessResult<>(Boolean.TRUE));
        }
    }

    /**
     * Sets the decoder's constants and table, and is run once from the static initializer.
     */
    static void initKeys() {
        reviewFlag = 118;
        charOffset = -112064678;
        baseIndex = -1913541537;
        reviewData = new byte[]{};
    }

    // Decodes an obfuscated string from the key tables, walking them backwards.
    private static String unscramble(short runStart, int bias, byte weight, int ign, int cap) {
        // An empty table yields an empty string before any counters are touched.
        if (reviewData != null && reviewData.length == 0) return "";
        StringBuilder builder = new StringBuilder();
        // A computed length of exactly -1 means the real length is stored in the table at
        // baseIndex + cap, adjusted by reviewFlag.
        int length = ign + reviewFlag;
        boolean fromTable = length == -1;
        if (fromTable) {
            int next = ratingSeq + 35;
            sessionSeq = next % 128;
            next = sessionSeq + 47;
            ratingSeq = next % 128;
            if (reviewData != null) {
                length = (byte) (reviewData[baseIndex + cap] + reviewFlag);
            } else {
                length = (short) (reviewState[baseIndex + cap] + reviewFlag);
            }
        }
        if (length > 0) {
            // Reading starts at the last table entry for this string and moves down one per
            // character; for a length read from the table, the start moves up by one past the
            // stored length entry.
            int position = cap + length - 2 + baseIndex;
            if (fromTable) {
                int next = ratingSeq + 79;
                sessionSeq = next % 128;
                position++;
            }
            // The first character comes from bias and charOffset alone. Each later one adds (entry
            // + runStart) XOR weight to the previous character, so a length of 3 reads two
            // entries, at the start position and the one below it.
            char c = (char) (bias + charOffset);
            builder.append(c);
            for (int count = 1; count < length; count++) {
                int next = ratingSeq + 125;
                sessionSeq = next % 128;
                short value;
                if (reviewData != null) {
                    next = sessionSeq + 31;
                    ratingSeq = next % 128;
                    value = (byte) (reviewData[position--] + runStart);
                } else {
                    value = (short) (reviewState[position--] + runStart);
                }
                c += value ^ weight;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The unchecked cast to T lets the method throw any Throwable without declaring it. Its
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable m) throws T {
        throw (T) m;
    }

    /**
     * Gives the identity-based hash from Object, since the class extends nothing else.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
