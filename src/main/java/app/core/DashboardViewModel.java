/*
 * Backs a dashboard screen. The constructor wires several use cases into LiveData fields a view
 * can observe, starts them, and onCleared stops them again. For each boolean or stats stream, a
 * MediatorLiveData subscribes to the use case's result LiveData. The callback passed first to the
 * MediaBrowserCompat$CustomActionResultReceiver call writes the unwrapped value and sets loaded.
 * The three privacy and VPN flags are derived instead, with LiveDataExtensionsKt.map and their
 * mapper singletons. userName comes from a single profile call, and currentUser from group data
 * converted by DashboardViewModelGroupToUser.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.LiveDataExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardViewModel extends app.core.BaseViewModel {
    /**
     * Holds the profile's userName; only the profile callback in the constructor writes it, and
     * nothing here clears it.
     */
    final MutableLiveData<String> userName;
    final MediatorLiveData<Boolean> appBlockingEnabled;
    /**
     * Holds the latest AppControlAppStats; appStatsText is recomputed in the same callback, so the
     * two change together.
     */
    final MediatorLiveData<app.core.AppControlAppStats> appStats;
    /**
     * Display text for the stats; the appStats observer picks between a formatted string and a
     * fixed label based on the always-allowed app count.
     */
    final MutableLiveData<String> appStatsText;
    final MediatorLiveData<Boolean> dailyTimeLimitsEnabled;
    final MediatorLiveData<app.core.TimeStats> timeStats;
    final MediatorLiveData<Boolean> bedtimesEnabled;
    final MediatorLiveData<Boolean> contentBlockingActive;
    /**
     * Fed only from observeGroupUseCase through DashboardViewModelGroupToUser; null conversions
     * are skipped, so it keeps its last user.
     */
    final MediatorLiveData<app.core.CurrentUser> currentUser;
    /**
     * Read-only flag built once in the constructor by mapping a use case's result LiveData; this
     * class never sets it directly.
     */
    final LiveData<Boolean> privacyActive;
    final LiveData<Boolean> privacyEnabled;
    final LiveData<Boolean> vpnEnabled;
    /**
     * Becomes true on the first value from any of the six app-control or content-blocking success
     * callbacks; nothing here resets it, and the profile and group paths never set it.
     */
    boolean loaded;

    final app.core.NavigateManuallyUseCase navigateManuallyUseCase;
    final app.core.AppControlHandler updateAppControlTimeStatsUseCase;
    private final android.content.Context context;
    private final app.core.AppControlGate observeAppBlockingEnabledUseCase;
    private final app.core.AppStateController observeAppControlAppStatsUseCase;
    private final app.core.ObserveAppControlTimeStatsUseCase observeAppControlTimeStatsUseCase;
    private final app.core.ObserveDailyTimeLimitsEnabledUseCase dailyTimeLimitsEnabledUseCase;
    private final app.core.AppLockController observeAppControlBedtimesEnabledUseCase;
    private final app.core.ContentBlockingController observeContentBlockingActiveUseCase;
    private final app.core.FreaStatusViewModel getGroupUseCase;
    private final app.core.FreaGroupViewModel observeGroupUseCase;
    private final app.core.VpnStatusViewModel observePrivacyActiveUseCase;
    private final app.core.VpnTrackingViewModel observePrivacyEnabledUseCase;
    private final app.core.PrivacyStatusViewModel observeVPNEnabledUseCase;

    /**
     * The getCurrentUserProfileUseCase argument is used once below and not stored; the other
     * dependencies are kept so onCleared can stop them.
     */
    public DashboardViewModel(
            android.content.Context context,
            SettingsUserTypeTask getCurrentUserProfileUseCase,
            app.core.AppControlGate observeAppBlockingEnabledUseCase,
            app.core.AppStateController observeAppControlAppStatsUseCase,
            app.core.ObserveAppControlTimeStatsUseCase observeAppControlTimeStatsUseCase,
            app.core.ObserveDailyTimeLimitsEnabledUseCase observeDailyTimeLimitsEnabledUseCase,
            app.core.AppLockController observeAppControlBedtimesEnabledUseCase,
            app.core.AppControlHandler updateAppControlTimeStatsUseCase,
            app.core.NavigateManuallyUseCase navigateManuallyUseCase,
            app.core.ContentBlockingController observeContentBlockingActiveUseCase,
            app.core.FreaStatusViewModel getGroupUseCase,
            app.core.FreaGroupViewModel observeGroupUseCase,
            app.core.VpnStatusViewModel observePrivacyActiveUseCase,
            app.core.VpnTrackingViewModel observePrivacyEnabledUseCase,
            app.core.PrivacyStatusViewModel observeVPNEnabledUseCase
    ) {
        super();

        this.context = context;
        this.observeAppBlockingEnabledUseCase = observeAppBlockingEnabledUseCase;
        this.observeAppControlAppStatsUseCase = observeAppControlAppStatsUseCase;
        this.observeAppControlTimeStatsUseCase = observeAppControlTimeStatsUseCase;
        this.dailyTimeLimitsEnabledUseCase = observeDailyTimeLimitsEnabledUseCase;
        this.observeAppControlBedtimesEnabledUseCase = observeAppControlBedtimesEnabledUseCase;
        this.updateAppControlTimeStatsUseCase = updateAppControlTimeStatsUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.observeContentBlockingActiveUseCase = observeContentBlockingActiveUseCase;
        this.getGroupUseCase = getGroupUseCase;
        this.observeGroupUseCase = observeGroupUseCase;
        this.observePrivacyActiveUseCase = observePrivacyActiveUseCase;
        this.observePrivacyEnabledUseCase = observePrivacyEnabledUseCase;
        this.observeVPNEnabledUseCase = observeVPNEnabledUseCase;

        // The holders must exist before the observers that write to them are attached below. Until
        // their first update they hold no value, so a view observing them gets no callback yet.
        this.userName = new MutableLiveData<>();
        this.appBlockingEnabled = new MediatorLiveData<>();
        this.appStats = new MediatorLiveData<>();
        this.appStatsText = new MutableLiveData<>();
        this.dailyTimeLimitsEnabled = new MediatorLiveData<>();
        this.timeStats = new MediatorLiveData<>();
        this.bedtimesEnabled = new MediatorLiveData<>();
        this.contentBlockingActive = new MediatorLiveData<>();
        this.currentUser = new MediatorLiveData<>();

        // Each mapper turns a Result into a plain Boolean; the three use cases behind these
        // results are only started near the end of the constructor.
        privacyActive = LiveDataExtensionsKt.map(observePrivacyActiveUseCase.result, DashboardViewModelPrivacyActiveMapper.INSTANCE);
        privacyEnabled = LiveDataExtensionsKt.map(observePrivacyEnabledUseCase.result, DashboardViewModelPrivacyEnabledMapper.INSTANCE);
        vpnEnabled = LiveDataExtensionsKt.map(observeVPNEnabledUseCase.result, DashboardViewModelVpnEnabledMapper.INSTANCE);

        // The profile result is handled once, here; the callback copies only userName, and the
        // other two callbacks return Unit without touching any field.
        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                getCurrentUserProfileUseCase.invoke(Unit.INSTANCE),
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        final UserProfileInfo it = (UserProfileInfo) o;
                        userName.setValue(it.userName);
                        return Unit.INSTANCE;
                    }
                },
                DashboardViewModelUserError.INSTANCE,
                DashboardViewModelUserLoading.INSTANCE
        );

        // The source is attached before start is called, so the observer is already registered. As
        // a MediatorLiveData source, it is only observed while appBlockingEnabled itself has an
        // active observer.
        this.appBlockingEnabled.addSource(this.observeAppBlockingEnabledUseCase.result, new Observer() {
            @Override
            public void onChanged(Object result) {
                final Result enabled = (Result) result;

                app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        enabled,
                        new Function1() {
                            @Override
                            public Object invoke(Object o) {
                                final boolean it = ((Boolean) o).booleanValue();
                                // loaded is set before the value is published, so an observer of
                                // appBlockingEnabled that reads loaded already sees true.
                                loaded = true;
                                appBlockingEnabled.setValue(it);
                                return Unit.INSTANCE;
                            }
                        },
                        DashboardViewModelAppBlockingError.INSTANCE,
                        DashboardViewModelAppBlockingLoading.INSTANCE
                );
            }

        });
        // Started only after its source is attached; the matching stop is in onCleared.
        observeAppBlockingEnabledUseCase.start(Unit.INSTANCE);

        this.appStats.addSource(this.observeAppControlAppStatsUseCase.result, new Observer() {
            // string resource formatted with the stats count
            private final int stringId = 2131886624;

            @Override
            public void onChanged(Object result) {
                final Result appStatsResult = (Result) result;

                app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        appStatsResult,
                        new Function1() {
                            @Override
                            public Object invoke(Object o) {
                                final app.core.AppControlAppStats it = (app.core.AppControlAppStats) o;

                                loaded = true;
                                // appStats is published before appStatsText is updated; keep this
                                // order in mind if an observer reads both fields.
                                appStats.setValue(it);
                                int count = it.alwaysAllowedInstalledAppsCount;
                                // Example: a count of 3 gives getString(stringId, "3"), the
                                // resource formatted with "3". A count of 0, or any negative
                                // value, falls through to the fixed label.
                                if (count > 0) {
                                    appStatsText.setValue(context.getResources().getString(stringId, String.valueOf(count)));
                                } else {
                                    // Used when no always-allowed installed app is counted.
                                    String value = "Calling and texting";
                                    appStatsText.setValue(value);
                                }
                                return Unit.INSTANCE;
                            }
                        },
                        DashboardViewModelAppStatsError.INSTANCE,
                        DashboardViewModelAppStatsLoading.INSTANCE);
            }
        });
        observeAppControlAppStatsUseCase.start(Unit.INSTANCE);

        // Same attach, unwrap, set loaded, then start pattern as above; the success callback
        // stores the TimeStats unchanged.
        this.timeStats.addSource(this.observeAppControlTimeStatsUseCase.result, new Observer() {
            @Override
            public void onChanged(Object result) {
                final Result timeStatsResult = (Result) result;

                app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        timeStatsResult,
                        new Function1() {
                            @Override
                            public Object invoke(Object it) {
                                final TimeStats stats = (TimeStats) it;

                                loaded = true;
                                timeStats.setValue(stats);
                                return Unit.INSTANCE;
                            }
                        },
                        DashboardViewModelTimeStatsError.INSTANCE,
                        DashboardViewModelTimeStatsLoading.INSTANCE);
            }

        });
        this.observeAppControlTimeStatsUseCase.start(Unit.INSTANCE);

        // Same pattern, for the daily time limit flag; the Boolean is unboxed before being stored.
        this.dailyTimeLimitsEnabled.addSource(this.dailyTimeLimitsEnabledUseCase.result, new Observer() {
            @Override
            public void onChanged(Object result) {
                final Result enabled = (Result) result;

                app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        enabled,
                        new Function1() {
                            @Override
                            public Object invoke(Object it) {
                                final boolean state = ((Boolean) it).booleanValue();

                                loaded = true;
                                dailyTimeLimitsEnabled.setValue(state);
                                return Unit.INSTANCE;
                            }
                        },
                        DashboardViewModelDailyLimitsError.INSTANCE,
                        DashboardViewModelDailyLimitsLoading.INSTANCE
                );
            }
        });
        this.dailyTimeLimitsEnabledUseCase.start(Unit.INSTANCE);

        // Same pattern, for the bedtimes flag.
        this.bedtimesEnabled.addSource(this.observeAppControlBedtimesEnabledUseCase.result, new Observer() {
            @Override
            public void onChanged(Object result) {
                final Result enabled = (Result) result;

                app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        enabled,
                        new Function1() {
                            @Override
                            public Object invoke(Object it) {
                                final boolean state = ((Boolean) it).booleanValue();

                                loaded = true;
                                bedtimesEnabled.setValue(state);
                                return Unit.INSTANCE;
                            }
                        },
                        DashboardViewModelBedtimesError.INSTANCE,
                        DashboardViewModelBedtimesLoading.INSTANCE
                );
            }
        });
        this.observeAppControlBedtimesEnabledUseCase.start(Unit.INSTANCE);

        // Same pattern, for the content blocking flag; it is the last of the six sources that set
        // loaded.
        this.contentBlockingActive.addSource(this.observeContentBlockingActiveUseCase.result, new Observer() {
            @Override
            public void onChanged(Object result) {
                final Result enabled = (Result) result;

                app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        enabled,
                        new Function1() {
                            @Override
                            public Object invoke(Object it) {
                                final boolean state = ((Boolean) it).booleanValue();

                                loaded = true;
                                contentBlockingActive.setValue(state);
                                return Unit.INSTANCE;
                            }
                        },
                        DashboardViewModelContentBlockingError.INSTANCE,
                        DashboardViewModelContentBlockingLoading.INSTANCE
                );
            }
        });
        this.observeContentBlockingActiveUseCase.start(Unit.INSTANCE);

        this.currentUser.addSource(this.observeGroupUseCase.result, new Observer() {
            @Override
            public void onChanged(Object result) {
                final Result groupResult = (Result) result;

                // Unlike the blocks above, this uses the helper call's return value.
                // DashboardViewModelGroupToUser, GroupError and GroupLoading can each produce
                // null.
                final CurrentUser user = (CurrentUser) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        groupResult,
                        DashboardViewModelGroupToUser.INSTANCE,
                        DashboardViewModelGroupError.INSTANCE,
                        DashboardViewModelGroupLoading.INSTANCE);
                // A null conversion is not posted, so currentUser keeps its previous user, or
                // stays unset, instead of being cleared.
                if (user != null) {
                    currentUser.setValue(user);
                }
            }
        });
        // Attached with an observer that discards every value, so getGroupUseCase.result is
        // observed whenever currentUser is active but never writes to it.
        this.currentUser.addSource(this.getGroupUseCase.result, DashboardViewModelIgnoreChange.INSTANCE);
        // Loads group data with the arguments false, false and null. currentUser is written only
        // through the observeGroupUseCase source above, not through this result.
        this.getGroupUseCase.load(new GetGroupParams(false, false, null));

        // The remaining streams are started after all sources and mapped fields exist. The privacy
        // and VPN results reach a view only through the mapped fields.
        this.observePrivacyEnabledUseCase.start(Unit.INSTANCE);
        this.observePrivacyActiveUseCase.start(Unit.INSTANCE);
        this.observeGroupUseCase.refresh(true);
        this.observeVPNEnabledUseCase.start(Unit.INSTANCE);
    }

    @Override
    public final void onCleared() {
        this.observeAppControlTimeStatsUseCase.stop();
        this.observeAppControlAppStatsUseCase.stop();
        this.observeAppBlockingEnabledUseCase.stop();
        this.dailyTimeLimitsEnabledUseCase.stop();
        this.observeAppControlBedtimesEnabledUseCase.stop();
        this.observeContentBlockingActiveUseCase.stop();
        this.getGroupUseCase.stop();
        this.observePrivacyActiveUseCase.stop();
        this.observePrivacyEnabledUseCase.stop();
        this.observeGroupUseCase.stop();
        this.observeVPNEnabledUseCase.stop();
        super.onCleared();
    }

}
