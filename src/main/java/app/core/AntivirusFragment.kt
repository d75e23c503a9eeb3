/*
 * Shows the antivirus dashboard screen, reading all its state from a view model shared with the
 * hosting activity. onCreateView inflates the layout, binds the views and builds a settings button
 * in code. It also subscribes to six view-model streams, and every one of them triggers the same
 * full redraw in refresh(). Clicks either send an analytics event and navigate, or cancel a
 * running scan. Each onResume asks the view model to reload and posts a scan request, and the
 * observers then repaint the labels, counts, detection card and subtitle.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.AntivirusDashboardViewModel.ScanProgress.ScanState
import com.telteno.ms.hawaiian_telcom2.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.DateFormat
import java.text.NumberFormat

class AntivirusFragment : StatusDetailFragment() {

    override fun showsToolbar(): Boolean = true
    override fun shouldRetainState(): Boolean = true
    override fun getScreenName(): String = "av_feature_view"

    override fun getTitle(): CharSequence {
        val context = context
        // Returns an empty title while the fragment is not attached to a context, and the fixed
        // text once attached.
        return if (context == null) "" else "Virus & Threat protection"
    }

    // Views
    private lateinit var antiVirusSubtitleLable: TextView
    private lateinit var cancelScanButton: Button
    private lateinit var detectionCard: ViewGroup
    private lateinit var detectionCardBackground: View
    private lateinit var detectionCardSpacer: View
    private lateinit var detectionTitleLabel: TextView
    private lateinit var detectionDescriptionLabel: TextView
    private lateinit var detectionIconView: ImageView
    private lateinit var fileCountLabel: TextView
    private lateinit var fileCountTitleLabel: TextView
    private lateinit var appCountLabel: TextView
    private lateinit var appCountTitleLabel: TextView
    private lateinit var settingsButton: ImageButton
    private lateinit var scanResultsView: View

    // Data and control
    // The view model is shared with the hosting activity
    private val viewModel by sharedViewModel<AntivirusDashboardViewModel>()
    /**
     * Formats the file and app counts in the default locale, so 12345 may appear as "12,345".
     */
    private val numberFormat = NumberFormat.getNumberInstance()
    /**
     * Formats only the date of the last scan, without the time, in the default locale.
     */
    private val dateFormat = DateFormat.getDateInstance()

    /**
     * The button is a lateinit field assigned in onCreateView, so calling this before the view
     * exists throws UninitializedPropertyAccessException.
     */
    override fun getActionView(): View? = settingsButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_antivirus, container, false)
        antiVirusSubtitleLable = view.findViewById(R.id.av_subtitle)
        cancelScanButton = view.findViewById(R.id.cancel_scan_button)
        detectionCard = view.findViewById(R.id.detection_area)
        detectionCardBackground = view.findViewById(R.id.detection_area_background)
        detectionCardSpacer = view.findViewById(R.id.detection_card_spacer)
        detectionTitleLabel = view.findViewById(R.id.detection_title_text)
        detectionDescriptionLabel = view.findViewById(R.id.detection_description_text)
        detectionIconView = view.findViewById(R.id.detection_icon)
        fileCountLabel = view.findViewById(R.id.file_count_label)
        fileCountTitleLabel = view.findViewById(R.id.file_count_title)
        appCountLabel = view.findViewById(R.id.app_count_label)
        appCountTitleLabel = view.findViewById(R.id.app_count_title)
        scanResultsView = view.findViewById(R.id.scan_results_view)

        // Data events
        viewModel.scanSummary.observe(viewLifecycleOwner) { refresh() }
        // Each observer ignores the emitted value and redraws from the current value of every
        // stream. The order in which streams emit therefore never changes the result. Binding to
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.scanProgress.observe(viewLifecycleOwner) { refresh() }
        viewModel.isUpToDate.observe(viewLifecycleOwner) { refresh() }
        viewModel.isNetworkDependent.observe(viewLifecycleOwner) { refresh() }
        viewModel.networkState.observe(viewLifecycleOwner) { refresh() }
        viewModel.scanFailure.observe(viewLifecycleOwner) { refresh() }

        // User interface events
        cancelScanButton.setOnClickListener {
            // Uses the same screen name that getScreenName returns, so this event is grouped with
            // the screen view.
            viewModel.analytics.trackEvent("av_feature_view", "av_cancel_action", null, null, false)
            viewModel.cancelScan.launch(Unit)
        }

        // Both the card and its background open the details, so a tap anywhere in the card area
        // works.
        detectionCard.setOnClickListener {
            viewModel.showDetails()
        }

        detectionCardBackground.setOnClickListener {
            viewModel.showDetails()
        }

        scanResultsView.setOnClickListener {
            viewModel.analytics.trackEvent("av_feature_view", "av_scan_results_action", null, null, false)
            viewModel.navigation.navigate(NavigationParams(ScreenView.AV_SCAN_RESULT_LIST))
        }

        // Settings button
        settingsButton = ImageButton(context).apply {
            // The button is created in code rather than inflated, and is handed to the host
            // through getActionView. If there is no context, it gets no icon and no content
            // description.
            setId(R.id.settings_button)
        }
        settingsButton.setImageDrawable(context?.getDrawable(R.drawable.ic_settings_normal))
        settingsButton.setBackgroundColor(Color.TRANSPARENT)
        settingsButton.contentDescription = if (context != null) "Settings" else null
        settingsButton.setOnClickListener {
            viewModel.analytics.trackEvent("av_feature_view", "av_settings_action", null, null, false)
            viewModel.navigation.navigate(NavigationParams(ScreenView.SETTINGS_AV))
        }
        return view
    }

    // **********************************************************************************************
    //  Lifecycle
    // **********************************************************************************************

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from the settings or results
        // screens opened above.
        viewModel.refresh()
        viewModel.scanRequests.post(Unit, viewModel.scanRequested)
    }

    // **********************************************************************************************
    //  UI state and updates
    // **********************************************************************************************

    private fun refresh() {
        // A missing summary counts as zero detections, which hides the card. Infections take
        // priority over PUPs: with 2 infected and 5 PUPs, only the red infected title for 2 is
        // shown.
        val infections = viewModel.scanSummary.value?.infectedCount ?: 0
        val pups = viewModel.scanSummary.value?.pupCount ?: 0

        if (infections > 0) {
            setDetectionVisibility(View.VISIBLE)
            detectionTitleLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.td_red))
            detectionTitleLabel.text = context?.resources?.getQuantityString(R.plurals.infected_count_title, infections, infections)
            detectionDescriptionLabel.text = if (context != null) "Infection" else null
            detectionIconView.setImageDrawable(context?.getDrawable(R.drawable.vector_infected_ico))
        } else if (pups > 0) {
            setDetectionVisibility(View.VISIBLE)
            detectionTitleLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.td_warm_gray))
            detectionTitleLabel.text = context?.resources?.getQuantityString(R.plurals.pups_count_title, pups, pups)
            detectionDescriptionLabel.text = if (context != null) "Potentially unwanted app" else null
            detectionIconView.setImageDrawable(context?.getDrawable(R.drawable.vector_virus_scan_pup_ico))
        } else {
            setDetectionVisibility(View.GONE)
        }

        // While the state is SCANNING, the live progress counts are shown and the subtitle is
        // hidden. In every other state the summary totals are shown instead. The cancel button is
        // visible only while scanning.
        val scanProgress = viewModel.scanProgress.value
        if (scanProgress != null && scanProgress.state == ScanState.SCANNING) {
            val fileCount = scanProgress.fileCount
            val appCount = scanProgress.appCount
            fileCountLabel.text = numberFormat.format(fileCount)
            // getQuantityText chooses the plural form for the count, so 1 file and 3 files use
            // different wording.
            fileCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.scanning_file_count_title, fileCount)
            appCountLabel.text = numberFormat.format(appCount)
            appCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.scanning_app_count_title, appCount)
            antiVirusSubtitleLable.visibility = View.GONE

            cancelScanButton.visibility = View.VISIBLE
        } else {
            val fileCount = viewModel.scanSummary.value?.fileCount ?: 0
            val appCount = viewModel.scanSummary.value?.appCount ?: 0
            fileCountLabel.text = numberFormat.format(fileCount)
            fileCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.scanned_file_count_title, fileCount)
            appCountLabel.text = numberFormat.format(appCount)
            appCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.scanned_app_count_title, appCount)

            // The subtitle checks its cases in order. Only an explicit false from isUpToDate shows
            // the updating message, and null falls through. Next, an explicit false from
            // isNetworkDependent shows the "now" or offline text. Otherwise the last scan date is
            // shown, or the subtitle is hidden if there is no date.
            if (viewModel.isUpToDate.value == false) {
                antiVirusSubtitleLable.text = getString(R.string.updating_definitions)
                antiVirusSubtitleLable.visibility = View.VISIBLE
            } else {
                if (viewModel.isNetworkDependent.value == false) {
                    // An unknown network state counts as offline, so only connected == true gives
                    // the "now" text.
                    val connected = viewModel.networkState.value?.connected
                    antiVirusSubtitleLable.text = if (connected != null && connected) getString(R.string.last_updated_now)
                            else getString(R.string.overall_last_updated_offline)
                    antiVirusSubtitleLable.visibility = View.VISIBLE
                } else {
                    val lastScanDate = viewModel.scanSummary.value?.lastScan
                    if (lastScanDate != null) {
                        val last = dateFormat.format(lastScanDate)
                        // The formatted date string fills the placeholder in the title resource.
                        antiVirusSubtitleLable.text = context?.resources?.getString(R.string.last_updated_datetime_title, last)
                        antiVirusSubtitleLable.visibility = View.VISIBLE
                    } else {
                        antiVirusSubtitleLable.visibility = View.GONE
                    }
                }
            }
            cancelScanButton.visibility = View.GONE
        }
    }

    /**
     * The card and its spacer are always switched together, so a hidden card leaves no empty gap.
     */
    private fun setDetectionVisibility(visbility: Int) {
        detectionCard.visibility = visbility
        detectionCardSpacer.visibility = visbility
    }

}
