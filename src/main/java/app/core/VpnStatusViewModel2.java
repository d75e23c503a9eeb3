/*
 * Drives the VPN status screen from four Boolean MediatorLiveData flags, each fed by the LiveData
 * of one injected use case. Each source emits a Result, and its observer hands that Result to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver along with three callbacks; the first writes
 * the Boolean into the matching flag, and the others drop the error or do nothing. The constructor
 * attaches every source before calling invoke on the privacy-promotion and upsell use cases. The
 * two click handlers read the flags' current values to choose a ScreenView and pass it to
 * NavigateManuallyUseCase.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * ViewModel representing the VPN Status UI, with two important status areas:
 * 1. Protection status
 * 2. Subscription status
 */
public final class VpnStatusViewModel2 extends BaseViewModel {

    /**
     * Used by both click handlers; onStatusDetailClicked calls its navigate method, while
     * onSubscriptionClicked calls navigateTo.
     */
    final NavigateManuallyUseCase navigateManuallyUseCase;
    /**
     * Checked first in onStatusDetailClicked, so TRUE here wins over an enabled upsell.
     */
    final MediatorLiveData<Boolean> siteSelectionEnabled;

    /**
     * Has no initial value, so getValue returns null until the first successful result; null is
     * not TRUE, so the status click then skips the upsell screen.
     */
    final MediatorLiveData<Boolean> vpnUpsellEnabled;

    /**
     * Written only by promoteObserver; nothing in this class reads it, so it exists for observers
     * of the ViewModel.
     */
    final MediatorLiveData<Boolean> promotePrivacyProtection;

    /**
     * Kept as a field, unlike the other observers, which are locals handed straight to addSource.
     */
    private final Observer<Result<Boolean>> vpnUpsellObserver;

    final MediatorLiveData<Boolean> corporateBuild;


    /**
     * Sources are attached in the order corporate build, site selection, VPN upsell, privacy
     * promotion, and the two invoke calls come last.
     */
    public VpnStatusViewModel2(
            NavigateManuallyUseCase navigateManuallyUseCase,
            IsCorporateBuildUseCase isCorporateBuildUseCase,
            IsSiteSelectionAvailableUseCase isSiteSelectionAvailableUseCase,
            VpnUpsellAction observeVPNUpsellEnabledUseCase,
            DeviceInfo observeShouldPromotePrivacyProtectionUseCase
    ) {
        // Each null check throws before any field is assigned, so a null argument never leaves a
        // partly built ViewModel.
        Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Intrinsics.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        Intrinsics.checkNotNullParameter(isSiteSelectionAvailableUseCase, "isSiteSelectionAvailableUseCase");
        Intrinsics.checkNotNullParameter(observeVPNUpsellEnabledUseCase, "observeVPNUpsellEnabledUseCase");
        Intrinsics.checkNotNullParameter(observeShouldPromotePrivacyProtectionUseCase, "observeShouldPromotePrivacyProtectionUseCase");
        this.navigateManuallyUseCase = navigateManuallyUseCase;

        // Site selection and corporate build start out as false until their use cases report
        this.siteSelectionEnabled = new MediatorLiveData<>();
        this.siteSelectionEnabled.setValue(Boolean.FALSE);
        // Unlike the two flags set to FALSE, these two stay null until their sources deliver a
        // success.
        this.vpnUpsellEnabled = new MediatorLiveData<>();
        this.promotePrivacyProtection = new MediatorLiveData<>();
        // On a failed Result the error callback only checks the exception for null, so
        // vpnUpsellEnabled keeps its last value.
        this.vpnUpsellObserver = new Observer() {
            public final void onChanged(Object it) {
                Result result = (Result) it;
                Intrinsics.checkNotNullParameter(result, "vpnUpsellEnabled");
                // First callback: success unwraps the Boolean; second: error; third: takes no
                // argument and returns Unit.
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) (new Function1() {
                    public Object invoke(Object value) {
                        // Bridge from the generic Function1 signature: unboxes the Boolean and
                        // calls the typed overload.
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final Unit invoke(boolean enabled) {
                        vpnUpsellEnabled.setValue(enabled);
                        return Unit.INSTANCE;
                    }
                }), (Function1) (new Function1() {
                    public Object invoke(Object error) {
                        // The exception is checked for null and then discarded, so failures are
                        // silent.
                        Intrinsics.checkNotNullParameter((Exception) error, "");
                        return Unit.INSTANCE;
                    }
                }), (Function0) (new Function0() {
                    public Object invoke() {
                        return Unit.INSTANCE;
                    }
                }));
            }
        };
        this.corporateBuild = new MediatorLiveData<>();
        // Starts FALSE, so a subscription click before any result opens SUBSCRIPTION_VIEW rather
        // than the corporate view.
        this.corporateBuild.setValue(Boolean.FALSE);
        MediatorLiveData<Boolean> corporateBuildLiveData = this.corporateBuild;

