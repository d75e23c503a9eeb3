/*
 * Lists past antivirus scan jobs. The fragment observes the history held by a
 * ScanHistoryViewModel2 shared with the activity. Each update goes to ScanHistoryAdapter in
 * reverse order and toggles an empty-state label. The adapter binds each job's title, result icon,
 * date and separator. Tapping a row reports a tracker event and navigates to the scan result
 * details, carrying the job in a bundle. ScanHistoryDiffCallback matches jobs by date and job
 * type, and getConfig turns the current item count into a telemetry event.
 */
package app.core

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telteno.ms.hawaiian_telcom2.R
import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData
import java.text.DateFormat
import org.json.JSONObject

class ScanHistoryFragment2 : BaseScreenFragment() {

    private var recyclerView: RecyclerView? = null
    private lateinit var scanResultLayoutManager: RecyclerView.LayoutManager

    private lateinit var noResultsLabel: TextView

    private lateinit var listViewModel: ScanHistoryViewModel2

    private lateinit var scanResultsAdapter: ScanHistoryAdapter

    override fun getScreenName(): String {
        return "av_scan_history_view"
    }

    override fun getTitle(): CharSequence {
        // Returns an empty title when the fragment is not attached to a context.
        return if (context != null) "Scan history" else ""
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(2131492973, container, false)
        // Kept nullable, so the adapter and layout manager are attached only when this view is
        // found.
        this.recyclerView = inflate.findViewById(2131297085)

        this.scanResultLayoutManager = LinearLayoutManager(context)

        this.noResultsLabel = inflate.findViewById(R.id.no_scan_results_label)

        // the view model is shared with the hosting activity
        this.listViewModel = app.core.R.If.write(
            this,
            ScanHistoryViewModel2::class,
            null,
            { activity as ViewModelStoreOwner },
            null
        ) as ScanHistoryViewModel2

        this.scanResultsAdapter = ScanHistoryAdapter(this.listViewModel)
        this.scanResultsAdapter.setHasStableIds(true)

        val viewForAdapter = recyclerView
        if (viewForAdapter != null) {
            viewForAdapter.adapter = this.scanResultsAdapter
        }
        val viewForLayoutManager = recyclerView
        if (viewForLayoutManager != null) {
            viewForLayoutManager.layoutManager = scanResultLayoutManager
        }

        this.listViewModel.history.observe(
            viewLifecycleOwner,
            Observer {
                // reversed() builds a new list, so the view model's own list keeps its order; jobs
                // A, B, C arrive as C, B, A. An empty list still reaches the adapter and makes the
                // label visible.
                val jobs = it as List<ScanHistoryData.ScanHistoryJob>
                // newest jobs first
                this.scanResultsAdapter.submitList(jobs.reversed())
                this.noResultsLabel.visibility = if (!jobs.isEmpty()) View.GONE else View.VISIBLE
            }
        )

        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The telemetry event carries the current history size, or -1 when history has no value yet.
     * The reporter is fetched from Koin's global root scope on every call.
     */
    public override fun getConfig(): JSONObject {
        val resolve = org.koin.core.context.GlobalContext.get().koin
            .rootScope
            .get<Any>(
                TelemetryReporter::class,
                null,
                null
            )
        return (resolve as TelemetryReporter).createEvent(

            "history_item_count",
            (this.listViewModel.history.value as List<*>?)?.size
                ?: -1
        )
    }

    companion object {
        fun describeJob(
            resources: Resources,
            scanHistoryJob: ScanHistoryData.ScanHistoryJob
        ): String {
            // A full system scan and an installed package scan get their own titles; every other
            // job type, present or future, falls through to the automatic label.
            return when (scanHistoryJob.jobType) {
                FsmsScanJobType.FULL_SYSTEM_SCAN -> "Manual scan"
                FsmsScanJobType.INSTALLED_PACKAGE_SCAN -> resources.getString(
                    2131886434,
                    scanHistoryJob.scannedFileName
                )
                else -> "Automatic scan"
            }
        }
    }


}

class ScanHistoryAdapter(private val listViewModel: ScanHistoryViewModel2) :
    ListAdapter2<ScanHistoryData.ScanHistoryJob, ScanItemViewHolder>(
        ScanHistoryDiffCallback()
    ) {

    /**
     * Created once per adapter with the default locale's date-time style and reused for every row.
     */
    private val dateFormat = DateFormat.getDateTimeInstance()

    override fun onBindViewHolder(holder: ScanItemViewHolder, i: Int) {
        val scanHistoryJob = getItem(i)
        val resources: Resources = holder.viewBase.context.resources
        holder.titleView.text = ScanHistoryFragment2.describeJob(
            resources,
            scanHistoryJob
        )
        // Infection takes precedence over PUA, so a job with both gets the infection icon; the
        // third icon is used only when neither flag is set.
        holder.resultIcon.setImageResource(
            if (scanHistoryJob.hasInfection) 2131230966 else if (scanHistoryJob.hasPua) 2131230969 else 2131230967
        )
        holder.dateView.text = this.dateFormat.format(scanHistoryJob.date)
        // A fresh listener is set on each bind, so a recycled holder always opens the job it
        // currently shows.
        holder.viewBase.setOnClickListener(
            ScanItemClickListener(
                this,
                scanHistoryJob
            )
        )
        // Only the row at the last position loses its separator; for example, with 3 items,
        // position 2 hides it and positions 0 and 1 show it.
        if (i == itemCount - 1) {
            holder.separator.visibility = View.GONE
        } else {
            holder.separator.visibility = View.VISIBLE
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): ScanItemViewHolder {
        val baseView = LayoutInflater.from(parent.context).inflate(
            2131493077,
            parent, false
        )
        return ScanItemViewHolder(baseView)
    }

    private class ScanItemClickListener(
        private val adapter: ScanHistoryAdapter,
        private val job: ScanHistoryData.ScanHistoryJob?
    ) : View.OnClickListener {

        public override fun onClick(view: View?) {

            this.adapter.listViewModel.tracker.report(
                "av_scan_history_view", "av_scan_result_show_selected_history", null, null,
                false
            )
            val bundle = Bundle()
            // When the job is null, the bundle carries only the AllInfections flag, which is
            // always false here.
            if ((this.job != null)) {
                val selectedJob: ScanHistoryData.ScanHistoryJob = job
                bundle.putParcelable("SelectedJob", selectedJob)
            }
            bundle.putBoolean("AllInfections", false)
            this.adapter.listViewModel.navigator.navigate(
                NavigationParams(
                    ScreenView.AV_SCAN_RESULT_DETAILS,
                    bundle
                )
            )
        }
    }
}

/**
 * Looks up the row's child views once per inflated row, so binding does no view searches.
 */
class ScanItemViewHolder(val viewBase: View) : RecyclerView.ViewHolder(viewBase) {
    val resultIcon: ImageView = viewBase.findViewById<ImageView>(R.id.result_icon)

    val titleView: TextView = viewBase.findViewById<TextView>(R.id.title_view)

    val dateView: TextView = viewBase.findViewById<TextView>(R.id.date_view)

    val selectIcon: ImageView = viewBase.findViewById<ImageView>(R.id.select_icon)

    val separator: View = viewBase.findViewById<View>(R.id.horizontal_separator)
}

/**
 * Both identity and contents are judged by date plus job type. Two jobs that share these values
 * therefore count as the same, unchanged item, and a change in any other field alone does not
 * rebind the row.
 */
class ScanHistoryDiffCallback() : DiffItemCallback<ScanHistoryData.ScanHistoryJob>() {

    override fun areItemsTheSame(
        oldItem: ScanHistoryData.ScanHistoryJob,
        newItem: ScanHistoryData.ScanHistoryJob
    ): Boolean {
        return newItem.date == oldItem.date && newItem.jobType == oldItem.jobType
    }

    override fun areContentsTheSame(
        oldItem: ScanHistoryData.ScanHistoryJob,
        newItem: ScanHistoryData.ScanHistoryJob
    ): Boolean {
        return newItem.date == oldItem.date && newItem.jobType == oldItem.jobType
    }
}
