/*
 * Binds a ProtectionLogViewModel to the traffic protection layout: LiveData flows into two counter
 * labels, the log switch and one shared time label, while switch changes and clicks flow back as
 * use case launches or navigation requests. onCreateView wires everything and hands this fragment
 * to small listener and observer classes. Those classes reach the private views and view model
 * through the static accessors at the end. The time label shows either the running countdown or
 * the time the log ended, depending on which LiveData emitted last. onResume and onPause bracket
 * the countdown timer so it runs between those calls.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KProperty1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;

/**
 * Shows traffic protection stats and the toggle to start/stop the 24-hour log, log view and
 * privacy information learn more dialog.
 */
public final class TrafficProtectionFragment extends BaseScreenFragment {

    /**
     * Resolved in onCreateView through Koin; every static accessor and lifecycle hook throws an
     * uninitialized-property error if it is read before then.
     */
    private ProtectionLogViewModel viewModel;

    /**
     * Both labels are written only by StatsObserver, through the static accessors.
     */
    private TextView trackersBlockedLabel;
    private TextView harmfulSitesBlockedLabel;

    /**
     * Seeded in onCreateView, then set by SwitchStateObserver and LogResetObserver and by taps on
     * the row; SwitchCheckedListener turns its changes into start or stop launches.
     */
    private Switch protectionLogToggleSwitch;
    /**
     * The row that holds the title, description, switch and learn-more button; tapping it anywhere
     * toggles the switch.
     */
    private View protectionLogToggleView;

    /**
     * Shared by the countdown and last-updated renderers, which overwrite each other's text and
     * colour.
     */
    private TextView protectionLogTime;
    /**
     * The label's original colours, kept so updateLastUpdated can undo the countdown's highlight
     * colour.
     */
    private ColorStateList defaultTextColor;

    private Button privacyLearnMore;

    private HashMap cache;

    static {
        // Metadata of the lazily resolved "tracking" property
        KProperty1 trackingProperty = (KProperty1) Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(TrafficProtectionFragment.class), "tracking",
                "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
    }

