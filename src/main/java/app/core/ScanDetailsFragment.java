/*
 * Shows the result of one scan job: how many files and apps were checked, infections and
 * potentially unwanted items in two separate lists, a group shown when nothing was found, and a
 * "Remove all" button. onCreateView resolves a ScanHistoryViewModel, binds the views, seeds the
 * view model from the fragment arguments, builds one InfectedFilesAdapter per list and observes
 * the view model's LiveData for the view's lifetime. Each scanJob emission relabels the screen
 * through updateScanDetails and splits the job's files by isPua between the two adapters. A
 * jobUpdates emission reapplies the labels and forces both lists to rebind. The static accessors
 * throw if a field is read before onCreateView has assigned it, so the listeners and observers
 * that use them must only run after the view exists.
 */
package app.core;
import androidx.core.content.ContextCompat;
import app.core.R.RequestBridge;


import com.telteno.ms.hawaiian_telcom2.R;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

// =============================================================================
// ScanDetailsFragment
// Displays detailed results of a scan job.
// =============================================================================
public final class ScanDetailsFragment extends BaseScreenFragment {
    // ─── Companion object ───────────────────────────────────────────────────────

    public static final ConstructorMarker Companion;

    static {
        initDecoderTables();
        Companion = new ConstructorMarker((byte) 0);
    }

    // ─── UI Views ───────────────────────────────────────────────────────────────

    private RecyclerView infectionsRecycler;
    private RecyclerView puasRecycler;          // PUAs = Potentially Unwanted Applications
    private TextView infectionsTitleView;
    private TextView detectionsTitleView;

    private TextView filesCheckedCountView;
    private TextView filesCheckedLabelView;

    private TextView appsCheckedCountView;
    private TextView appsCheckedLabelView;

    private Button removeAllButton;

    // ─── Adapters & Layout Managers ─────────────────────────────────────────────

    private InfectedFilesAdapter infectionsAdapter;
    private RecyclerView.LayoutManager infectionsLayoutManager;

    private InfectedFilesAdapter puasAdapter;
    private RecyclerView.LayoutManager puasLayoutManager;

    // ─── ViewModel ──────────────────────────────────────────────────────────────

    private ScanHistoryViewModel viewModel;

    // ─── State ──────────────────────────────────────────────────────────────────

    /** Taken from the "AllInfections" argument; when true the scan counts group is hidden. */
    private boolean allInfections;

    // ─── No-result / group views ────────────────────────────────────────────────

    private AccountGroupLayout okGroup;
    private AccountGroupLayout infectionsGroup;
    private AccountGroupLayout puaGroup;
    private AccountGroupLayout scanJobCountsGroup;

    // =========================================================================
    // Fragment lifecycle
    // =========================================================================

