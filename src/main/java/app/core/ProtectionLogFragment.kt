/*
 * Shows a list of blocked sites, grouped under a harmful section and a tracking section, built
 * from statistics that a view model publishes. onCreateView gets the view model, and onViewCreated
 * then connects the ListView to a ProtectionLogAdapter that shares that view model. Every value
 * the statistics LiveData emits runs updateList, which empties the adapter's rows and header
 * indices, refills them and notifies the list. onResume asks the view model's use case for fresh
 * data. The adapter reads the header indices to choose between a header layout and a site-row
 * layout for each position.
 */
package app.core


import androidx.core.content.ContextCompat
import com.telteno.ms.hawaiian_telcom2.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.TreeSet

class ProtectionLogFragment : BaseScreenFragment() {
    /**
     * The adapter and noResultsLabel are set in onViewCreated, and updateList uses both, so it
     * must not run before the view exists.
     */
    private lateinit var adapter: ProtectionLogAdapter
    private lateinit var noResultsLabel: TextView
    /**
     * This is nullable so that onDestroy can drop the reference.
     */
    private var listView: ListView? = null
    private lateinit var viewModel: TrackingStatisticsViewModel
    private val tracking: Tracking by inject()

    override fun getTitle(): CharSequence {
        // Returns "Protection Log" while the fragment is attached to a context, otherwise an empty
        // string.
        return context?.let { "Protection Log" } ?: ""
    }

    override fun isTopLevel(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        listView = null
    }