    public TrafficProtectionFragment() {
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        Function0 initializer = (Function0) new TelemetryReporterInitializer(this, qualifier, parameters);
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Lazy holder for the tracking instance; never stored
        kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final String getScreenName() {
        return "vpn_traffic_protection_view";
    }

    @Override
    public final void clearCache() {
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final boolean showsToolbar() {
        return true;
    }

    @Override
    public final CharSequence getTitle() {
        // The title is empty while the fragment has no context, otherwise a fixed English string.
        return (CharSequence) (this.getContext() != null ? "Traffic Protection" : "");
    }

    /**
     * Inflates the layout, resolves the view model, finds each widget and attaches every observer
     * to the view lifecycle. Order matters: the switch gets its initial state before its change
     * listener is attached, and the default text colour is captured before any observer can
     * recolour the time label.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(2131492988, container, false);
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // Fetched before any widget lookups because nearly every later step reads it.
        this.viewModel = (ProtectionLogViewModel) org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(ProtectionLogViewModel.class), qualifier, parameters);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        View found = view.findViewById(2131297305);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.trackers_blocked_label)");
        this.trackersBlockedLabel = (TextView) found;
        found = view.findViewById(2131296718);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.h\u2026mful_sites_blocked_label)");
        this.harmfulSitesBlockedLabel = (TextView) found;
        ProtectionLogViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Using the view's lifecycle owner ties stats updates to this view rather than to the
        // fragment, so a recreated view gets a fresh observer.
        model.privacyStatistics.observe(this.getViewLifecycleOwner(), (Observer) new StatsObserver(this));

        View toggleView = view.findViewById(2131297040);
        Intrinsics.checkExpressionValueIsNotNull(toggleView, "view.findViewById<View>(\u2026id.protection_log_toggle)");
        this.protectionLogToggleView = toggleView;
        if (toggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }

        // The title, description, switch and learn-more button are looked up inside the toggle
        // row, not the whole layout.
        found = toggleView.findViewById(2131297136);
        Intrinsics.checkExpressionValueIsNotNull(found, "protectionLogToggleView.\u2026wById(R.id.setting_title)");

        TextView toggleTitle = (TextView) found;
        if (toggleTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleTitle");
        }

        this.getResources();
        toggleTitle.setText((CharSequence) "Record tracking details");

        toggleView = protectionLogToggleView;
        if (toggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }

        // The description has no null check until its text is set below.
        TextView toggleDescription = (TextView) toggleView.findViewById(2131297125);
        toggleView = protectionLogToggleView;
        if (toggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }

        found = toggleView.findViewById(2131297135);
        Intrinsics.checkExpressionValueIsNotNull(found, "protectionLogToggleView.\u2026ById(R.id.setting_switch)");
        protectionLogToggleSwitch = (Switch) found;
        Intrinsics.checkExpressionValueIsNotNull(toggleDescription, "protectionToggleDescription");
        this.getResources();
        toggleDescription.setText((CharSequence) "Start the 24-hour log and see which sites were blocked.");

        Switch toggleSwitch = protectionLogToggleSwitch;
        if (toggleSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleSwitch");
        }

        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Reads the current value directly. An unset value is null, so the switch starts unchecked
        // until logActive holds true. This runs before the checked-change listener is attached, so
        // it never starts or stops the log.
        Object active = model.protectionLogEnabled.getValue();
        toggleSwitch.setChecked(Intrinsics.areEqual((Boolean) active, Boolean.TRUE));

        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // LiveData also redelivers its current value to this observer once the view lifecycle
        // starts, which re-syncs the switch with the stored state.
        model.protectionLogEnabled.observe(this.getViewLifecycleOwner(), (Observer) new SwitchStateObserver(this));

        toggleView = protectionLogToggleView;
        if (toggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }

        found = toggleView.findViewById(2131297143);
        Intrinsics.checkExpressionValueIsNotNull(found, "protectionLogToggleView.\u2026R.id.settings_learn_more)");
        Button learnMoreButton = (Button) found;
        privacyLearnMore = learnMoreButton;
        if (learnMoreButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }

        this.getResources();
        learnMoreButton.setText((CharSequence) "Privacy information");
        TextView learnMoreLabel = this.privacyLearnMore;
        if (learnMoreLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }

        // Made visible and underlined so the button reads as a link.
        learnMoreLabel.setVisibility(View.VISIBLE);
        learnMoreLabel = this.privacyLearnMore;
        if (learnMoreLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }

        TextView learnMoreFlagsSource = this.privacyLearnMore;
        if (learnMoreFlagsSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }

        // OR-ing in the underline flag keeps whatever paint flags the button already had.
        learnMoreLabel.setPaintFlags(learnMoreFlagsSource.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        learnMoreLabel = this.privacyLearnMore;
        if (learnMoreLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }

        learnMoreLabel.setOnClickListener((View.OnClickListener) new LearnMoreClickListener(this));

        found = view.findViewById(2131297038);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.protection_log_time)");
        TextView logTime = (TextView) found;
        protectionLogTime = logTime;
        if (logTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
        }

        // Captured here, before any countdown emission recolours the label, so the original
        // colours can be restored later.
        ColorStateList textColors = logTime.getTextColors();
        Intrinsics.checkExpressionValueIsNotNull(textColors, "protectionLogTime.textColors");
        defaultTextColor = textColors;

        model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        LiveData elapsedTime = model.countdownValue;
        // Like statistics and logActive, these three observers are owned by the view, so they
        // are dropped when the view is destroyed.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Both this and LastUpdatedObserver write protectionLogTime, so whichever LiveData emits
        // last decides its text and colour.
        elapsedTime.observe(owner, (Observer) new ElapsedTimeObserver(this));

        model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // When the log finishes, LogResetObserver unchecks the switch and re-queries the enabled
        // state.
        model.finished.observe(owner, (Observer) new LogResetObserver(this));

        model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.endTime.observe(owner, (Observer) new LastUpdatedObserver(this));

        toggleView = protectionLogToggleView;
        if (toggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }

        toggleSwitch = protectionLogToggleSwitch;
        if (toggleSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleSwitch");
        }

        // Attached after the initial setChecked, so seeding the switch never launches a use case;
        // later observer-driven changes reach it but match the stored state.
        toggleSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) new SwitchCheckedListener(this));

        // A tap on the row toggles the switch without pressing it. SwitchCheckedListener then
        // takes its programmatic branch and launches only when the new state differs from the
        // stored one.
        toggleView.setOnClickListener((View.OnClickListener) new SwitchClickListener(toggleSwitch));

        View logView = view.findViewById(2131297041);
        Intrinsics.checkExpressionValueIsNotNull(logView, "view.findViewById(R.id.protection_log_view)");

        if (logView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogView");
        }

        logView.setOnClickListener((View.OnClickListener) new LogViewClickListener(this));

        return view;
    }

    /**
     * Each resume reloads the end time into endTimeResult, requests fresh log data and starts the
     * countdown. Because onPause stops the countdown, it is not left running while the screen is
     * paused.
     */
    @Override
    public final void onResume() {
        super.onResume();

        ProtectionLogViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.getProtectionLogEndTimeUseCase.execute(Unit.INSTANCE, model.endTimeResult);

        model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.requestProtectionLogDataUseCase.execute(Unit.INSTANCE);

        model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.startCountdownTimerUseCase.execute(Unit.INSTANCE);
    }

    @Override
    public final void onPause() {
        super.onPause();

        ProtectionLogViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.stopCountdownTimerUseCase.execute(Unit.INSTANCE);
    }

    @Override
    public final void onDestroyView() {
        // Clears the cache, if present, together with the view so nothing tied to the old view
        // outlives it.
        super.onDestroyView();
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    /**
     * Static accessors let the listener and observer classes reach private state; each throws the
     * uninitialized-property error instead of returning null.
     */
    public static final TextView getTrackersBlockedLabel(TrafficProtectionFragment fragment) {
        TextView label = fragment.trackersBlockedLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackersBlockedLabel");
        }

        return label;
    }

    public static final TextView getHarmfulSitesBlockedLabel(TrafficProtectionFragment fragment) {
        TextView label = fragment.harmfulSitesBlockedLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("harmfulSitesBlockedLabel");
        }

        return label;
    }

    public static final Switch getProtectionLogToggleSwitch(TrafficProtectionFragment fragment) {
        Switch toggleSwitch = fragment.protectionLogToggleSwitch;
        if (toggleSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleSwitch");
        }

        return toggleSwitch;
    }

    public static final ProtectionLogViewModel getViewModel(TrafficProtectionFragment fragment) {
        ProtectionLogViewModel model = fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }

    /**
     * Renders the countdown seconds as an hours, minutes and seconds string in a highlight colour;
     * a null countdown leaves the label unchanged.
     */
    public static final void updateElapsedTime(TrafficProtectionFragment fragment) {
        ProtectionLogViewModel model = fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Object value = model.countdownValue.getValue();
        Number seconds = (Long) value;
        if (seconds != null) {
            long totalSeconds = seconds.longValue();
            // Hours are not wrapped at 24, while minutes and seconds are taken modulo 60: 3725
            // seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, shown as 01:02:05.
            long hours = totalSeconds / 3600L;
            long minutes = totalSeconds / 60L;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // Locale.US keeps the zero-padded digits ASCII whatever the device locale.
            Locale locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            String formatted = String.format(locale, "%02d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes % 60L), Long.valueOf(totalSeconds % 60L)}, 3));
            Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, format, *args)");
            TextView logTime = fragment.protectionLogTime;
            if (logTime == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }

            // The formatted time fills a string resource's argument rather than being shown bare.
            logTime.setText((CharSequence) fragment.getResources().getString(2131887217, formatted));
            logTime = fragment.protectionLogTime;
            if (logTime == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }

            // A fragment without a context throws a NullPointerException here instead of skipping
            // the colour change.
            Context context = fragment.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            logTime.setTextColor(ContextCompat.getColor(context, 2131099886));
        }

    }

    /**
     * Shows when the log ended, in the default locale. A null, zero or negative end time leaves
     * the label as it is.
     */
    public static final void updateLastUpdated(TrafficProtectionFragment fragment) {
        ProtectionLogViewModel model = fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Object value = model.endTime.getValue();
        Number timestamp = (Long) value;
        if (timestamp != null && timestamp.longValue() > 0L) {
            // The end time is in seconds, so it is scaled to milliseconds for Date: 90 becomes
            // 90000.
            Date date = new Date(timestamp.longValue() * 1000L);
            // Style 2 is DateFormat.MEDIUM for the date and 3 is DateFormat.SHORT for the time.
            DateFormat dateFormat = DateFormat.getDateTimeInstance(2, 3);
            TextView logTime = fragment.protectionLogTime;
            if (logTime == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }

            logTime.setText((CharSequence) fragment.getResources().getString(2131887216, dateFormat.format(date)));
            logTime = fragment.protectionLogTime;
            if (logTime == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }

            ColorStateList defaultColor = fragment.defaultTextColor;
            if (defaultColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultTextColor");
            }

            // Restores the colours captured in onCreateView, undoing the countdown highlight.
            logTime.setTextColor(defaultColor);
        }

    }
}