    /**
     * Creates the fragment view, initialises ViewModel, adapters and observers.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");


        // The view model is resolved first because every observer, adapter and argument step below
        // reads it. It is looked up for this fragment with no qualifier and no parameters.
        viewModel = (ScanHistoryViewModel) RequestBridge.resolveViewModel(this, Reflection.getOrCreateKotlinClass(ScanHistoryViewModel.class), (Qualifier) null, (Function0) null);
        // The layout is inflated with attachToRoot false because the fragment returns the root and
        // the host attaches it. All the lookups that follow search inside this root.
        View view = inflater.inflate(2131492972, viewGroup, false);
        // The two lists are not checked here. Instead, every use below is wrapped in a null test,
        // so a layout without one of them still builds the rest of the screen.
        infectionsRecycler = view.findViewById(2131296804);
        puasRecycler = view.findViewById(2131297043);
        // The label views are checked right after lookup, so a layout missing one of them fails
        // while the view is being created rather than at the first update.
        infectionsTitleView = view.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.scan_result_infections_text);
        Preconditions2.checkNotNullExpressionValue(infectionsTitleView, "view.findViewById(R.id.s\u2026n_result_infections_text)");
        detectionsTitleView = view.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.scan_result_pua_text);
        Preconditions2.checkNotNullExpressionValue(detectionsTitleView, "view.findViewById(R.id.scan_result_pua_text)");
        filesCheckedCountView = view.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.scan_detail_files_checked_count);
        Preconditions2.checkNotNullExpressionValue(filesCheckedCountView, "view.findViewById(R.id.s\u2026tail_files_checked_count)");
        filesCheckedLabelView = view.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.scan_detail_files_checked);
        Preconditions2.checkNotNullExpressionValue(filesCheckedLabelView, "view.findViewById(R.id.scan_detail_files_checked)");
        appsCheckedCountView = view.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.scan_detail_apps_checked_count);
        Preconditions2.checkNotNullExpressionValue(appsCheckedCountView, "view.findViewById(R.id.s\u2026etail_apps_checked_count)");
        appsCheckedLabelView = view.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.scan_detail_apps_checked);
        Preconditions2.checkNotNullExpressionValue(appsCheckedLabelView, "view.findViewById(R.id.scan_detail_apps_checked)");
        removeAllButton = view.findViewById(2131297052);
        Preconditions2.checkNotNullExpressionValue(removeAllButton, "view.findViewById(R.id.remove_all_button)");
        // The field was assigned just above, so this check only fails if resolution yielded null.
        // The same guard is repeated before each later use of the field.
        ScanHistoryViewModel viewModelInstance = viewModel;
        if (viewModelInstance == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        // The observer is tied to the view lifecycle owner, so it stops when the view is destroyed
        // and is not left holding old views. Each emission installs a fresh RemoveAllClickListener
        // on the button. That listener reads canRemoveAll again at click time and either requests
        // removal or shows the snackbar.
        viewModelInstance.canRemoveAll.observe(getViewLifecycleOwner(), (Observer) new RemoveAllObserver(this, view));
        // Without arguments, allInfections keeps its default of false, nothing is seeded and the
        // view model's observing flag is left as it was.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as false, which keeps the scan counts group visible.
            allInfections = arguments.getBoolean("AllInfections");
            // The selected job arrives as a Parcelable. When it is absent, the view model's
            // scanHistory is not touched.
            ScanHistoryData.ScanHistoryJob scanHistoryJob = arguments.getParcelable("SelectedJob");
            if (scanHistoryJob != null) {
                ScanHistoryViewModel viewModelInstance2 = this.viewModel;
                if (viewModelInstance2 == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                }
                Preconditions2.checkNotNullParameter(scanHistoryJob, "job");
                ScanHistoryViewModel.decode(new char[]{}).intern();
                // Seeds the view model with the selected job wrapped as a successful result.
                // setValue is synchronous and must run on the main thread, where onCreateView
                // runs.
                viewModelInstance2.scanHistory.setValue(new Result.SuccessResult(scanHistoryJob));
                Context context = getContext();
                // The fragment is attached while it creates its view, so a missing context is
                // treated as an error and ends in an exception.
                if (context == null) {
                    Preconditions2.throwNpe();
                }
                Preconditions2.checkNotNullExpressionValue(context, "context!!");
                Resources resources = context.getResources();
                Preconditions2.checkNotNullExpressionValue(resources, "context!!.resources");
                ScanHistoryFragment2.Companion.describeJob(resources, scanHistoryJob);
            }
            ScanHistoryViewModel argumentsViewModel = this.viewModel;
            if (argumentsViewModel == null) {
                Preconditions2.throwUninitializedPropertyAccessException("viewModel");
            }
            // The flag mirrors the AllInfections argument and is only written when arguments are
            // present.
            argumentsViewModel.observing = this.allInfections;
        }
        // Each list gets its own layout manager because a RecyclerView refuses a layout manager
        // that is already attached to another one.
        infectionsLayoutManager = new LinearLayoutManager(getContext());
        puasLayoutManager = new LinearLayoutManager(getContext());
        if (this.viewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each list gets its own adapter because a ListAdapter holds a single current list. Both
        // share the same view model, which their row click listeners use for analytics and
        // navigation.
        infectionsAdapter = new InfectedFilesAdapter(this.viewModel);
        infectionsAdapter.setHasStableIds(true);
        if (this.viewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        puasAdapter = new InfectedFilesAdapter(this.viewModel);
        puasAdapter.setHasStableIds(true);
        // Fixed size is off because the lists grow and shrink as new jobs are submitted, so the
        // views must re-measure on each change.
        if (infectionsRecycler != null) {
            infectionsRecycler.setHasFixedSize(false);
        }
        if (puasRecycler != null) {
            puasRecycler.setHasFixedSize(false);
        }
        // The adapter and layout manager are attached only when the list view exists. The
        // uninitialized checks cannot fail here, since both were created above.
        if (infectionsRecycler != null) {
            if (infectionsAdapter == null) {
                Preconditions2.throwUninitializedPropertyAccessException("infectionsResultAdapter");
            }
            infectionsRecycler.setAdapter(infectionsAdapter);
        }
        if (infectionsRecycler != null) {
            if (infectionsLayoutManager == null) {
                Preconditions2.throwUninitializedPropertyAccessException("infectionsResultLayoutManager");
            }
            infectionsRecycler.setLayoutManager(infectionsLayoutManager);
        }
        if (puasRecycler != null) {
            if (puasAdapter == null) {
                Preconditions2.throwUninitializedPropertyAccessException("puasResultAdapter");
            }
            puasRecycler.setAdapter(puasAdapter);
        }
        if (puasRecycler != null) {
            if (puasLayoutManager == null) {
                Preconditions2.throwUninitializedPropertyAccessException("puasResultLayoutManager");
            }
            puasRecycler.setLayoutManager(puasLayoutManager);
        }
        // Each group is found by id and cast. A missing id fails the null check and a view of
        // another type fails the cast, both during view creation.
        View okGroupView = view.findViewById(2131296956);
        Preconditions2.checkNotNullExpressionValue(okGroupView, "view.findViewById(R.id.no_infections_group)");
        AccountGroupLayout okGroup = (AccountGroupLayout) okGroupView;
        this.okGroup = okGroup;
        View infectionsGroupView = view.findViewById(2131296806);
        Preconditions2.checkNotNullExpressionValue(infectionsGroupView, "view.findViewById(R.id.infections_group)");
        AccountGroupLayout infectionsGroup = (AccountGroupLayout) infectionsGroupView;
        this.infectionsGroup = infectionsGroup;
        View puaGroupView = view.findViewById(2131296591);
        Preconditions2.checkNotNullExpressionValue(puaGroupView, "view.findViewById(R.id.detections_group)");
        AccountGroupLayout puaGroup = (AccountGroupLayout) puaGroupView;
        this.puaGroup = puaGroup;
        View scanJobCountsGroupView = view.findViewById(2131297074);
        Preconditions2.checkNotNullExpressionValue(scanJobCountsGroupView, "view.findViewById(R.id.scan_jobs_counts_group)");
        AccountGroupLayout scanJobCountsGroup = (AccountGroupLayout) scanJobCountsGroupView;
        this.scanJobCountsGroup = scanJobCountsGroup;
        if (viewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        // Every new scan job relabels the screen, then refills both lists from the same
        // infected-file list, partitioned by isPua.
        viewModel.scanJob.observe(getViewLifecycleOwner(), (Observer) new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ScanHistoryData.ScanHistoryJob scanHistoryJob = (ScanHistoryData.ScanHistoryJob) obj;
                updateScanDetails(ScanDetailsFragment.this, scanHistoryJob);
                ScanDetailsFragment.InfectedFilesAdapter adapter = ScanDetailsFragment.getInfectionsAdapter(ScanDetailsFragment.this);
                List<InfectedFile> list;
                List<InfectedFile> infectionsList = null;
                // A null job or a null infection list leaves the list null, and submitting null
                // clears the adapter.
                if (scanHistoryJob != null && (list = scanHistoryJob.getInfections()) != null) {
                    // A fresh list is built on every emission because ListAdapter ignores a
                    // submitted list that is the same instance as its current one.
                    infectionsList = new ArrayList<>();
                    for (InfectedFile element : list) {
                        if (!element.isPua()) {
                            infectionsList.add(element);
                        }
                    }
                }
                // For example, files A (not PUA), B (PUA) and C (not PUA) give the infections
                // adapter [A, C] here and the PUA adapter [B] below. Order within each list
                // follows the job's order.
                adapter.submitList(infectionsList);
                adapter = ScanDetailsFragment.getPuasAdapter(ScanDetailsFragment.this);
                List<InfectedFile> puasList = null;
                // This is the same partition with the test inverted, so each file lands in exactly
                // one of the two lists.
                if (scanHistoryJob != null && (list = scanHistoryJob.getInfections()) != null) {
                    puasList = new ArrayList<>();
                    for (InfectedFile element : list) {
                        if (element.isPua()) {
                            puasList.add(element);
                        }
                    }
                }
                adapter.submitList(puasList);
            }
        });
        if (viewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        // The emitted value is ignored. The signal only triggers a re-read: the current scanJob
        // value is fetched and shown again.
        viewModel.jobUpdates.observe(getViewLifecycleOwner(), (Observer) new Observer() {
            @Override
            public final void onChanged(Object value) {
                ScanDetailsFragment scanDetailsFragment = ScanDetailsFragment.this;
                Object obj = getViewModel(scanDetailsFragment).scanJob.getValue();
                updateScanDetails(scanDetailsFragment, (ScanHistoryData.ScanHistoryJob) obj);
                // A full rebind is needed because InfectedFileDiffCallback compares only path,
                // package name and infection name. A file whose other fields changed, such as
                // whether it still exists, would otherwise look unchanged to the diff and keep its
                // old row.
                getPuasAdapter(scanDetailsFragment).notifyDataSetChanged();
                getInfectionsAdapter(scanDetailsFragment).notifyDataSetChanged();
            }
        });
        // ScanHistoryViewModel is assignable to RemoveFilesViewModel, so the removal state is read
        // through that type. Like the other observers, it is bound to the view lifecycle.
        RemoveFilesViewModel removeFilesViewModel = this.viewModel;
        if (removeFilesViewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        removeFilesViewModel.removeState.observe(getViewLifecycleOwner(), (Observer) new RemoveStateObserver(this));
        return view;

    }

    // =========================================================================
    // Helpers
    // =========================================================================

    /** Shows a snackbar on the given view with up to three lines of text. */
    public static final void showSnackbar(View view) {
        // Duration -1 is Snackbar.LENGTH_SHORT. The message comes from a string resource.
        BaseTransientBottomBar snackbar = Snackbar.make(view, 2131886440, -1);
        Preconditions2.checkNotNullExpressionValue(snackbar, "");
        // The text view inside the snackbar is looked up and allowed to wrap to three lines, so a
        // long message is not cut short.
        View snackbarText = snackbar.getView().findViewById(2131297178);
        Preconditions2.checkNotNullExpressionValue(snackbarText, "it.view.findViewById<TextView>(R.id.snackbar_text)");
        ((TextView) snackbarText).setMaxLines(3);
        snackbar.show();

    }