    override fun getScreenName(): String? {
        return "vpn_protection_log_view"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is obtained before inflation, so it already exists when onViewCreated
        // builds the adapter around it.
        viewModel = getViewModel(TrackingStatisticsViewModel::class)
        return inflater.inflate(R.layout.fragment_protection_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.protection_log_list_view)
        noResultsLabel = view.findViewById(R.id.no_results_label)
        // The adapter keeps the same view model, which lets updateList read the latest statistics
        // through the adapter.
        adapter = ProtectionLogAdapter(context, viewModel)
        listView?.adapter = adapter
        // Each status update rebuilds the whole list. Observing with the view lifecycle owner ties
        // updates to the view's lifecycle.
        viewModel.trackingStatistics.observe(viewLifecycleOwner, Observer { updateList(this) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs the view model's use case on every resume, with trackingStatus as its argument; the
        // list itself changes only through the observer in onViewCreated.
        viewModel.getTrackingDataUseCase.execute(Unit, viewModel.trackingStatus)
    }

    companion object {
        /**
         * Rebuilds every row from scratch: harmful sites come first, then tracking sites, and each
         * non-empty group is a header row followed by one row per site, sorted by count in
         * descending order. For example, unsafeSites {a=2, b=5} with trackingSites {c=1} gives the
         * rows [Harmful, b, a, Tracking, c] and the header positions {0, 3}.
         */
        fun updateList(fragment: ProtectionLogFragment) {
            // Clear existing entries
            fragment.adapter.items.clear()
            // The header indices are cleared together with the rows so that no index points at a
            // row that no longer exists.
            fragment.adapter.headerPositions.clear()
            // Add harmful sites entry if any
            val status: TrackingStatisticsStatus? = fragment.adapter.viewModel.trackingStatistics.value
            // With no statistics yet, both lists stay empty and the no-results label is shown.
            if (status != null) {
                val unsafeSitesMap = status.unsafeSites
                if (unsafeSitesMap.size > 0) {
                    // Sort the data
                    val unsortedEntries = unsafeSitesMap.entries
                    val sortedEntries = unsortedEntries.sortedWith(ProtectionLogAdapter.HarmfulSitesComparator())
                    // associate builds a LinkedHashMap, so the sorted order holds during the loop
                    // below. The keys come from a map, so none are lost.
                    val map = sortedEntries.associate { it.key to it.value }
                    fragment.adapter.items.add(
                        ProtectionLogAdapter.SiteEntry(
                            fragment.adapter.harmfulHeader!!, "", ""
                        )
                    )
                    // Records the index of the header just added, which getItemViewType reads
                    // later.
                    fragment.adapter.headerPositions.add(fragment.adapter.items.size - 1)
                    for ((key, value) in map) {
                        val attempts: String? =
                            fragment.adapter.context?.resources?.getQuantityString(R.plurals.connected_info_time_protected, value , value)
                        // The category tag is what getView uses to choose this row's icon.
                        fragment.adapter.items.add(ProtectionLogAdapter.SiteEntry(key, "$value $attempts", "HARMFUL_SITES"))
                    }
                }
                // Add tracking sites entry if any
                val trackingSitesMap = status.trackingSites
                if (trackingSitesMap.size > 0) {
                    // Sort the data
                    val unsortedEntries = trackingSitesMap.entries
                    val sortedEntries = unsortedEntries.sortedWith(ProtectionLogAdapter.TrackingSitesComparator())
                    val map = sortedEntries.associate { it.key to it.value }
                    fragment.adapter.items.add(
                        ProtectionLogAdapter.SiteEntry(
                            fragment.adapter.trackingHeader!!, "", ""
                        )
                    )
                    // This header index comes after all harmful rows, for example 3 when two
                    // harmful sites precede it.
                    fragment.adapter.headerPositions.add(fragment.adapter.items.size - 1)
                    for ((key, value) in map) {
                        val attempts: String? =
                            fragment.adapter.context?.resources?.getQuantityString(R.plurals.connected_info_time_protected, value , value)
                        fragment.adapter.items.add(ProtectionLogAdapter.SiteEntry(key, "$value $attempts", "TRACKING_SITES"))
                    }
                }
            }
            fragment.adapter.notifyDataSetChanged()
            // The label shows only when there are no rows at all, headers included.
            fragment.noResultsLabel.visibility = if (fragment.adapter.count > 0) View.GONE else View.VISIBLE
        }
    }

    class ProtectionLogAdapter(val context: Context?, val viewModel: TrackingStatisticsViewModel) : BaseAdapter() {
        /**
         * Each index in headerPositions points into items; all other rows are site entries.
         */
        val items = ArrayList<SiteEntry>()
        val headerPositions: TreeSet<Int> = TreeSet()
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Both headers are null when the context is null, and otherwise they are fixed strings.
         */
        val trackingHeader: String? = context?.resources?.let {"Tracking"}
        val harmfulHeader: String? = context?.resources?.let {"Harmful"}

        override fun getViewTypeCount(): Int {
            // Type 0 is a site row and type 1 is a header. ListView recycles a view only into a
            // row of the same type, so the cached holder always matches its layout.
            return 2
        }

        override fun getItemViewType(position: Int): Int {
            return if (headerPositions.contains(position)) 1 else 0
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var retView: View? = convertView
            val type = getItemViewType(position)
            val holder: ViewHolder
            // A new view is inflated for its type, and its child views are cached in a holder
            // stored as the tag.
            if (convertView == null) {
                holder = ViewHolder()
                when (type) {
                    0 -> {
                        retView = inflater.inflate(R.layout.list_item_protection_log_entry, null)
                        holder.title = retView.findViewById(R.id.view_entry_title)
                        holder.subtitle = retView.findViewById(R.id.view_entry_subtitle)
                        holder.icon = retView.findViewById(R.id.view_entry_icon)
                    }
                    1 -> {
                        retView = inflater.inflate(R.layout.list_item_protection_log_header, null)
                        holder.title = retView.findViewById(R.id.view_header_title)
                        val headerSeparator: View = retView.findViewById(R.id.view_entry_separator)
                        // The separator colour is set once, at inflation. context!! throws if the
                        // adapter has no context.
                        headerSeparator.setBackgroundColor(ContextCompat.getColor(context!!, R.color.pro3ApprovedVPN))
                    }
                }
                retView?.tag = holder
            } else {
                // A recycled view already carries the holder for its own row type.
                holder = convertView.tag as ViewHolder
            }
            holder.title?.text = items[position].hostName
            // Header rows have an empty attempts string, and the header holder has no subtitle
            // view, so the safe call does nothing for them.
            holder.subtitle?.text = items[position].attempts
            var iconDrawable: Drawable? = null
            // Headers have the category "", which matches neither branch, so they get no drawable.
            when(items[position].category) {
                "TRACKING_SITES" -> iconDrawable = context?.resources?.getDrawable(R.drawable.cog_not_guarded, null)
                "HARMFUL_SITES" -> iconDrawable = context?.resources?.getDrawable(R.drawable.ic_harmful_site_protected, null)
            }
            // Header holders have no icon view, so this call is skipped for headers.
            iconDrawable?.let { holder.icon?.setImageDrawable(it) }
            return retView
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            // Ids are plain positions, which change every time updateList rebuilds the list.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * The category is "HARMFUL_SITES", "TRACKING_SITES" or "" for a header row.
         */
        class SiteEntry(val hostName: String, val attempts: String, val category: String)
        class ViewHolder {
            var title: TextView? = null
            var subtitle: TextView? = null
            var icon: ImageView? = null
        }

        class HarmfulSitesComparator: Comparator<Map.Entry<String, Int>>
        {
            override fun compare(msg1: Map.Entry<String, Int>, msg2: Map.Entry<String, Int>): Int {
                // The arguments are swapped to sort by count in descending order, so 5 comes
                // before 2. sortedWith is stable, so equal counts keep their map order.
                return compareValues(msg2.value, msg1.value)
            }
        }

        class TrackingSitesComparator: Comparator<Map.Entry<String, Int>>
        {
            override fun compare(msg1: Map.Entry<String, Int>, msg2: Map.Entry<String, Int>): Int {
                // Uses the same descending ordering by count as the harmful comparator.
                return compareValues(msg2.value, msg1.value)
            }
        }
    }
}