        /**
         * In this case, because our task has a Unit request, we can pass in Unit
         * to the execute method
         */
        corporateBuildLiveData.addSource(isCorporateBuildUseCase.launch(Unit.INSTANCE), new Observer() {
            // Success writes the Boolean into corporateBuild; failures go to
            // VpnStatusViewModel2Lambda45.INSTANCE, the only handler here that is a separate
            // class.
            public final void onChanged(Object it) {
                Result result = (Result) it;
                Intrinsics.checkNotNullParameter(result, "");
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) (new Function1() {
                    public Object invoke(Object value) {
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final Unit invoke(boolean value) {
                        corporateBuild.setValue(value);
                        return Unit.INSTANCE;
                    }
                }), (Function1) VpnStatusViewModel2Lambda45.INSTANCE, (Function0) (new Function0() {
                    public Object invoke() {
                        return Unit.INSTANCE;
                    }
                }));
            }

    }
        );
        MediatorLiveData<Boolean> siteSelectionLiveData = this.siteSelectionEnabled;
        // Success writes into siteSelectionEnabled; failures go to SilentErrorHandler.INSTANCE, so
        // the flag keeps its FALSE default or last value.
        Observer siteSelectionObserver = new Observer() {
            public final void onChanged(Object it) {
                Result result = (Result) it;
                Intrinsics.checkNotNullParameter(result, "");
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) (new Function1() {
                    public Object invoke(Object value) {
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final Unit invoke(boolean isSiteSelectionEnabled) {
                        siteSelectionEnabled.setValue(isSiteSelectionEnabled);
                        return Unit.INSTANCE;
                    }
                }), (Function1) SilentErrorHandler.INSTANCE, (Function0) (new Function0() {
                    public Object invoke() {
                        return Unit.INSTANCE;
                    }
                }));
            }

    };
        // launch(Unit.INSTANCE) yields the LiveData that becomes the source; under
        // MediatorLiveData rules it is only followed while the flag itself has an active observer.
        siteSelectionLiveData.addSource(isSiteSelectionAvailableUseCase.launch(Unit.INSTANCE), siteSelectionObserver);
        MediatorLiveData<Boolean> vpnUpsellLiveData = this.vpnUpsellEnabled;
        // The upsell source is the action's resultData field rather than a launch result, so
        // values arrive only after invoke at the end of the constructor.
        vpnUpsellLiveData.addSource((LiveData) observeVPNUpsellEnabledUseCase.resultData, this.vpnUpsellObserver);
        MediatorLiveData<Boolean> promoteLiveData = this.promotePrivacyProtection;
        Observer promoteObserver = new Observer() {
            public final void onChanged(Object it) {
                Result result = (Result) it;
                Intrinsics.checkNotNullParameter(result, "shouldPromote");
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) (new Function1() {
                    public Object invoke(Object value) {
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final Unit invoke(boolean shouldPromote) {
                        promotePrivacyProtection.setValue(shouldPromote);
                        return Unit.INSTANCE;
                    }
                }), (Function1) (new Function1() {
                    public Object invoke(Object error) {
                        Intrinsics.checkNotNullParameter((Exception) error, "");
                        return Unit.INSTANCE;
                    }
                }), (Function0) (new Function0() {
                    public Object invoke() {
                        return Unit.INSTANCE;
                    }
                }));
            }

        };
        // Attached before the invoke on the next line, so a value posted by that call lands in a
        // source the mediator already follows.
        promoteLiveData.addSource((LiveData) observeShouldPromotePrivacyProtectionUseCase.shouldPromote, promoteObserver);
        observeShouldPromotePrivacyProtectionUseCase.invoke(Unit.INSTANCE);
        // Runs after its addSource, for the same reason as the privacy-promotion invoke above.
        observeVPNUpsellEnabledUseCase.invoke(Unit.INSTANCE);
    }

    /**
     * When the Protection status area was clicked, we navigate to the right view
     */
    public final void onStatusDetailClicked() {
        MediatorLiveData<Boolean> liveData = this.siteSelectionEnabled;
        Object value = liveData.getValue();
        // The null ternary yields value unchanged; areEqual against TRUE makes both null and FALSE
        // fall to the else branch.
        if (Intrinsics.areEqual((Boolean) (value == null ? null : value), Boolean.TRUE)) {
            NavigateManuallyUseCase runner = this.navigateManuallyUseCase;
            // Example: siteSelectionEnabled TRUE goes here regardless of vpnUpsellEnabled.
            ScreenView destination = ScreenView.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED;
            runner.navigate(new NavigationParams(destination, null));
        } else {
            // Reached only when site selection is not TRUE, so upsell ranks second among the three
            // destinations.
            liveData = this.vpnUpsellEnabled;
            value = liveData.getValue();
            if (Intrinsics.areEqual((Boolean) (value == null ? null : value), Boolean.TRUE)) {
                NavigateManuallyUseCase runner = this.navigateManuallyUseCase;
                ScreenView destination = ScreenView.VPN_UPSELL_VIEW_FROM_STATUS;
                runner.navigate(new NavigationParams(destination, null));
            } else {
                NavigateManuallyUseCase runner = this.navigateManuallyUseCase;
                // Example: site selection FALSE and upsell still null (no result yet) lead here.
                ScreenView destination = ScreenView.STATUS_DETAIL_PROTECTION;
                runner.navigate(new NavigationParams(destination, null));
            }
        }

    }

    /**
     * When the subscription status area was clicked, we navigate to the right view
     */
    public final void onSubscriptionClicked() {
        MediatorLiveData<Boolean> liveData = this.corporateBuild;
        Object value = liveData.getValue();
        // corporateBuild starts FALSE, so null never occurs here unless a source sets it; only
        // TRUE picks the corporate view.
        if (Intrinsics.areEqual((Boolean) (value == null ? null : value), Boolean.TRUE)) {
            NavigateManuallyUseCase useCase = this.navigateManuallyUseCase;
            ScreenView destination = ScreenView.SUBSCRIPTION_VIEW_CORPORATE;
            useCase.navigateTo(new NavigationParams(destination, null));
        } else {
            NavigateManuallyUseCase useCase = this.navigateManuallyUseCase;
            ScreenView destination = ScreenView.SUBSCRIPTION_VIEW;
            useCase.navigateTo(new NavigationParams(destination, null));
        }

    }
}