    /**
     * Shows the "Remove all" confirmation dialog.
     */
    public static final void showRemoveAllConfirmation(ScanDetailsFragment fragment) {
        decrypt(
                (short) (-5 - (ViewConfiguration.getTouchSlop() >> 8)),
                android.os.Process.getGidForName("") - 1571481003, (byte)
                        (-33 - ExpandableListView.getPackedPositionType(0L)),
                MotionEvent.axisFromString("") - 125,
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1643930730
        ).intern();
        // Opens the dialog with two callbacks: ShowRemoveAllConfirmationAction, which posts Unit
        // to the view model's refresh LiveData, and EmptyResultAction, which does nothing.
        TimeRange2.showPermissionDialog(
                fragment,
                (Function0) new ShowRemoveAllConfirmationAction(fragment),
                (Function0) EmptyResultAction.INSTANCE
        );
    }

    /**
     * Updates all labels (counts, infections/PUA visibility) for the given job.
     */

    public static final void updateScanDetails(ScanDetailsFragment fragment,
                                          ScanHistoryData.ScanHistoryJob job) {
        // Every view is checked before use, so calling this before onCreateView has bound the
        // views throws. A null job is shown as zero counts, with the infections group, the PUA
        // group and the remove button hidden and the no-threats group shown.
        if (fragment.scanJobCountsGroup == null) {
            Preconditions2.throwUninitializedPropertyAccessException("scanJobCountsGroup");
        }
        // The counts block is hidden for the all-infections view and shown otherwise.
        fragment.scanJobCountsGroup.setVisibility(
                fragment.allInfections ? View.GONE : View.VISIBLE);

        int scannedFiles = job != null ? job.getScannedFilesCount() : 0;
        if (fragment.filesCheckedCountView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("filesCheckedCountView");
        }
        fragment.filesCheckedCountView.setText((CharSequence) String.valueOf(scannedFiles));

        if (fragment.filesCheckedLabelView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("filesCheckedLabelView");
        }
        String filesCheckedText = null;
        Context ctx = fragment.getContext();
        if (ctx != null) {
            Resources resources = ctx.getResources();
            if (resources != null) {

                // getQuantityString picks the plural form from the count and also formats that
                // same count into it, so 1 file and 5 files can read differently. When the
                // fragment has no context, the label is set to null, which shows as empty.
                filesCheckedText = resources.getQuantityString(2131755010,
                        scannedFiles, scannedFiles);
            }
        }
        fragment.filesCheckedLabelView.setText((CharSequence) filesCheckedText);

        int scannedApps = job != null ? job.getScannedAppsCount() : 0;
        if (fragment.appsCheckedCountView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("appsCheckedCountView");
        }
        fragment.appsCheckedCountView.setText((CharSequence) String.valueOf(scannedApps));

        if (fragment.appsCheckedLabelView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("appsCheckedLabelView");
        }
        String appsCheckedText = null;
        Context ctx2 = fragment.getContext();
        if (ctx2 != null) {
            Resources resources = ctx2.getResources();
            if (resources != null) {
                appsCheckedText = resources.getQuantityString(2131755008,
                        scannedApps, scannedApps);
            }
        }
        fragment.appsCheckedLabelView.setText((CharSequence) appsCheckedText);

        // The PUA title uses the job's PUA count and the infections title below uses its infection
        // count. Both are formatted the same way as the checked labels.
        int puaCount = job != null ? job.getPuaCount() : 0;
        if (fragment.detectionsTitleView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("detectionsTitleView");
        }
        String detectionsText = null;
        Context ctx3 = fragment.getContext();
        if (ctx3 != null) {
            Resources resources = ctx3.getResources();
            if (resources != null) {
                detectionsText = resources.getQuantityString(2131755009,
                        puaCount, puaCount);
            }
        }
        fragment.detectionsTitleView.setText((CharSequence) detectionsText);

        int infectionCount = job != null ? job.getInfectionCount() : 0;
        if (fragment.infectionsTitleView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("infectionsTitleView");
        }
        String infectionsText = null;
        Context ctx4 = fragment.getContext();
        if (ctx4 != null) {
            Resources resources = ctx4.getResources();
            if (resources != null) {
                infectionsText = resources.getQuantityString(2131755011,
                        infectionCount, infectionCount);
            }
        }
        fragment.infectionsTitleView.setText((CharSequence) infectionsText);

        // Infections group visibility
        if (fragment.infectionsGroup == null) {
            Preconditions2.throwUninitializedPropertyAccessException("infectionsGroup");
        }
        // The infections group shows when the job reports an infection. The PUA group below
        // follows the job's PUA flag.
        fragment.infectionsGroup.setVisibility(
                (job != null && job.getHasInfection()) ? View.VISIBLE : View.GONE);

        // PUA group visibility
        if (fragment.puaGroup == null) {
            Preconditions2.throwUninitializedPropertyAccessException("puaGroup");
        }
        fragment.puaGroup.setVisibility(
                (job != null && job.getHasPua()) ? View.VISIBLE : View.GONE);

        // "No infections" group — shown when the job has neither PUAs nor infections
        if (fragment.okGroup == null) {
            Preconditions2.throwUninitializedPropertyAccessException("okGroup");
        }
        // The no-threats group is the complement of the two above. For example, hasPua false and
        // hasInfection false show it, while either flag true hides it.
        fragment.okGroup.setVisibility(
                (job != null && job.getHasPua())
                        || (job != null && job.getHasInfection())
                        ? View.GONE : View.VISIBLE);

        // "Remove all" button — shown when infected files still exist
        Button removeBtn = fragment.removeAllButton;
        if (removeBtn == null) {
            Preconditions2.throwUninitializedPropertyAccessException("removeAllButton");
        }
        // The button follows hasExistingInfections rather than hasInfection, so a job can still
        // show its detection lists while the button is hidden.
        removeBtn.setVisibility(
                (job != null && job.getHasExistingInfections()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Read by the listeners and observers. Throws if called before onCreateView assigns the view
     * model.
     */
    public static final ScanHistoryViewModel getViewModel(ScanDetailsFragment fragment) {
        ScanHistoryViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    /**
     * Throws if called before onCreateView has built the adapter. The scanJob and jobUpdates
     * observers use it.
     */
    public static final InfectedFilesAdapter getInfectionsAdapter(ScanDetailsFragment fragment) {
        InfectedFilesAdapter adapter = fragment.infectionsAdapter;
        if (adapter == null) {
            Preconditions2.throwUninitializedPropertyAccessException("infectionsResultAdapter");
        }
        return adapter;
    }

    /**
     * Used by RemoveAllObserver to install the click handler. Throws before the view is bound.
     */
    public static final Button getRemoveAllButton(ScanDetailsFragment fragment) {
        Button button = fragment.removeAllButton;
        if (button == null) {
            Preconditions2.throwUninitializedPropertyAccessException("removeAllButton");
        }
        return button;
    }

    /**
     * Throws before onCreateView has built the PUA adapter.
     */
    public static final InfectedFilesAdapter getPuasAdapter(ScanDetailsFragment fragment) {
        InfectedFilesAdapter adapter = fragment.puasAdapter;
        if (adapter == null) {
            Preconditions2.throwUninitializedPropertyAccessException("puasResultAdapter");
        }
        return adapter;
    }

    @Override
    public final CharSequence getTitle() {
        // A title is only given while the fragment has a context. When detached, it is an empty
        // string.
        return null != getContext() ? "Scan details" : "";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.cache;
        if (null != cache) {
            cache.clear();
        }
    }

    @Override
    public final void clearCache() {
        HashMap cache = this.cache;
        if (null != cache) {
            cache.clear();
        }
    }

    @Override
    public final String getScreenName() {
        // This is the same name used as the screen of the analytics event sent when an infection
        // row is tapped.
        return "av_scan_history_details_view";
    }

    @Override
    public final boolean isBackEnabled() {
        return true;
    }

    /**
     * Holds the row's child views, looked up once per holder so binding does not repeat the
     * searches. Each lookup is checked and cast, so a row layout lacking one of them fails when
     * the holder is created.
     */
    static final class InfectedFileViewHolder extends RecyclerView.ViewHolder {
        final View baseView;


        final ImageView fileIcon;
        final TextView titleView;
        final TextView descriptionView;
        final ImageView selectIcon;
        final View horizontalSeparator;

        public InfectedFileViewHolder(View viewBase) {
            super(viewBase);
            Preconditions2.checkNotNullParameter(viewBase, "viewBase");
            baseView = viewBase;
            View view = baseView.findViewById(2131296669);
            Preconditions2.checkNotNullExpressionValue(view, "viewBase.findViewById(R.id.file_icon)");
            fileIcon = (ImageView) view;
            View view2 = baseView.findViewById(2131297285);
            Preconditions2.checkNotNullExpressionValue(view2, "viewBase.findViewById(R.id.title_view)");
            titleView = (TextView) view2;
            View view3 = baseView.findViewById(2131296577);
            Preconditions2.checkNotNullExpressionValue(view3, "viewBase.findViewById(R.id.description_view)");
            descriptionView = (TextView) view3;
            View view4 = baseView.findViewById(2131297115);
            Preconditions2.checkNotNullExpressionValue(view4, "viewBase.findViewById(R.id.select_icon)");
            selectIcon = (ImageView) view4;
            View view5 = baseView.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.horizontal_separator);
            Preconditions2.checkNotNullExpressionValue(view5, "viewBase.findViewById<Vi\u2026.id.horizontal_separator)");
            horizontalSeparator = view5;

        }
    }

    /**
     * A ListAdapter of InfectedFile rows, diffed by InfectedFileDiffCallback. It binds the icon,
     * name and status for each row and keeps the view model only for the row click listeners.
     */
    static final class InfectedFilesAdapter extends ListAdapter {
        private static char[] keyChars;
        private static long keyMultiplier;
        private final ScanHistoryViewModel viewModel;

        static {
            initKeyTables();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Drawable packageIcon;
            String displayName = null;
            InfectedFileViewHolder holder1 = (InfectedFileViewHolder) holder;
            Preconditions2.checkNotNullParameter(holder1, "holder");
            // getItem returns the file from the list most recently submitted by the scanJob
            // observer.
            InfectedFile file = (InfectedFile) InfectedFilesAdapter.this.getItem(position);
            Context context = holder1.baseView.getContext();
            Preconditions2.checkNotNullExpressionValue(context, "context");
            PackageManager mgr = context.getPackageManager();
            // No icon is looked up when the file has no package name or there is no package
            // manager. A package that is not installed throws NameNotFoundException, which also
            // leads to the default icon below.
            try {
                String pkg = file.getPackageName();
                packageIcon = null != pkg && null != mgr ? mgr.getApplicationIcon(pkg) : null;
            } catch (PackageManager.NameNotFoundException e) {
                float complexToFloat = TypedValue.complexToFloat(0);
                decryptChars(23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        Gravity.getAbsoluteGravity(0, 0), (char) TextUtils.getOffsetAfter("", 0)).intern();
                packageIcon = null;
            }
            // Without an app icon, PUAs get one drawable and infections another.
            packageIcon = (null != packageIcon) ? packageIcon :
                    file.isPua() ? context.getResources().getDrawable(2131230969, null) :
                            context.getResources().getDrawable(2131230966, null);
            holder1.fileIcon.setImageDrawable(packageIcon);

            // The title falls back in order: app label for the package, file name, package name,
            // absolute path. Each step runs only while the previous one gave null.
            displayName = app.core.AppInfoHelper.getDisplayName(context, file.getPackageName());
            if (null == displayName) {
                displayName = file.getFileName();
            }
            if (null == displayName) {
                displayName = file.getPackageName();
            }
            if (null == displayName) {
                displayName = file.getAbsolutePath();
            }

            holder1.titleView.setText((CharSequence) displayName);
            // Non-PUA files read "Infection". A PUA reads "Potentially unwanted app" when
            // installed and "Potentially unwanted file" otherwise.
            holder1.descriptionView.setText(
                    (CharSequence) (!file.isPua() ? "Infection" :
                            file.isPua() ? (!file.isInstalled() ?
                                    "Potentially unwanted file" : "Potentially unwanted app")
                                    : "Potentially unwanted file"));
            // Existing files copy the title's colors onto the description and show the select
            // icon. Rows are recycled, so both branches must set the color and the icon
            // visibility.
            if (file.exists()) {
                holder1.descriptionView.setTextColor(holder1.titleView.getTextColors());
                holder1.selectIcon.setVisibility(View.VISIBLE);
            } else {
                // A removed file keeps its name but replaces the description with "Removed" in a
                // resource color. It also hides the select icon, since its click listener does
                // nothing for a missing file.
                holder1.descriptionView.setText((CharSequence) "Removed");
                holder1.descriptionView.setTextColor(ContextCompat.getColor(context, 2131099869));
                holder1.selectIcon.setVisibility(View.GONE);
            }
            // A new listener is made on each bind so it carries this row's file and computed name,
            // not those of an earlier item bound to the same holder.
            holder1.baseView.setOnClickListener((android.view.View.OnClickListener) new InfectedFileClickListener(displayName, file, this));
            // The separator under the final row is hidden.
            if (position == getItemCount() - 1) {
                holder1.horizontalSeparator.setVisibility(View.GONE);
            }
        }


        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Preconditions2.checkNotNullParameter(parent, "parent");
            // The row is inflated with attachToRoot false so the RecyclerView adds it itself while
            // the parent's layout params still apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493075, parent, false);
            Preconditions2.checkNotNullExpressionValue(view, "baseView");
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) new InfectedFileViewHolder(view);
            return holder;
        }

        public InfectedFilesAdapter(ScanHistoryViewModel viewModel) {
            // The diff callback lets submitList compute item changes instead of redrawing the
            // whole list.
            super((DiffUtil.ItemCallback) new ScanDetailsFragment.InfectedFileDiffCallback());
            Preconditions2.checkNotNullParameter(viewModel, "viewModel");
            this.viewModel = viewModel;

        }

        /**
         * Gives InfectedFileClickListener static access to the private view model.
         */
        public static final ScanHistoryViewModel viewModelOf(InfectedFilesAdapter adapter) {
            return adapter.viewModel;
        }

        private static String decryptChars(int length, int offset, char key) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (keyChars[offset + i] ^ i * keyMultiplier ^ key);
            }
            return new String(chars);
        }

