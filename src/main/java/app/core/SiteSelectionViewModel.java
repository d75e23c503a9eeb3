/*
 * Loads four pieces of site data once, at construction, and sets warningVisible to true once all
 * of them are present. The constructor attaches an observer for each of four result LiveData
 * objects to the warningVisible mediator. It then starts the current-site, default-site, all-sites
 * and site-groups use cases, each writing into its own result LiveData. Each success handler
 * stores its value in a field and calls updateWarningState, which checks all four fields together,
 * so results may arrive in any order. Errors and loading states go to shared callbacks that do
 * nothing.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SiteSelectionViewModel extends BaseViewModel {
    final NavigateManuallyUseCase navigateManuallyUseCase;
    final PrivacyResultBuilder loadFlagUseCase;
    final SetFlagCacheUseCase setFlagCacheUseCase;
    /**
     * Only ever receives true, from updateWarningState. It has no value until all four loads have
     * succeeded.
     */
    final MediatorLiveData<Boolean> warningVisible;
    /**
     * Null until the current-site result succeeds. updateWarningState treats null as not yet
     * loaded.
     */
    PrivacySite currentSite;
    PrivacySite defaultSite;
    List<PrivacySite> allSites;
    List<PrivacySiteGroup> siteGroups;
    private final MutableLiveData<Result<PrivacySite>> currentSiteResult;
    private final MutableLiveData<Result<PrivacySite>> defaultSiteResult;
    private final MutableLiveData<Result<List<PrivacySite>>> allSitesResult;
    private final MutableLiveData<Result<List<PrivacySiteGroup>>> siteGroupsResult;
 final TrackerListAction lastUsedSitesUseCase;

    /**
     * Of the eight use cases, the four that fetch data are only invoked at the end and are not
     * kept. The other four are stored in fields.
     */
    public SiteSelectionViewModel(CrashReportSender getCurrentSiteUseCase, PrivacyAction getDefaultSiteUseCase, AllSitesUseCase getAllSitesUseCase, CrashReportDir getSiteGroupsUseCase, TrackerListAction getLastUsedSitesUseCase, PrivacyResultBuilder loadFlagUseCase, SetFlagCacheUseCase setFlagCacheUseCase, NavigateManuallyUseCase navigateManuallyUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getCurrentSiteUseCase, "getCurrentSiteUseCase");
        Intrinsics.checkNotNullParameter(getDefaultSiteUseCase, "getDefaultSiteUseCase");
        Intrinsics.checkNotNullParameter(getAllSitesUseCase, "getAllSitesUseCase");
        Intrinsics.checkNotNullParameter(getSiteGroupsUseCase, "getSiteGroupsUseCase");
        Intrinsics.checkNotNullParameter(getLastUsedSitesUseCase, "getLastUsedSitesUseCase");
        Intrinsics.checkNotNullParameter(loadFlagUseCase, "loadFlagUseCase");
        Intrinsics.checkNotNullParameter(setFlagCacheUseCase, "setFlagCacheUseCase");
        Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        this.lastUsedSitesUseCase = getLastUsedSitesUseCase;
        this.loadFlagUseCase = loadFlagUseCase;
        this.setFlagCacheUseCase = setFlagCacheUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.warningVisible = new MediatorLiveData<>();
        // These start as empty lists, so updateWarningState can call isEmpty before any list
        // result arrives. An empty list counts as not yet loaded.
        this.allSites = new ArrayList();
        this.siteGroups = new ArrayList();
        this.currentSiteResult = new MutableLiveData<>();
        this.defaultSiteResult = new MutableLiveData<>();
        this.allSitesResult = new MutableLiveData<>();
        this.siteGroupsResult = new MutableLiveData<>();
        // A MediatorLiveData observes its sources only while it has an active observer, so these
        // handlers run only while something observes warningVisible. A result posted earlier is
        // still delivered once observation starts, because LiveData keeps its latest value.
        this.warningVisible.addSource((LiveData) this.currentSiteResult, new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object value) {
                Result result = (Result) value;
                // A null posted to the result LiveData throws here, before RequestBridge.handle
                // sees it.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Function1 onSuccess = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        PrivacySite site = (PrivacySite) value;
                        // Stored without a null check. A null success value leaves currentSite
                        // null, so the warning is not set.
                        SiteSelectionViewModel.this.currentSite = site;
                        SiteSelectionViewModel.updateWarningState(SiteSelectionViewModel.this);
                        return Unit.INSTANCE;
                    }
                };
                Function0 onLoading = (Function0) CurrentSiteLoadingIgnored.INSTANCE;
                // The error and loading callbacks are shared singletons that return Unit and
                // change no field here.
                R.RequestBridge.handle(result, (Function1) onSuccess, (Function1) CurrentSiteErrorIgnored.INSTANCE, (Function0) onLoading);
            }
        });
        this.warningVisible.addSource((LiveData) this.defaultSiteResult, new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object value) {
                Result result = (Result) value;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Function1 onSuccess = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        PrivacySite site = (PrivacySite) value;
                        SiteSelectionViewModel.this.defaultSite = site;
                        SiteSelectionViewModel.updateWarningState(SiteSelectionViewModel.this);
                        return Unit.INSTANCE;
                    }
                };
                Function0 onLoading = (Function0) DefaultSiteLoadingIgnored.INSTANCE;
                R.RequestBridge.handle(result, (Function1) onSuccess, (Function1) DefaultSiteErrorIgnored.INSTANCE, (Function0) onLoading);
            }
        });
        this.warningVisible.addSource((LiveData) this.allSitesResult, new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object value) {
                Result result = (Result) value;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Function1 onSuccess = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        List list = (List) value;
                        Intrinsics.checkNotNullParameter(list, "it");
                        // toList makes a separate list, so later changes to the list the use case
                        // delivered do not reach allSites.
                        List list1 = kotlin.collections.CollectionsKt.toList(list);
                        Intrinsics.checkNotNullParameter(list1, "<set-?>");
                        SiteSelectionViewModel.this.allSites = list1;
                        SiteSelectionViewModel.updateWarningState(SiteSelectionViewModel.this);
                        return Unit.INSTANCE;
                    }
                };
                Function0 onLoading = (Function0) AllSitesLoadingIgnored.INSTANCE;
                R.RequestBridge.handle(result, (Function1) onSuccess, (Function1) AllSitesErrorIgnored.INSTANCE, (Function0) onLoading);
            }
        });
        this.warningVisible.addSource((LiveData) this.siteGroupsResult, new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object value) {
                Result result = (Result) value;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Function1 onSuccess = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        List list = (List) value;
                        Intrinsics.checkNotNullParameter(list, "it");
                        List list1 = kotlin.collections.CollectionsKt.toList(list);
                        Intrinsics.checkNotNullParameter(list1, "<set-?>");
                        SiteSelectionViewModel.this.siteGroups = list1;
                        SiteSelectionViewModel.updateWarningState(SiteSelectionViewModel.this);
                        return Unit.INSTANCE;
                    }
                };
                Function0 onLoading = (Function0) SiteGroupsLoadingIgnored.INSTANCE;
                R.RequestBridge.handle(result, (Function1) onSuccess, (Function1) SiteGroupsErrorIgnored.INSTANCE, (Function0) onLoading);
            }
        });
        // Runs after all four sources are attached. Each use case receives Unit as input and the
        // LiveData it reports into.
        getCurrentSiteUseCase.invoke(Unit.INSTANCE, this.currentSiteResult);
        getDefaultSiteUseCase.invoke(Unit.INSTANCE, this.defaultSiteResult);
        // The cast through the raw MutableLiveData type matches the wildcard element type the use
        // case expects. The same object is passed, so its results still reach the allSitesResult
        // observer.
        getAllSitesUseCase.invoke(Unit.INSTANCE, (MutableLiveData<Result<List<? extends PrivacySite>>>) (MutableLiveData) this.allSitesResult);
        getSiteGroupsUseCase.invoke(Unit.INSTANCE, (MutableLiveData<Result<List<? extends PrivacySiteGroup>>>) (MutableLiveData) this.siteGroupsResult);
    }

    // Signals once both sites and both lists have been loaded.
    public static final void updateWarningState(SiteSelectionViewModel viewModel) {
        // For example, if the current site, the default site and all sites have loaded but site
        // groups arrived as an empty list, the check fails and warningVisible keeps no value. Once
        // all four hold, each later success calls setValue(true) again. LiveData notifies
        // observers on every setValue, even when the value is unchanged.
        if (viewModel.currentSite != null && viewModel.defaultSite != null && !viewModel.allSites.isEmpty() && !viewModel.siteGroups.isEmpty()) {
            viewModel.warningVisible.setValue(true);
        }
    }
}
