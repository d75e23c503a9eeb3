/*
 * Shows a dialog fragment that warns about background restriction and offers a system-settings
 * action. onCreateView binds the views, gets BackgroundRestrictionViewModel from Koin and observes
 * two LiveData values. onResume re-runs the restriction use case, and each result that reaches
 * backgroundRestrictionState makes updateContent pick one of three text and icon variants and
 * report that choice. Two flags are shared across these steps: pendingIgnoreBatteryOptimizations,
 * fed by the view model's isIgnoreRequestEnabled, and requestingIgnoreBatteryOptimizations, set by
 * updateContent and later read by the primary button and by telemetry. The button handlers track
 * an event and dismiss, and onDismiss asks the view model to remove a notification.
 */
package app.core;

import com.telteno.ms.hawaiian_telcom2.R;

import androidx.lifecycle.Observer;

import android.content.DialogInterface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import org.json.JSONObject;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import org.koin.core.qualifier.Qualifier;

public final class BackgroundRestrictedDialog extends BaseScreenFragment {
    // Resolves the reflective reference for the delegated tracking property.
    static {
        KProperty1 trackingProperty = (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BackgroundRestrictedDialog.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
    }

    private HashMap cache;
    private Button cancelButton;
    private TextView descriptionView;
    private ImageView icon;
    /**
     * Last value seen from isIgnoreRequestEnabled; starts false, and updateContent can show the
     * request-to-ignore variant only while it is true.
     */
    private boolean pendingIgnoreBatteryOptimizations;
    private Button primaryButton;
    /**
     * True only while updateContent is showing the request-to-ignore variant; the primary button
     * sends it to telemetry and to launchBatterySystemSettingsUseCase, and reportDialogDisplayed
     * uses it to name the variant.
     */
    private boolean requestingIgnoreBatteryOptimizations;
    /**
     * Holds the TelemetryReporter lazily, so the reporter is first resolved when
     * reportDialogDisplayed calls getValue, not when the fragment is constructed.
     */
    private final Lazy tracking$delegate;
    private TextView titleView;
    private BackgroundRestrictionViewModel viewModel;

    /**
     * Builds the lazy reporter with no qualifier and no parameters; the initializer is passed to
     * Checks.checkArgument before it is wrapped.
     */
    public BackgroundRestrictedDialog() {
        Qualifier actionAux = null;
        Function0 parameters = null;
        Function0 initializer = new TelemetryReporterInitializer(this, actionAux, parameters);
        Checks.checkArgument(initializer, "initializer");
        this.tracking$delegate = new SynchronizedLazyImpl<>(initializer);
    }

    /**
     * Static accessors let the anonymous listeners in onCreateView read and write the private
     * state through the dialog reference they captured.
     */
    public static final boolean isRequestingIgnoreBatteryOptimizations(BackgroundRestrictedDialog dialog) {
        return dialog.requestingIgnoreBatteryOptimizations;
    }

    /**
     * Calls Checks.requireInitialized with the field name when viewModel is still null, meaning
     * onCreateView has not yet assigned it.
     */
    public static final BackgroundRestrictionViewModel getViewModel(BackgroundRestrictedDialog dialog) {
        BackgroundRestrictionViewModel backgroundRestrictionViewModel = dialog.viewModel;
        if (backgroundRestrictionViewModel == null) {
            Checks.requireInitialized("viewModel");
        }
        return backgroundRestrictionViewModel;
    }

    public static final void setPendingIgnoreBatteryOptimizations(BackgroundRestrictedDialog dialog, boolean pending) {
        dialog.pendingIgnoreBatteryOptimizations = pending;
    }

    @Override
    public final String getScreenName() {
        // Same name as the category used by the button trackEvent calls in onCreateView.
        return "background_restricted_error";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.requireNonNullParam(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself; each
        // findViewById below must succeed or Checks.requireNonNullValue is called with the lookup
        // text.
        View inflate = layoutInflater.inflate(R.layout.background_restricted_info_dialog, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.cancel_button);
        Checks.requireNonNullValue(findViewById, "view.findViewById(R.id.cancel_button)");
        this.cancelButton = (Button) findViewById;
        View findViewById2 = inflate.findViewById(R.id.primary_button);
        Checks.requireNonNullValue(findViewById2, "view.findViewById(R.id.primary_button)");
        this.primaryButton = (Button) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.error_title);
        Checks.requireNonNullValue(findViewById3, "view.findViewById(R.id.error_title)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.error_description);
        Checks.requireNonNullValue(findViewById4, "view.findViewById(R.id.error_description)");
        this.descriptionView = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.error_icon);
        Checks.requireNonNullValue(findViewById5, "view.findViewById(R.id.error_icon)");
        ImageView imageView = (ImageView) findViewById5;
        this.icon = imageView;
        if (imageView == null) {
            Checks.requireInitialized("icon");
        }
        // 0 is View.VISIBLE, so the icon and the primary button are always shown; a gravity of 1
        // centers the title horizontally.
        imageView.setVisibility(0);
        Button button = this.primaryButton;
        if (button == null) {
            Checks.requireInitialized("primaryButton");
        }
        button.setVisibility(0);
        TextView textView = this.titleView;
        if (textView == null) {
            Checks.requireInitialized("titleView");
        }
        textView.setGravity(1);
        Qualifier actionAux = null;
        Function0 parameters = null;
        // Koin creates or reuses the view model for this fragment as lifecycle owner, with no
        // qualifier and no parameters; both observers and every later access go through this
        // field.
        this.viewModel = (BackgroundRestrictionViewModel) org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(BackgroundRestrictionViewModel.class), actionAux, parameters);
        BackgroundRestrictionViewModel backgroundRestrictionViewModel = this.viewModel;
        if (backgroundRestrictionViewModel == null) {
            Checks.requireInitialized("viewModel");
        }
        LifecycleOwner owner = (LifecycleOwner) this;
        final BackgroundRestrictedDialog dialog = this;
        // Redraws only when the flag really changes and a restriction state already exists;
        // otherwise the state observer draws later. Example: pending is false, true arrives, and
        // the state is set, so updateContent runs and may switch to the request variant. If the
        // first value is false, changed is false and nothing is redrawn.
        backgroundRestrictionViewModel.isIgnoreRequestEnabled.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                Boolean ignore = (Boolean) value;
                Checks.requireNonNullValue(ignore, "it");
                boolean changed = dialog.pendingIgnoreBatteryOptimizations != ignore.booleanValue();
                BackgroundRestrictedDialog.setPendingIgnoreBatteryOptimizations(dialog, ignore.booleanValue());
                if (changed && BackgroundRestrictedDialog.getViewModel(dialog).backgroundRestrictionState.getValue() != null) {
                    BackgroundRestrictedDialog.updateContent(dialog);
                }
            }
        });
        BackgroundRestrictionViewModel backgroundRestrictionViewModel2 = this.viewModel;
        if (backgroundRestrictionViewModel2 == null) {
            Checks.requireInitialized("viewModel");
        }
        // Every state emission redraws, whatever the pending flag is; a null state falls through
        // updateContent to the not-restricted variant.
        backgroundRestrictionViewModel2.backgroundRestrictionState.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                BackgroundRestrictedDialog.updateContent(dialog);
            }
        });
        Button button2 = this.cancelButton;
        if (button2 == null) {
            Checks.requireInitialized("cancelButton");
        }
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Cancel sends an event with no parameters, then dismiss leads to onDismiss and
                // the notification removal there.
                BackgroundRestrictedDialog.getViewModel(dialog).tracking.trackEvent("background_restricted_error",
                        "backgroud_restricted_warning_cancel_button_action", null, null, false);
                dialog.dismiss();
            }
        });
        Button button3 = this.primaryButton;
        if (button3 == null) {
            Checks.requireInitialized("primaryButton");
        }
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                BackgroundRestrictionViewModel model = BackgroundRestrictedDialog.getViewModel(dialog);
                // Reads the flag that updateContent set for the variant on screen, so the logged
                // value and the argument to the settings use case always match what the user saw.
                boolean requesting = BackgroundRestrictedDialog.isRequestingIgnoreBatteryOptimizations(dialog);
                JSONObject params = model.tracking.buildParams("requesting_to_ignore_battery_optimizations",
                        Boolean.valueOf(requesting));
                model.tracking.trackEvent("background_restricted_error",
                        "backgroud_restricted_warning_primary_button_action", params, null, false);
                model.launchBatterySystemSettingsUseCase.invoke(Boolean.valueOf(requesting));
                // The dialog is dismissed right after the settings use case is invoked, so the
                // same onDismiss cleanup follows.
                dialog.dismiss();
            }
        });
        return inflate;
    }

    @Override
    public final void onResume() {
        // The restriction check runs again on every resume, and its result is written into
        // backgroundRestrictionStateResult.
        super.onResume();
        BackgroundRestrictionViewModel backgroundRestrictionViewModel = this.viewModel;
        if (backgroundRestrictionViewModel == null) {
            Checks.requireInitialized("viewModel");
        }
        // The cast is needed because execute is handed backgroundRestrictionStateResult as a
        // MutableLiveData output.
        backgroundRestrictionViewModel.backgroundRestrictionUseCase.execute(Unit.INSTANCE, (androidx.lifecycle.MutableLiveData) backgroundRestrictionViewModel.backgroundRestrictionStateResult);
    }

    /**
     * Turns the variant chosen by updateContent into a telemetry label, so callers must set
     * requestingIgnoreBatteryOptimizations before calling. Traced through the three calls in
     * updateContent: (true, requesting) gives requesting_to_ignore_battery_optimizations, (true,
     * not requesting) gives should_check_settings, and (false, not requesting) gives
     * background_restricted_no_more.
     */
    private final void reportDialogDisplayed(boolean restricted) {
        String variant;
        String action = "displaying_background_restriction_warning_dialog_action";
        if (restricted && this.requestingIgnoreBatteryOptimizations) {
            variant = "requesting_to_ignore_battery_optimizations";
        } else if (!restricted || this.requestingIgnoreBatteryOptimizations) {
            variant = "background_restricted_no_more";
        } else {
            variant = "should_check_settings";
        }
        // Builds parameters from one key/value pair, and this is where the lazy reporter is first
        // resolved.
        JSONObject params = ((TelemetryReporter) this.tracking$delegate.getValue()).createParams(new Object[]{"background_restriction_warning_ui_variant", variant});
        ((TelemetryReporter) this.tracking$delegate.getValue()).sendEvent(action, params, null, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Checks.requireNonNullParam(dialogInterface, "dialog");
        // The parent dismiss handling runs first, and the view model must already be set for the
        // cleanup below.
        super.onDismiss(dialogInterface);
        BackgroundRestrictionViewModel backgroundRestrictionViewModel = this.viewModel;
        if (backgroundRestrictionViewModel == null) {
            Checks.requireInitialized("viewModel");
        }
        short metaMask = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        float maxVolume = AudioTrack.getMaxVolume();
        // The decoded string is interned but not used further.
        BackgroundRestrictionViewModel.decryptString(metaMask, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 216122659,
                (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 56),
                109 - PhoneNumberUtils.toaFromString(""), (KeyEvent.getMaxKeyCode() >> 16) + 734257604).intern();
        // Passes 15 to removeNotificationUseCase on each dismissal, whether it comes from either
        // button or from another dismiss path.
        backgroundRestrictionViewModel.removeNotificationUseCase.invoke(Integer.valueOf(15));
    }

    // Shows the variant matching the current restriction state and reports which one was displayed.
    public static final void updateContent(BackgroundRestrictedDialog dialog) {
        // Three outcomes. The request variant needs pending true, a restricted state and
        // isIgnoringBatteryOptimizations false. Any other restricted state gets the check-settings
        // variant, and a null or unrestricted state gets the not-restricted variant with a
        // different icon. Example: pending true, restricted, already ignoring, so the code falls
        // through to the second branch with requesting set to false.
        boolean pending = dialog.pendingIgnoreBatteryOptimizations;
        Object noValue = null;
        if (pending) {
            BackgroundRestrictionViewModel viewModel = dialog.viewModel;
            if (viewModel == null) {
                Checks.requireInitialized("viewModel");
            }
            Object value = viewModel.backgroundRestrictionState.getValue();
            // No value yet (null) never counts as restricted.
            BackgroundRestrictionState state = (BackgroundRestrictionState) value;
            if (state != null && state.isBackgroundRestricted) {
                BackgroundRestrictionViewModel viewModel2 = dialog.viewModel;
                if (viewModel2 == null) {
                    Checks.requireInitialized("viewModel");
                }
                Object value2 = viewModel2.backgroundRestrictionState.getValue();
                BackgroundRestrictionState state2 = (BackgroundRestrictionState) value2;
                if (state2 != null && !state2.isIgnoringBatteryOptimizations) {
                    TextView title = dialog.titleView;
                    if (title == null) {
                        Checks.requireInitialized("titleView");
                    }
                    title.setText(dialog.getString(2131887007));
                    TextView description = dialog.descriptionView;
                    if (description == null) {
                        Checks.requireInitialized("descriptionView");
                    }
                    // The description is formatted with the same argument string in all three
                    // variants; only the format resource differs.
                    description.setText(dialog.getString(2131886735, dialog.getString(2131886088)));
                    Button button = dialog.primaryButton;
                    if (button == null) {
                        Checks.requireInitialized("primaryButton");
                    }
                    button.setText(dialog.getString(2131886276));
                    ImageView image = dialog.icon;
                    if (image == null) {
                        Checks.requireInitialized("icon");
                    }
                    image.setImageResource(2131230971);
                    // Set before reportDialogDisplayed, because it reads this flag to label the
                    // variant.
                    dialog.requestingIgnoreBatteryOptimizations = true;
                    dialog.reportDialogDisplayed(true);
                    return;
                }
            }
        }
        BackgroundRestrictionViewModel viewModel = dialog.viewModel;
        if (viewModel == null) {
            Checks.requireInitialized("viewModel");
        }
        Object value = viewModel.backgroundRestrictionState.getValue();
        BackgroundRestrictionState state = (BackgroundRestrictionState) value;
        if (state != null && state.isBackgroundRestricted) {
            TextView title = dialog.titleView;
            if (title == null) {
                Checks.requireInitialized("titleView");
            }
            title.setText(dialog.getString(2131887006));
            TextView description = dialog.descriptionView;
            if (description == null) {
                Checks.requireInitialized("descriptionView");
            }
            description.setText(dialog.getString(2131886733, dialog.getString(2131886088)));
            Button button = dialog.primaryButton;
            if (button == null) {
                Checks.requireInitialized("primaryButton");
            }
            button.setText(dialog.getString(2131886272));
            ImageView image = dialog.icon;
            if (image == null) {
                Checks.requireInitialized("icon");
            }
            image.setImageResource(2131230971);
            // Cleared before reporting, so the restricted report is labelled should_check_settings
            // and a later primary click passes false.
            dialog.requestingIgnoreBatteryOptimizations = false;
            dialog.reportDialogDisplayed(true);
            return;
        }
        TextView title = dialog.titleView;
        if (title == null) {
            Checks.requireInitialized("titleView");
        }
        title.setText(dialog.getString(2131887008));
        TextView description = dialog.descriptionView;
        if (description == null) {
            Checks.requireInitialized("descriptionView");
        }
        description.setText(dialog.getString(2131886734, dialog.getString(2131886088)));
        Button button = dialog.primaryButton;
        if (button == null) {
            Checks.requireInitialized("primaryButton");
        }
        button.setText(dialog.getString(2131886272));
        ImageView image = dialog.icon;
        if (image == null) {
            Checks.requireInitialized("icon");
        }
        image.setImageResource(2131230967);
        // Cleared here too, so leaving the request variant never leaves a stale true for the
        // primary button.
        dialog.requestingIgnoreBatteryOptimizations = false;
        dialog.reportDialogDisplayed(false);
    }

    @Override
    public final void clearCache() {
        // cache may never have been allocated, so clearing it is skipped while it is null.
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the same cache after the parent has torn down the view.
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
