package app.core;

import androidx.appcompat.R;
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

    final NavigateManuallyUseCase navigateManuallyUseCase;
    final MediatorLiveData<Boolean> siteSelectionEnabled;

    final MediatorLiveData<Boolean> vpnUpsellEnabled;

    final MediatorLiveData<Boolean> promotePrivacyProtection;

    private final Observer<Result<Boolean>> vpnUpsellObserver;

    final MediatorLiveData<Boolean> corporateBuild;


    public VpnStatusViewModel2(
            NavigateManuallyUseCase navigateManuallyUseCase,
            IsCorporateBuildUseCase isCorporateBuildUseCase,
            IsSiteSelectionAvailableUseCase isSiteSelectionAvailableUseCase,
            VpnUpsellAction observeVPNUpsellEnabledUseCase,
            DeviceInfo observeShouldPromotePrivacyProtectionUseCase
    ) {
        efr.read(navigateManuallyUseCase, "navigateManuallyUseCase");
        efr.read(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        efr.read(isSiteSelectionAvailableUseCase, "isSiteSelectionAvailableUseCase");
        efr.read(observeVPNUpsellEnabledUseCase, "observeVPNUpsellEnabledUseCase");
        efr.read(observeShouldPromotePrivacyProtectionUseCase, "observeShouldPromotePrivacyProtectionUseCase");
        this.navigateManuallyUseCase = navigateManuallyUseCase;

        // Site selection and corporate build start out as false until their use cases report
        this.siteSelectionEnabled = new iw<>();
        this.siteSelectionEnabled.read(Boolean.FALSE);
        this.vpnUpsellEnabled = new iw<>();
        this.promotePrivacyProtection = new iw<>();
        this.vpnUpsellObserver = new iy() {
            public final void onChanged(Object it) {
                Result result = (Result) it;
                efr.IconCompatParcelizer(result, "vpnUpsellEnabled");
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (een) (new een() {
                    public Object invoke(Object value) {
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final ecc invoke(boolean enabled) {
                        vpnUpsellEnabled.IconCompatParcelizer(enabled);
                        return ecc.IconCompatParcelizer;
                    }
                }), (een) (new een() {
                    public Object invoke(Object error) {
                        efr.read((Exception) error, "");
                        return ecc.IconCompatParcelizer;
                    }
                }), (eep) (new eep() {
                    public Object invoke() {
                        return ecc.IconCompatParcelizer;
                    }
                }));
            }
        };
        this.corporateBuild = new iw<>();
        this.corporateBuild.read(Boolean.FALSE);
        iw<Boolean> corporateBuildLiveData = this.corporateBuild;

        /**
         * In this case, because our task has a Unit request, we can pass in Unit
         * to the execute method
         */
        corporateBuildLiveData.write(isCorporateBuildUseCase.launch(ecc.IconCompatParcelizer), new iy() {
            public final void onChanged(Object it) {
                Result result = (Result) it;
                efr.IconCompatParcelizer(result, "");
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (een) (new een() {
                    public Object invoke(Object value) {
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final ecc invoke(boolean value) {
                        corporateBuild.IconCompatParcelizer(value);
                        return ecc.IconCompatParcelizer;
                    }
                }), (een) VpnStatusViewModel2Lambda45.INSTANCE, (eep) (new eep() {
                    public Object invoke() {
                        return ecc.IconCompatParcelizer;
                    }
                }));
            }

    }
        );
        iw<Boolean> siteSelectionLiveData = this.siteSelectionEnabled;
        iy siteSelectionObserver = new iy() {
            public final void onChanged(Object it) {
                Result result = (Result) it;
                efr.IconCompatParcelizer(result, "");
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (een) (new een() {
                    public Object invoke(Object value) {
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final ecc invoke(boolean isSiteSelectionEnabled) {
                        siteSelectionEnabled.IconCompatParcelizer(isSiteSelectionEnabled);
                        return ecc.IconCompatParcelizer;
                    }
                }), (een) VpnStatusViewModel2Lambda52.INSTANCE, (eep) (new eep() {
                    public Object invoke() {
                        return ecc.IconCompatParcelizer;
                    }
                }));
            }

    };
        siteSelectionLiveData.write(isSiteSelectionAvailableUseCase.execute(ecc.IconCompatParcelizer), siteSelectionObserver);
        iw<Boolean> vpnUpsellLiveData = this.vpnUpsellEnabled;
        vpnUpsellLiveData.write((LiveData) observeVPNUpsellEnabledUseCase.enabled, this.vpnUpsellObserver);
        iw<Boolean> promoteLiveData = this.promotePrivacyProtection;
        iy promoteObserver = new iy() {
            public final void onChanged(Object it) {
                Result result = (Result) it;
                efr.IconCompatParcelizer(result, "shouldPromote");
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (een) (new een() {
                    public Object invoke(Object value) {
                        return this.invoke(((Boolean) value).booleanValue());
                    }

                    public final ecc invoke(boolean shouldPromote) {
                        promotePrivacyProtection.IconCompatParcelizer(shouldPromote);
                        return ecc.IconCompatParcelizer;
                    }
                }), (een) (new een() {
                    public Object invoke(Object error) {
                        efr.read((Exception) error, "");
                        return ecc.IconCompatParcelizer;
                    }
                }), (eep) (new eep() {
                    public Object invoke() {
                        return ecc.IconCompatParcelizer;
                    }
                }));
            }

        };
        promoteLiveData.write((LiveData) observeShouldPromotePrivacyProtectionUseCase.shouldPromote, promoteObserver);
        observeShouldPromotePrivacyProtectionUseCase.invoke(ecc.IconCompatParcelizer);
        observeVPNUpsellEnabledUseCase.invoke(ecc.IconCompatParcelizer);
    }

    /**
     * When the Protection status area was clicked, we navigate to the right view
     */
    public final void onStatusDetailClicked() {
        iw<Boolean> liveData = this.siteSelectionEnabled;
        Object value = liveData.MediaBrowserCompat$CustomActionResultReceiver;
        if (efr.write((Boolean) (value == LiveData.write ? null : value), Boolean.TRUE)) {
            LiveTaskRunner runner = this.navigateManuallyUseCase;
            ScreenView destination = ScreenView.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED;
            runner.navigate(new NavigationParams(destination, null));
        } else {
            liveData = this.vpnUpsellEnabled;
            value = liveData.MediaBrowserCompat$CustomActionResultReceiver;
            if (efr.write((Boolean) (value == LiveData.write ? null : value), Boolean.TRUE)) {
                LiveTaskRunner runner = this.navigateManuallyUseCase;
                ScreenView destination = ScreenView.VPN_UPSELL_VIEW_FROM_STATUS;
                runner.navigate(new NavigationParams(destination, null));
            } else {
                LiveTaskRunner runner = this.navigateManuallyUseCase;
                ScreenView destination = ScreenView.STATUS_DETAIL_PROTECTION;
                runner.navigate(new NavigationParams(destination, null));
            }
        }

    }

    /**
     * When the subscription status area was clicked, we navigate to the right view
     */
    public final void onSubscriptionClicked() {
        iw<Boolean> liveData = this.corporateBuild;
        Object value = liveData.MediaBrowserCompat$CustomActionResultReceiver;
        if (efr.write((Boolean) (value == LiveData.write ? null : value), Boolean.TRUE)) {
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
