/*
 * Shows a child's family-rules dashboard: bedtime times, a daily-use dial with remaining time, the
 * user's avatar and name, and a protection-error card, all driven by LiveData from a lazily
 * created DashboardViewModel. onCreateView binds the views and registers observers tied to the
 * view lifecycle. Each timeStats update goes through updateBedtime, and through updateDailyUse
 * only when it is not bedtime; both call showDetails. The privacyActive, privacyEnabled and
 * vpnEnabled observers all apply one rule to the error card: show it only when privacy is enabled
 * but not active and the VPN is enabled. onResume requests a stats refresh and starts a 30-second
 * refresh loop through resetRunnable, which onPause cancels; until the view model reports loaded,
 * the dial sweeps and the other sections stay hidden.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.telteno.ms.hawaiian_telcom2.R;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;

public final class FamilyRulesFragment extends BaseScreenFragment {
    private ViewGroup viewContents;
    private Space vpnErrorSpace;
    private ImageView backgroundImageView;
    private HashMap _$_findViewCache;
    private CardLayout bedTimeTimeGroup;
    private TextView bedTimeEndLabel;
    private TextView bedTimeStartLabel;
    private TextView dailyUseTitleLabel;
    private TextView bedTimeTitleLabel;
    private TextView dailyUseDescriptionLabel;
    private Group detailsGroup;
    private Group dailyUseGroup;
    private TextView detailsLabel;
    private TextView timeRemainingLabel;
    private DialView dialView;
    private TextView messageLabel;
    private CardLayout vpnErrorCard;
    private Group dialGroup;
    private Group bedTimeGroup;
    private TextView timeRemainingDescriptionLabel;
    private ImageView avatarImageView;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment; it only ever posts and removes resetRunnable.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the DashboardViewModel; nothing is resolved until getViewModel first reads it, which
     * happens from lifecycle callbacks rather than at construction.
     */
    private final Lazy viewModel$delegate;
    /**
     * A single shared instance, so the one removeCallbacks in onPause cancels whatever onResume or
     * scheduleResetTimer last posted.
     */
    private final Runnable resetRunnable;

    // Property reference for the lazily created view model
    static {
        KProperty property = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FamilyRulesFragment.class), "viewModel",
                "getViewModel()Lcom/telteno/ui/familyrules/FamilyRulesViewModel;"));
    }

    /**
     * Builds the lazy view-model initializer with a null qualifier and null parameters. It also
     * creates resetRunnable, whose every run calls scheduleResetTimer, which posts the same
     * runnable again and so forms a self-renewing loop.
     */
    public FamilyRulesFragment() {
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        Function0 initializer = (Function0) new DashboardViewModelInitializer(this, qualifier, parameters);
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Kotlin's default lazy mode is synchronized, so even a concurrent first access yields one
        // view model instance.
        this.viewModel$delegate = LazyKt.lazy(initializer);
        final FamilyRulesFragment fragment = this;
        this.resetRunnable = (Runnable) new Runnable() {
            @Override
            public final void run() {
                FamilyRulesFragment.scheduleResetTimer(fragment);
            }
        };
    }

    /**
     * Inflates the layout, binds every view field and registers all observers against
     * getViewLifecycleOwner, so they are dropped when the view is destroyed and registered again
     * for each new view. LiveData delivers values only once that owner is started, which is after
     * this method returns. That is why the timeStats observer can be registered before dialView
     * and the remaining-time labels it uses are bound.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(2131492959, container, false);
        View found = view.findViewById(2131296426);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.background_image)");
        this.backgroundImageView = (ImageView)found;
        found = view.findViewById(2131296431);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bedtime_group)");
        this.bedTimeGroup = (Group)found;
        found = view.findViewById(2131296437);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bedtime_title_label)");
        this.bedTimeTitleLabel = (TextView)found;
        found = view.findViewById(2131296433);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bedtime_start_label)");
        this.bedTimeStartLabel = (TextView)found;
        found = view.findViewById(2131296430);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bedtime_end_label)");
        this.bedTimeEndLabel = (TextView)found;
        found = view.findViewById(2131296435);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bedtime_time_group)");
        this.bedTimeTimeGroup = (CardLayout)found;
        found = view.findViewById(2131296553);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.daily_use_group)");
        this.dailyUseGroup = (Group)found;
        found = view.findViewById(2131296558);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.daily_use_title_label)");
        this.dailyUseTitleLabel = (TextView)found;
        found = view.findViewById(2131296551);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.d\u2026ly_use_description_label)");
        this.dailyUseDescriptionLabel = (TextView)found;
        found = view.findViewById(2131296655);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.family_rules_message_label)");
        this.messageLabel = (TextView)found;
        // Bedtime is applied first. The daily-use update is skipped during bedtime, because
        // updateBedtime has already hidden the daily-use group and switched to the time-up look,
        // and updateDailyUse would show that group again.
        FamilyRulesFragment.getViewModel(this).timeStats.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                TimeStats stats = (TimeStats)value;
                FamilyRulesFragment fragment = FamilyRulesFragment.this;
                Intrinsics.checkNotNullExpressionValue(stats, "it");
                FamilyRulesFragment.updateBedtime(fragment, stats);
                if (!stats.isBedTime) {
                    FamilyRulesFragment.updateDailyUse(FamilyRulesFragment.this, stats);
                }
            }
        }));
        // The emitted value is ignored; updateDailyUseGroup rereads dailyTimeLimitsEnabled from
        // the view model, so the outcome is the same whatever value triggers it.
        FamilyRulesFragment.getViewModel(this).dailyTimeLimitsEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                FamilyRulesFragment fragment = FamilyRulesFragment.this;
                FamilyRulesFragment.onDailyUseChanged(fragment);
            }
        }));
        // Tapping the rules area navigates to the family-rules details screen with no extra
        // argument.
        view.findViewById(R.id.select_family_rules_view).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                NavigateManuallyUseCase navigation = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).navigateManuallyUseCase;
                ScreenView screen = ScreenView.FAMILY_RULES_DETAILS_VIEW;
                navigation.navigate(new NavigationParams(screen, null));
            }
        }));
        found = view.findViewById(2131296583);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.details_group)");
        this.detailsGroup = (Group)found;
        found = view.findViewById(R.id.view_family_rules_label);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.view_family_rules_label)");
        this.detailsLabel = (TextView)found;
        found = view.findViewById(2131296599);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.dial_group)");
        this.dialGroup = (Group)found;
        found = view.findViewById(R.id.dial_view);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.dial_view)");
        this.dialView = (DialView)found;
        found = view.findViewById(2131297274);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.time_remaining_label)");
        this.timeRemainingLabel = (TextView)found;
        found = view.findViewById(2131297273);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.t…aining_description_label)");
        this.timeRemainingDescriptionLabel = (TextView)found;
        found = view.findViewById(2131296422);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.avatar_image)");
        this.avatarImageView = (ImageView)found;
        // Fills the details label from a format string with the user's name; a null name is
        // replaced by a fallback string resource before formatting.
        FamilyRulesFragment.getViewModel(this).userName.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                String name = (String)value;
                TextView label = FamilyRulesFragment.getViewFamilyRulesLabel(FamilyRulesFragment.this);
                Resources resources = FamilyRulesFragment.this.getResources();
                label.setText((CharSequence)resources.getString(2131886242,
                        name == null ? FamilyRulesFragment.this.getString(2131887284) : name));
            }
        }));
        found = view.findViewById(2131297353);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById<ViewGroup>(R.id.view_contents)");
        ViewGroup contentsGroup = (ViewGroup)found;
        this.viewContents = contentsGroup;
        if (contentsGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewContents");
        }

        View contents = (View)contentsGroup;
        // Padding depends on the measured contents, the action bar and the bottom navigation, so
        // it is deferred to a global layout listener. That listener removes itself after the first
        // pass in which the contents have a nonzero size.
        contents.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new PaddingLayoutListener(contents, this)));
        found = view.findViewById(2131297369);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.vpn_error_card)");
        this.vpnErrorCard = (CardLayout)found;
        found = view.findViewById(2131297371);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.vpn_error_card_spacer)");
        this.vpnErrorSpace = (Space)found;
        Intrinsics.checkNotNullExpressionValue(view.findViewById(2131297368), "view.findViewById(R.id.vpn_error_arrow_icon)");
        CardLayout card = this.vpnErrorCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }

        // Tapping the protection-error card opens the protection status detail screen.
        card.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                NavigateManuallyUseCase navigation = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).navigateManuallyUseCase;
                ScreenView screen = ScreenView.STATUS_DETAIL_PROTECTION;
                navigation.navigate(new NavigationParams(screen, null));
            }
        }));
        card = this.vpnErrorCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }

        // The same drawable is loaded twice, as the ripple's content and as its mask. This
        // confines the touch ripple, drawn in the color built from the integer constant, to the
        // card's own shape.
        Drawable content = ContextCompat.getDrawable(card.getContext(), 2131231113);
        card = this.vpnErrorCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }

        Drawable mask = ContextCompat.getDrawable(card.getContext(), 2131231113);
        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(-7829368), content, mask);
        card = this.vpnErrorCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }

        card.setBackground((Drawable)ripple);
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // The image loader is resolved from Koin once per onCreateView and captured by the
        // currentUser observer below, so every avatar change uses the same instance.
        final ImageLoadAction imageLoader = (ImageLoadAction)org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this)
                .get(Reflection.getOrCreateKotlinClass(ImageLoadAction.class), qualifier, parameters);
        // A non-null avatarUrl is handed to the loader together with the avatar view; otherwise a
        // placeholder drawable is set directly, so an earlier avatar does not linger when the URL
        // becomes null.
        FamilyRulesFragment.getViewModel(this).currentUser.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                CurrentUser user = (CurrentUser)value;
                if (user.avatarUrl != null) {
                    imageLoader.execute(new LoadImageParams(user.avatarUrl, FamilyRulesFragment.getAvatarImageView(FamilyRulesFragment.this)));
                } else {
                    ImageView avatar = FamilyRulesFragment.getAvatarImageView(FamilyRulesFragment.this);
                    Drawable placeholder = ContextCompat.getDrawable(FamilyRulesFragment.getAvatarImageView(FamilyRulesFragment.this).getContext(), 2131230880);
                    avatar.setImageDrawable(placeholder);
                }

            }
        }));
        // Recomputes error-card visibility whenever privacyActive changes. For example, active
        // false, privacyEnabled true and vpnEnabled true show the card. If either other value is
        // still unset (null), the equality test against TRUE fails and the card is hidden.
        FamilyRulesFragment.getViewModel(this).privacyActive.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                FamilyRulesFragment fragment = FamilyRulesFragment.this;
                boolean reached = ((Boolean)value).booleanValue();
                boolean visible;
                Boolean expected;
                Object current;
                Object state;
                if (!reached) {
                    expected = Boolean.TRUE;
                    current = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).privacyEnabled.getValue();
                    Object notSet = null;
                    state = null;
                    // notSet is null, so this keeps an absent value as null rather than
                    // substituting a default.
                    if (current == notSet) {
                        current = null;
                    }

                    if (Intrinsics.areEqual((Object)((Boolean)current), (Object)expected)) {
                        current = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).vpnEnabled.getValue();
                        if (current != null) {
                            state = current;
                        }

                        if (Intrinsics.areEqual((Object)((Boolean)state), (Object)expected)) {
                            visible = true;
                            FamilyRulesFragment.applyVpnErrorVisibility(fragment, visible);
                            return;
                        }
                    }
                }

                visible = false;
                FamilyRulesFragment.applyVpnErrorVisibility(fragment, visible);
            }
        }));
        // The same visibility rule as the privacyActive observer, seen from privacyEnabled: false
        // hides the card at once, and true shows it only if privacyActive is exactly false and
        // vpnEnabled exactly true. Change all three observers and updateBedtime together, or the
        // card will flip depending on which value changed last.
        FamilyRulesFragment.getViewModel(this).privacyEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                FamilyRulesFragment fragment = FamilyRulesFragment.this;
                Object enabled = value;
                // Fails fast if privacyEnabled ever emits null, rather than unboxing it.
                Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
                boolean isEnabled = ((Boolean)enabled).booleanValue();
                boolean visible;
                Object state;
                Object current;
                if (isEnabled) {
                    current = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).privacyActive.getValue();
                    Object notSet = null;
                    state = null;
                    if (current == notSet) {
                        current = null;
                    }

                    // Comparing with false means an unset privacyActive (null) also hides the
                    // card, not only true.
                    if (Intrinsics.areEqual((Object)((Boolean)current), (Object)false)) {
                        current = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).vpnEnabled.getValue();
                        if (current != null) {
                            state = current;
                        }

                        if (Intrinsics.areEqual((Object)((Boolean)state), (Object)true)) {
                            visible = true;
                            FamilyRulesFragment.applyVpnErrorVisibility(fragment, visible);
                            return;
                        }
                    }
                }

                visible = false;
                FamilyRulesFragment.applyVpnErrorVisibility(fragment, visible);
            }
        }));
        // The third copy of the rule, triggered by vpnEnabled. For example, vpn true,
        // privacyActive false and privacyEnabled true show the card; a null privacyEnabled hides
        // it.
        FamilyRulesFragment.getViewModel(this).vpnEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                FamilyRulesFragment fragment = FamilyRulesFragment.this;
                Object vpnEnabled = value;
                Intrinsics.checkNotNullExpressionValue(vpnEnabled, "vpnEnabled");
                boolean isEnabled = ((Boolean)vpnEnabled).booleanValue();
                boolean visible;
                Object state;
                Object current;
                if (isEnabled) {
                    current = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).privacyActive.getValue();
                    Object notSet = null;
                    state = null;
                    if (current == notSet) {
                        current = null;
                    }

                    if (Intrinsics.areEqual((Object)((Boolean)current), (Object)false)) {
                        current = FamilyRulesFragment.getViewModel(FamilyRulesFragment.this).privacyEnabled.getValue();
                        if (current != null) {
                            state = current;
                        }

                        if (Intrinsics.areEqual((Object)((Boolean)state), (Object)true)) {
                            visible = true;
                            FamilyRulesFragment.applyVpnErrorVisibility(fragment, visible);
                            return;
                        }
                    }
                }

                visible = false;
                FamilyRulesFragment.applyVpnErrorVisibility(fragment, visible);
            }
        }));
        return view;
    }

    /**
     * Each resume asks the view model to refresh time stats at once and starts the 30-second loop.
     * onPause cancels the loop, so only one chain runs while the fragment is visible.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Unit unit = Unit.INSTANCE;
        FamilyRulesFragment.getViewModel(this).updateAppControlTimeStatsUseCase.launch((Object)unit);
        this.handler.postDelayed(this.resetRunnable, 30000L);
        // While the view model has not loaded, the dial sits at progress 0.5 in sweeping mode. A
        // linear 0-to-1 animator repeats every 1500 ms and feeds DialSweepListener. The animator
        // is stored on the dial so resetSweep in showDetails can reach it. The normal
        // (non-time-up) look is restored and the remaining-time labels and the daily-use, bedtime
        // and details groups are hidden until the first timeStats update.
        if (!FamilyRulesFragment.getViewModel(this).loaded) {
            DialView dial = this.dialView;
            if (dial == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialView");
            }

            dial.setProgress(0.5F);
            dial.sweeping = true;
            ValueAnimator sweepAnimator = ValueAnimator.ofFloat(new float[] {0.0F, 1.0F});
            sweepAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new DialSweepListener(dial)));
            Intrinsics.checkNotNullExpressionValue(sweepAnimator, "sweepAnimator");
            sweepAnimator.setInterpolator((TimeInterpolator)(new LinearInterpolator()));
            sweepAnimator.setDuration(1500L);
            // -1 is ValueAnimator.INFINITE, so the sweep never ends by itself.
            sweepAnimator.setRepeatCount(-1);
            dial.sweepAnimator = sweepAnimator;
            sweepAnimator.start();
            this.setTimeUpState(false);
            TextView label = this.timeRemainingLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }

            // 8 is View.GONE and 0 is View.VISIBLE throughout this class; GONE also frees the
            // layout space.
            label.setVisibility(8);
            label = this.timeRemainingDescriptionLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }

            label.setVisibility(8);
            View group = this.dailyUseGroup;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
            }

            group.setVisibility(8);
            group = this.bedTimeGroup;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bedTimeGroup");
            }

            group.setVisibility(8);
            group = this.detailsGroup;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailsGroup");
            }

            group.setVisibility(8);
        }

    }

    /**
     * Removing the pending runnable stops the refresh loop while the screen is not visible;
     * onResume restarts it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.resetRunnable);
    }

    /**
     * Fixed name reported for this screen to the base class.
     */
    @Override
    public final String getScreenName() {
        return "child_family_rules_view";
    }

    /**
     * Called on every timeStats update by both updateBedtime and updateDailyUse, so the first
     * delivered stats reveal the details group and call resetSweep on the dial that onResume may
     * have left sweeping.
     */
    private final void showDetails() {
        View group = this.detailsGroup;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsGroup");
        }

        group.setVisibility(0);
        DialView dial = this.dialView;
        if (dial == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialView");
        }

        dial.resetSweep();
    }

    /**
     * Switches between two mutually exclusive looks. Time up shows a background color, a fixed
     * message and the background image, and hides the dial and the remaining-time labels.
     * Otherwise it reverses every one of those visibilities. The root background is changed only
     * when getView is non-null, but the child views are updated either way.
     */
    private final void setTimeUpState(boolean timeUp) {
        if (timeUp) {
            View root = this.getView();
            if (root != null) {
                root.setBackgroundColor(ContextCompat.getColor(this.requireContext(), 2131099771));
            }

            TextView message = this.messageLabel;
            if (message == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageLabel");
            }

            this.getResources();
            message.setText((CharSequence)"Your time online is up for now, sweet dreams!");
            View messageView = this.messageLabel;
            if (messageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageLabel");
            }

            messageView.setVisibility(0);
            ImageView background = this.backgroundImageView;
            if (background == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundImage");
            }

            background.setVisibility(0);
            View dial = this.dialGroup;
            if (dial == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialGroup");
            }

            dial.setVisibility(8);
            View label = this.timeRemainingLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }

            label.setVisibility(8);
            label = this.timeRemainingDescriptionLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }

            label.setVisibility(8);
            return;
        }

        View root = this.getView();
        if (root != null) {
            int color = ContextCompat.getColor(this.requireContext(), 2131099885);
            Resources resources = this.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Intrinsics.checkNotNullParameter((Object)resources, "resources");
            TypedValue value = new TypedValue();
            // resolveRefs is true, so a resource that refers to another value is followed to its
            // final value before getFloat reads it.
            resources.getValue(2131165618, value, true);
            // The color resource and the float read above are passed to R.If.write, and its result
            // becomes the root background in the normal state.
            root.setBackgroundColor(app.core.R.If.write(color, value.getFloat()));
        }

        View message = this.messageLabel;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageLabel");
        }

        message.setVisibility(8);
        ImageView background = this.backgroundImageView;
        if (background == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundImage");
        }

        background.setVisibility(8);
        View dial = this.dialGroup;
        if (dial == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialGroup");
        }

        dial.setVisibility(0);
        View label = this.timeRemainingLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
        }

        label.setVisibility(0);
        label = this.timeRemainingDescriptionLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
        }

        label.setVisibility(0);
    }

    /**
     * Shows the daily-use group only when dailyTimeLimitsEnabled holds exactly true; false or no
     * value yet (null) hides it.
     */
    private final void updateDailyUseGroup() {
        LiveData dailyUse = FamilyRulesFragment.getViewModel(this).dailyTimeLimitsEnabled;
        Object enabled = dailyUse.getValue();
        if (enabled == null) {
            enabled = null;
        }

        if (Intrinsics.areEqual((Object)((Boolean)enabled), (Object)true)) {
            View group = this.dailyUseGroup;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
            }

            group.setVisibility(0);
        } else {
            View group = this.dailyUseGroup;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
            }

            group.setVisibility(8);
        }

    }

    /**
     * The card and its spacer always get the same visibility, so the gap disappears together with
     * the card.
     */
    private final void setVpnErrorVisible(boolean visible) {
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        View card = this.vpnErrorCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }

        card.setVisibility(visibility);
        View space = this.vpnErrorSpace;
        if (space == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorSpace");
        }

        space.setVisibility(visibility);
    }

    /**
     * Static accessors such as this one let the listener class and the anonymous observers reach
     * private fields. Each throws UninitializedPropertyAccessException if called before
     * onCreateView has bound the field.
     */
    public static final ViewGroup getViewContents(FamilyRulesFragment fragment) {
        ViewGroup contents = fragment.viewContents;
        if (contents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewContents");
        }

        return contents;
    }

    public static final ImageView getAvatarImageView(FamilyRulesFragment fragment) {
        ImageView avatar = fragment.avatarImageView;
        if (avatar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
        }

        return avatar;
    }

    /**
     * Entry point for the dailyTimeLimitsEnabled observer; it ignores the emitted value and
     * rereads the view model.
     */
    public static final void onDailyUseChanged(FamilyRulesFragment fragment) {
        fragment.updateDailyUseGroup();
    }

    public static final TextView getViewFamilyRulesLabel(FamilyRulesFragment fragment) {
        TextView label = fragment.detailsLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsLabel");
        }

        return label;
    }

    public static final void applyVpnErrorVisibility(FamilyRulesFragment fragment, boolean visible) {
        fragment.setVpnErrorVisible(visible);
    }

    /**
     * The first call runs the lazy initializer; later calls return the same instance for the
     * fragment's lifetime.
     */
    public static final DashboardViewModel getViewModel(FamilyRulesFragment fragment) {
        return (DashboardViewModel) fragment.viewModel$delegate.getValue();
    }

    // Requests a refresh and schedules the next one in 30 seconds
    public static final void scheduleResetTimer(FamilyRulesFragment fragment) {
        FamilyRulesFragment.getViewModel(fragment).updateAppControlTimeStatsUseCase.launch(Unit.INSTANCE);
        // Re-posting the same runnable keeps the loop going until onPause removes it.
        fragment.handler.postDelayed(fragment.resetRunnable, 30000L);
    }

    /**
     * Always shows the bedtime group and the details, then handles three cases. With no bedtime
     * today it shows a fixed title and hides the time row. During bedtime it shows the end time,
     * hides the start label, the daily-use group and the error card, and marks time up. Before
     * bedtime it shows the start and end times, refreshes the daily-use group and re-evaluates the
     * error card. Only the during-bedtime case makes the final setTimeUpState call switch to the
     * time-up look.
     */
    public static final void updateBedtime(FamilyRulesFragment fragment, TimeStats stats) {
        View group = fragment.bedTimeGroup;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bedTimeGroup");
        }

        boolean timeUp = false;
        group.setVisibility(0);
        fragment.showDetails();
        TimeRange bedtime = stats.todayBedTime;
        boolean vpnErrorVisible = true;
        if (bedtime != null) {
            if (stats.isBedTime) {
                TextView title = fragment.bedTimeTitleLabel;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTitleLabel");
                }

                fragment.getResources();
                title.setText((CharSequence)"Bedtime now");
                String endTime = DisplayFormatter.formatTime(bedtime.endTime);
                // One of two format strings is chosen depending on whether bedtime ends today;
                // both receive the same formatted end time.
                if (!stats.isBedTimeEndingToday) {
                    TextView endLabel = fragment.bedTimeEndLabel;
                    if (endLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bedtimeEndLabel");
                    }

                    endLabel.setText((CharSequence)fragment.getResources().getString(2131886610, endTime));
                } else {
                    TextView endLabel = fragment.bedTimeEndLabel;
                    if (endLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bedtimeEndLabel");
                    }

                    endLabel.setText((CharSequence)fragment.getResources().getString(2131886611, endTime));
                }

                // During bedtime the time row is shown with only the end label; the start label is
                // hidden because bedtime has already begun.
                View timeGroup = fragment.bedTimeTimeGroup;
                if (timeGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTimeGroup");
                }

                timeGroup.setVisibility(0);
                View startLabel = fragment.bedTimeStartLabel;
                if (startLabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeStartLabel");
                }

                startLabel.setVisibility(8);
                View dailyUse = fragment.dailyUseGroup;
                if (dailyUse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
                }

                dailyUse.setVisibility(8);
                fragment.setVpnErrorVisible(false);
                timeUp = true;
            } else {
                TextView title = fragment.bedTimeTitleLabel;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTitleLabel");
                }

                fragment.getResources();
                title.setText((CharSequence)"Bedtime");
                TextView startText = fragment.bedTimeStartLabel;
                if (startText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeStartLabel");
                }

                startText.setText((CharSequence)DisplayFormatter.formatTime(bedtime.startTime));
                View timeGroup = fragment.bedTimeTimeGroup;
                if (timeGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTimeGroup");
                }

                timeGroup.setVisibility(0);
                View startLabel = fragment.bedTimeStartLabel;
                if (startLabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeStartLabel");
                }

                startLabel.setVisibility(0);
                TextView endLabel = fragment.bedTimeEndLabel;
                if (endLabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeEndLabel");
                }

                // The format string receives an empty first argument and the formatted end time as
                // its second.
                endLabel.setText((CharSequence)fragment.getResources()
                        .getString(2131886807, "", DisplayFormatter.formatTime(bedtime.endTime)));
                fragment.updateDailyUseGroup();
                // The error card is updated here only when privacyActive has a value; if it is
                // still null, the card keeps whatever the observers last set. With a value it
                // follows the same rule: false, privacyEnabled true and vpnEnabled true leave
                // vpnErrorVisible true, and any other combination clears it.
                Object limit = FamilyRulesFragment.getViewModel(fragment).privacyActive.getValue();
                Object notSet = null;
                Object state = null;
                Boolean limitReached = (Boolean)(limit == notSet ? null : limit);
                if (limitReached != null) {
                    if (!limitReached) {
                        Object enabled = FamilyRulesFragment.getViewModel(fragment).privacyEnabled.getValue();
                        if (Intrinsics.areEqual((Object)((Boolean)(enabled == null ? null : enabled)), (Object)true)) {
                            Object vpnEnabled = FamilyRulesFragment.getViewModel(fragment).vpnEnabled.getValue();
                            if (!Intrinsics.areEqual((Object)((Boolean)(vpnEnabled != null ? vpnEnabled : state)), (Object)true)) {
                                vpnErrorVisible = false;
                            }
                        } else {
                            vpnErrorVisible = false;
                        }
                    } else {
                        vpnErrorVisible = false;
                    }

                    fragment.setVpnErrorVisible(vpnErrorVisible);
                }
            }
        } else {
            TextView title = fragment.bedTimeTitleLabel;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bedtimeTitleLabel");
            }

            fragment.getResources();
            title.setText((CharSequence)"No bedtime set for today");
            View timeGroup = fragment.bedTimeTimeGroup;
            if (timeGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bedtimeTimeGroup");
            }

            timeGroup.setVisibility(8);
        }
        fragment.setTimeUpState(timeUp);
    }

    /**
     * Called only outside bedtime. With no daily limits and no bedtime, the dial drops to 0 and
     * the remaining-time labels are hidden, while the daily-use group keeps its current
     * visibility. Otherwise the dial shows remainingTimeTodayPercentage and the daily-use group
     * appears. A positive value shows the formatted remaining time, the daily limit and a
     * description. Zero or less switches to fixed "time is up" texts and hides the bedtime group.
     */
    public static final void updateDailyUse(FamilyRulesFragment fragment, TimeStats stats) {
        float progress = stats.remainingTimeTodayPercentage;
        fragment.showDetails();
        if (!stats.todayDailyLimitsEnabled && stats.todayBedTime == null) {
            DialView dial = fragment.dialView;
            if (dial == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialView");
            }

            dial.setProgress(0.0F);
            View label = fragment.timeRemainingLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }

            label.setVisibility(8);
            label = fragment.timeRemainingDescriptionLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }

            label.setVisibility(8);
            return;
        }

        DialView dial = fragment.dialView;
        if (dial == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialView");
        }

        dial.setProgress(progress);
        View dailyUse = fragment.dailyUseGroup;
        if (dailyUse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
        }

        dailyUse.setVisibility(0);
        TextView label;
        // Only a strictly positive share counts as time left; for example, 0.0 goes to the "Your
        // time is up" branch below.
        if (progress > 0.0F) {
            label = fragment.timeRemainingLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }

            label.setVisibility(0);
            label = fragment.timeRemainingDescriptionLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }

            label.setVisibility(0);
            int remaining = stats.timeRemainingInMilliseconds;
            label = fragment.timeRemainingLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }

            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // The remaining milliseconds and the daily limit are both formatted by
            // DisplayFormatter.formatDuration, the first with true as its third argument and the
            // second with false.
            label.setText((CharSequence)DisplayFormatter.formatDuration(resources, remaining, true));
            label = fragment.dailyUseDescriptionLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyUseDescriptionLabel");
            }

            resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            label.setText((CharSequence)DisplayFormatter.formatDuration(resources, stats.todayDailyLimits, false));
            label = fragment.timeRemainingDescriptionLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }

            LimitType limitType = stats.timeRemainingType;
            CharSequence description;
            // Only DAILY_LIMIT and BED_TIME are handled; any other constant throws
            // NoWhenBranchMatchedException. A null timeRemainingType would fail the switch with a
            // NullPointerException.
            switch (limitType) {
                case DAILY_LIMIT:
                    fragment.getResources();
                    description = (CharSequence)"time left";
                    break;
                case BED_TIME:
                    fragment.getResources();
                    description = (CharSequence)"until bedtime";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            label.setText(description);
            return;
        }

        // Time used up: the labels and the bedtime group are hidden, and the daily-use group shown
        // above keeps the two fixed messages.
        label = fragment.timeRemainingLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
        }

        label.setVisibility(8);
        label = fragment.timeRemainingDescriptionLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
        }

        label.setVisibility(8);
        View bedtimeGroup = fragment.bedTimeGroup;
        if (bedtimeGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bedTimeGroup");
        }

        bedtimeGroup.setVisibility(8);
        label = fragment.dailyUseTitleLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyUseTitleLabel");
        }

        fragment.getResources();
        label.setText((CharSequence)"Your time is up");
        label = fragment.dailyUseDescriptionLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyUseDescriptionLabel");
        }

        fragment.getResources();
        label.setText((CharSequence)"You can use your apps again tomorrow");
    }

    /**
     * Clears the view cache map, if one exists, when the view is destroyed, so it does not outlive
     * the view hierarchy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * The base screen is told to show its floating action button on this screen.
     */
    @Override
    public final boolean isFabVisible() {
        return true;
    }

    /**
     * The base screen is told retry is allowed on this screen.
     */
    @Override
    public final boolean isRetryEnabled() {
        return true;
    }

    /**
     * Same clearing as onDestroyView, available to callers outside the lifecycle.
     */
    public final void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns a fixed title string.
     */
    @Override
    public final CharSequence getTitle() {
        this.getResources();
        return (CharSequence)"Family Rules";
    }
}