        static void initKeyTables() {
            keyChars = new char[] {  };
            keyMultiplier = -6146493372657620047L;
        }
    }


    /**
     * Two files count as the same item when their absolute path, package name and infection name
     * all match.
     */
    static final class InfectedFileDiffCallback extends DiffUtil.ItemCallback {

        public InfectedFileDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            InfectedFile file = (InfectedFile) oldItem;
            InfectedFile file1 = (InfectedFile) newItem;
            Preconditions2.checkNotNullParameter(file, "oldItem");
            Preconditions2.checkNotNullParameter(file1, "newItem");
            return Preconditions2.areEqual((Object) file.getAbsolutePath(), (Object) file1.getAbsolutePath())
                    && Preconditions2.areEqual((Object) file.getPackageName(), (Object) file1.getPackageName())
                    && Preconditions2.areEqual((Object) file.getInfectionName(), (Object) file1.getInfectionName());

        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            InfectedFile file = (InfectedFile) oldItem;
            InfectedFile file1 = (InfectedFile) newItem;
            Preconditions2.checkNotNullParameter(file, "oldItem");
            Preconditions2.checkNotNullParameter(file1, "newItem");
            // Contents are compared on the same three fields, so changes to any other field do not
            // trigger a rebind through the diff. The jobUpdates observer covers that with a full
            // refresh.
            return Preconditions2.areEqual((Object) file.getAbsolutePath(), (Object) file1.getAbsolutePath())
                    && Preconditions2.areEqual((Object) file.getPackageName(), (Object) file1.getPackageName())
                    && Preconditions2.areEqual((Object) file.getInfectionName(), (Object) file1.getInfectionName());


        }

    }

    /**
     * Carries no state. The byte argument only picks the public constructor, which delegates to
     * the private one, and the static block creates the single Companion this way.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    private static String decrypt(short delta, int base, byte mask, int length, int offset) {
        StringBuilder builder = new StringBuilder();
        int cipherLength = length + byteOffset;
        boolean cond = (cipherLength == -1);
        if (cond) {
            if (byteTable != null) {
                cipherLength = (byte) (byteTable[indexOffset + offset] + byteOffset);
            } else {
                cipherLength = (short) (shortTable[indexOffset + offset] + byteOffset);
            }
        }
        if (cipherLength > 0) {
            int keyPtr = offset + cipherLength - 2 + indexOffset + (cond ? 1 : 0);
            char plain = (char) (base + charOffset);
            builder.append(plain);
            for (int i = 1; i < cipherLength; i++) {
                if (byteTable != null) {
                    plain += (byte) (byteTable[keyPtr--] + delta) ^ mask;
                } else {
                    plain += (short) (shortTable[keyPtr--] + delta) ^ mask;
                }
                builder.append(plain);
            }
        }
        return builder.toString();
    }

    static void initDecoderTables() {
        byteOffset = 125;
        charOffset = 1571481087;
        indexOffset = -1643930730;
        byteTable = new byte[] {  };
    }
    private static int byteOffset;
    private static int charOffset;
    private static int indexOffset;
    private static byte[] byteTable;
    private static short[] shortTable;

    private HashMap cache;

}
