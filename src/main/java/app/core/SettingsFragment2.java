/*
 * Builds the settings screen. onCreateView inflates the layout and fills three feature rows, the
 * usage-analytics toggle, the notification settings, and the uninstall and switch-user rows,
 * binding each one to LiveData in a lazily created SettingsViewModel. Observers registered here
 * use the view lifecycle owner, and small observer classes in this package perform the per-value
 * view updates. User actions flow back through the view model as navigation requests, LiveData
 * writes, event-bus posts or analytics events. onResume calls the view model each time the screen
 * comes back.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.telteno.ms.hawaiian_telcom2.R;

import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class SettingsFragment2 extends BaseScreenFragment implements UrlClickListener {
    /**
     * Creates the SettingsViewModel on its first getValue and returns that same instance
     * afterwards; every view-model access in this class goes through it.
     */
    private final Lazy  viewModel$delegate;
    /**
     * Only ever cleared in this class; both clearing methods check for null first.
     */
    private HashMap _$_findViewCache;

    static {
        // Property metadata of the delegated viewModel
        KProperty viewModelProperty = (KProperty) Reflection.property1((new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment2.class), "viewModel", "getViewModel()Lcom/telteno/ui/settings/SettingsViewModel;")));
    }

    public SettingsFragment2() {
        kotlin.jvm.functions.Function0.class.getClass();
        // The initializer runs only when the view model is first requested, not in this
        // constructor.
        kotlin.jvm.functions.Function0 initializer = (kotlin.jvm.functions.Function0) new SettingsViewModelInitializer(this, null, null);
        Preconditions2.checkParameterIsNotNull(initializer, "initializer");
        this.viewModel$delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final CharSequence getTitle() {
        // getString needs the fragment to be attached to a context; calling this before attach
        // throws.
        String string = getString(2131887272);
        Preconditions2.checkNotNullExpressionValue(string, "getString(R.string.settings_title)");
        return (CharSequence) string;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131492974, container, false);
        View avSelectionView = view.findViewById(R.id.av_selection_view);
        // Captured so the anonymous listeners below can reach the view model through the static
        // getViewModel.
        final SettingsFragment2 fragment = this;
        Preconditions2.checkNotNullExpressionValue(avSelectionView, "avSelectionView");
        // Each feature row gets a title, an icon, a click that navigates to its own settings
        // screen, and a visibility bound to its provisioning LiveData.
        setupFeatureRow(avSelectionView, (int) 2131886429, 2131230924,
                ((SettingsViewModel) this.viewModel$delegate.getValue()).avState, (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        getViewModel(fragment).navigation.navigate(new NavigationParams(ScreenView.SETTINGS_AV));
                    }
                });

        View finderSelectionView = view.findViewById(2131297132);
        Preconditions2.checkNotNullExpressionValue(finderSelectionView, "finderSelectionView");
        setupFeatureRow(finderSelectionView, (int) 2131886770, 2131230996,
                ((SettingsViewModel) this.viewModel$delegate.getValue()).finderState, (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        getViewModel(fragment).navigation.navigate(new NavigationParams(ScreenView.SETTINGS_FINDER));
                    }
                });

        final View privacySelectionView = view.findViewById(R.id.privacy_selection_view);
        Preconditions2.checkNotNullExpressionValue(privacySelectionView, "privacySelectionView");
        setupFeatureRow(privacySelectionView, (int) 2131886777, 2131231061,
                ((SettingsViewModel) this.viewModel$delegate.getValue()).privacyState, (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        getViewModel(fragment).navigation.navigate(new NavigationParams(ScreenView.SETTINGS_PRIVACY));
                    }
                });
        ((SettingsViewModel) this.viewModel$delegate.getValue()).privacyTitleEnabled.observe(
                getViewLifecycleOwner(), (Observer) new Observer() {
                    @Override
                    public final void onChanged(Object it) {
                        Boolean enabled = (Boolean) it;
                        Preconditions2.checkNotNullExpressionValue(enabled, "enabled");
                        // Only a true value replaces the privacy row's title; false leaves the
                        // title that setupFeatureRow set, so the change holds until the view is
                        // recreated.
                        if (enabled.booleanValue()) {
                            View selectionView = privacySelectionView;
                            Preconditions2.checkNotNullExpressionValue(selectionView, "privacySelectionView");
                            setFeatureTitle(fragment, selectionView);
                            return;
                        }
                    }
                });
        // The tracking row reuses the generic setting_title, setting_description and
        // enable_tracking_switch ids, so each lookup is scoped to trackingView.
        final View trackingView = view.findViewById(R.id.tracking_view);
        TextView trackingTitle = (TextView) trackingView.findViewById(R.id.setting_title);
        Preconditions2.checkNotNullExpressionValue(trackingTitle, "trackingTitle");
        String label="Usage analytics";
        getResources();
        trackingTitle.setText( (CharSequence) label);
        TextView trackingDescription = (TextView) trackingView.findViewById(R.id.setting_description);
        Preconditions2.checkNotNullExpressionValue(trackingDescription, "trackingDescription");
        String label2="Help us improve the product by sending non-personalized usage data";
        getResources();
        trackingDescription.setText((CharSequence) label2);

        // Tapping anywhere on the row toggles the switch, which then fires the checked-change
        // listener attached below.
        final Switch trackingSwitch = (Switch) trackingView.findViewById(R.id.enable_tracking_switch);
        trackingView.setOnClickListener((View.OnClickListener) new SwitchToggleListener(trackingSwitch));
        ((SettingsViewModel) this.viewModel$delegate.getValue()).trackingEnabled.observe(
                getViewLifecycleOwner(), (Observer) new TrackingVisibilityObserver(trackingView));

        // The switch is seeded from the current trackingToggle value before the listener is
        // attached, so this first setChecked posts no event; a null value counts as unchecked,
        // because areEqual(null, true) is false.
        Preconditions2.checkNotNullExpressionValue(trackingSwitch, "trackingSwitch");
        LiveData $this$value$iv = ((SettingsViewModel) this.viewModel$delegate.getValue()).trackingToggle;
        Object value$iv = $this$value$iv.getValue();
        Boolean value= (Boolean) value$iv;
        trackingSwitch.setChecked(Preconditions2.areEqual(value, (Object) true));
        ((SettingsViewModel) this.viewModel$delegate.getValue()).trackingToggle.observe(getViewLifecycleOwner(), (Observer) new TrackingSwitchObserver(trackingSwitch));

        // Fires for taps, row clicks and observer updates alike, but setChecked only notifies on a
        // real change. Writing trackingToggle here and the observer echoing the same value back
        // therefore stops after one round.
        trackingSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton $noName_0, boolean isChecked) {
                SettingsViewModel access$getViewModel$p = getViewModel(fragment);
                access$getViewModel$p.eventBus.post(new AnalyticsToggleEvent(isChecked));
                access$getViewModel$p.trackingToggle.setValue( Boolean.valueOf(isChecked));
            }
        });

        // This card is shown or hidden together with the uninstall row by
        // UninstallVisibilityObserver.
        CardLayout notificationsLayout = (CardLayout) view.findViewById(R.id.notifications_layout);
        final View notificationsWithChannelsView = view.findViewById(R.id.notification_view_device_with_notification_channels);
        // Both notification variants go to DevicesNotificationObserver, which keeps exactly one of
        // them visible for each notificationsAvailable value.
        final View notificationsWithoutChannelsView = view.findViewById(R.id.settingsFragmentNotificationViewDeviceWithoutNotificationChannels);
        ((SettingsViewModel) this.viewModel$delegate.getValue()).notificationsAvailable.observe(getViewLifecycleOwner(),
                (Observer) new DevicesNotificationObserver(this, view, notificationsWithChannelsView, notificationsWithoutChannelsView));

        getResources();
        // Used as the format argument for the two uninstall description strings below.
        String appName ="Sentinel Mobile";
        Preconditions2.checkNotNullExpressionValue(appName, "resources.getString(R.string.APP_NAME)");

        final View uninstallView = view.findViewById(R.id.uninstal_view);
        TextView uninstallTitle = (TextView) uninstallView.findViewById(R.id.setting_title);
        Preconditions2.checkNotNullExpressionValue(uninstallTitle, "uninstallTitle");
        String uninstall="Uninstall";
        getResources();
        uninstallTitle.setText( (CharSequence) uninstall);
        TextView uninstallDescriptionLabel = (TextView) uninstallView.findViewById(R.id.setting_description);
        Preconditions2.checkNotNullExpressionValue(uninstallDescriptionLabel, "uninstallDescriptionLabel");
        uninstallDescriptionLabel.setText( (CharSequence) getResources().getString(2131887273, appName));
        uninstallView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SettingsViewModel viewModel = getViewModel(fragment);
                int first = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
                float length = PointF.length(0.0F, 0.0F);
                // The decoded value is not used
                SettingsViewModel.decodeString(first, false,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4, android.os.Process.getGidForName("") + 162,
                        new char[]{}).intern();
                // Emitting Unit signals an uninstall click to whatever observes uninstallClicked;
                // the value carries no data.
                viewModel.uninstallClicked.setValue(Unit.INSTANCE);
            }
        });

        // Shown in place of the uninstall row whenever uninstallVisible is not true.
        final AccountGroupLayout uninstallChildLayout = (AccountGroupLayout) view.findViewById(R.id.uninstall_linear_lay);
        TextView uninstallDescriptionChild = (TextView) view.findViewById(R.id.child_uninstall_description);
        Preconditions2.checkNotNullExpressionValue(uninstallDescriptionChild, "uninstallDescriptionChild");
        uninstallDescriptionChild.setText( (CharSequence) getResources().getString(2131887274, appName));

        View switchUserView = view.findViewById(R.id.switch_user_button);
        TextView switchUserTitle = (TextView) switchUserView.findViewById(R.id.setting_title);
        // The switch-user row shows only a title, so its description view is hidden.
        View $this$hide$iv=switchUserView.findViewById(R.id.setting_description);
        Preconditions2.checkNotNullExpressionValue($this$hide$iv, "switchUserView.findViewB\u2026R.id.setting_description)");
        $this$hide$iv.setVisibility(View.GONE);

        Preconditions2.checkNotNullExpressionValue(switchUserTitle, "switchUserTitle");
        String switchUser="Switch user";
        getResources();
        switchUserTitle.setText( (CharSequence) switchUser);
        switchUserView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SettingsViewModel viewModel = getViewModel(fragment);
                ScreenView screen = ScreenView.SWITCH_USER_LOGIN_VIEW;
                SafeLoginFragment.Companion companion = SafeLoginFragment.Companion;
                LoginAction loginType = LoginAction.SWITCH_USER;
                Preconditions2.checkNotNullParameter(loginType, "loginType");
                Bundle bundle = new Bundle();
                // The login type is passed as its enum ordinal under the LoginType key, so the
                // receiving screen must map it back by position; reordering LoginAction changes
                // its meaning.
                bundle.putInt("LoginType", loginType.ordinal());
                viewModel.navigation.navigate(new NavigationParams(screen, bundle));
            }
        });
        ((SettingsViewModel) this.viewModel$delegate.getValue()).uninstallVisible.observe(getViewLifecycleOwner(),
                (Observer) new UninstallVisibilityObserver(uninstallView, notificationsLayout, uninstallChildLayout));
        return view;
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen, after super.onResume.
        super.onResume();
        ((SettingsViewModel) this.viewModel$delegate.getValue()).getHideNotificationPrompt();
    }

    /**
     * Shared setup for the three feature rows. It looks up featureIcon and featureTitle inside the
     * given row, so each row must contain both ids. If the fragment has no context, the icon is
     * set to null rather than failing.
     */
    private final void setupFeatureRow(View $this$with, int titleRes, int iconRes, LiveData<ProvisioningState> provisioning, View.OnClickListener action) {
        View $this$with$iv = $this$with;
        View $this$setupFeatureRow_u24lambda_u246 = $this$with;
        ImageView featureIcon = (ImageView) $this$with$iv.findViewById(R.id.featureIcon);
        Context context = this.getContext();
        Drawable icon;
        icon = context != null?context.getDrawable(iconRes):null;
        featureIcon.setImageDrawable((Drawable) icon);
        TextView featureTitle = (TextView) $this$setupFeatureRow_u24lambda_u246.findViewById(R.id.featureTitle);
        Preconditions2.checkNotNullExpressionValue(featureTitle, "featureTitle");
        featureTitle.setText((CharSequence) getResources().getString(titleRes));
        $this$with.setOnClickListener(action);
        // Uses the view lifecycle owner, so this must run from onCreateView or later;
        // getViewLifecycleOwner throws before the view exists.
        provisioning.observe(getViewLifecycleOwner(), (Observer) new AvailabilityObserver($this$with));
    }

    @Override
    public void onUrlClick(View $noName_0, URLSpan span) {
        Preconditions2.checkNotNullParameter($noName_0, "view");
        Preconditions2.checkNotNullParameter(span, "span");
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        Context context = this.getContext();
        intent.putExtra("android.provider.extra.APP_PACKAGE", context != null?context.getPackageName():null);
        this.startActivity(intent);
        ((SettingsViewModel) this.viewModel$delegate.getValue()).analytics.logEvent("settings_view",
                "open_app_notification_settings_action", null, null, false);
    }

    /**
     * Static accessor used by the listeners and the observer classes; the first call anywhere
     * creates the view model.
     */
    public static final SettingsViewModel getViewModel(SettingsFragment2 $this) {
        return (SettingsViewModel) $this.viewModel$delegate.getValue();
    }

    /**
     * Replaces a feature row's title with a fixed string resource; called only when
     * privacyTitleEnabled emits true.
     */
    public static final void setFeatureTitle(SettingsFragment2 $this, View $this$with) {
        View $this$with$iv = $this$with;
        TextView featureTitle = (TextView) $this$with$iv.findViewById(R.id.featureTitle);
        Preconditions2.checkNotNullExpressionValue(featureTitle, "featureTitle");
        featureTitle.setText((CharSequence) $this.getResources().getString(2131886775));
    }

    @Override
    public void onDestroyView() {
        // Clears cached view lookups once the view is gone, since the fragment instance can
        // outlive its view.
        super.onDestroyView();
        AbstractMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public String getScreenName() {
        // The same name is passed as the screen argument in the analytics events logged by this
        // fragment.
        return "settings_view";
    }

    @Override
    public void clearCache() {
        AbstractMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }
}
