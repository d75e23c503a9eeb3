/*
 * Shows a privacy status screen whose labels follow a shared PrivacyViewModel: traffic and
 * blocked-tracker counts, a connection status line, status-text visibility tied to a promotion
 * flag, and a refresh whenever the model reports a connection. onCreateView inflates the layout,
 * binds the labels, registers observers scoped to the view lifecycle, and builds the settings
 * button that the host reads through getActionView. A click on that button records a telemetry
 * event and then asks the view model to navigate to the privacy settings screen.
 */
package app.core


import com.telteno.ms.hawaiian_telcom2.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PrivacyStatusFragment : StatusDetailFragment() {
    private val tracking by inject<TelemetryReporter>()
    /**
     * sharedViewModel scopes the model to the host activity, so other fragments of that activity
     * see the same statistics and state.
     */
    private val viewModel: PrivacyViewModel by sharedViewModel()

    private lateinit var trafficCountLabel: TextView
    private lateinit var trafficUnitLabel: TextView
    private lateinit var trackersCountLabel: TextView
    private lateinit var settingsButton: ImageButton

    override fun getTitle(): CharSequence {
        // Yields the fixed title only while the fragment is attached to a context; a detached
        // fragment gets an empty string.
        return context?.let { "Privacy Protection" } ?: ""
    }

    /**
     * settingsButton is assigned only at the end of onCreateView, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getActionView(): View? = settingsButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.status_fragment_privacy, container, false)

        trafficCountLabel = view.findViewById(R.id.traffic_count_label)
        trafficUnitLabel = view.findViewById(R.id.traffic_count_unit_label)
        trackersCountLabel = view.findViewById(R.id.trackers_blocked_count_label)

        view.findViewById<TextView>(R.id.traffic_protected_label).text = getString(R.string.trafficProtected)
        val appName = requireContext().resources.getString(R.string.APP_NAME)
        view.findViewById<TextView>(R.id.traffic_protected_description_label).text = getString(R.string.trafficProtectedDesc, appName)
        view.findViewById<TextView>(R.id.trackers_blocked_label).text = getString(R.string.trackersBlocked)
        view.findViewById<TextView>(R.id.trackers_blocked_description_label).text = getString(R.string.blockedTrackersHoover)

        // Observers use viewLifecycleOwner, so they are removed with the view and registered
        // afresh each time onCreateView runs, which keeps them from piling up.
        viewModel.statistics.observe(viewLifecycleOwner, Observer {
            // A null statistics value is shown as zero traffic and zero trackers.
            val currentTraffic = it?.trafficBytes ?: 0L

            // Amount and unit are both derived from the same byte count, so the two labels
            // describe one value.
            trafficCountLabel.text = formatTraffic(resources, currentTraffic, TrafficFormat.AMOUNT)
            trafficUnitLabel.text = formatTraffic(resources, currentTraffic, TrafficFormat.UNIT)
            // Summary text is built but not used
            "Count: ${trafficCountLabel.text}, unit: ${trafficUnitLabel.text}"

            trackersCountLabel.text = (it?.trackersBlocked ?: 0).toString()
        })

        val statusTextView = view.findViewById<TextView>(R.id.privacy_status)
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                // NO_NETWORK still shows the "on" text, like CONNECTED; every other state except
                // CONNECTING gets the "off" text.
                ConnectionState.CONNECTED, ConnectionState.NO_NETWORK -> {
                    statusTextView.text = getString(R.string.privacyStatusOn)
                }
                ConnectionState.CONNECTING -> {
                    statusTextView.text = getString(R.string.privacyStatusConnecting)
                }
                else -> {
                    statusTextView.text = getString(R.string.privacyStatusOff)
                }
            }
        })

        // A true value (the promotion shows) hides the status text.
        viewModel.shouldShowPromo.observe(viewLifecycleOwner, StatusTextVisibilityObserver(statusTextView))
        viewModel.isConnected.observe(viewLifecycleOwner, Observer {
            // Only a true value (connected) triggers a refresh; false is ignored.
            if (it) {
                viewModel.refresh()
            }
        })

        // The button lives outside the inflated layout and is only handed out through
        // getActionView.
        settingsButton = ImageButton(context).apply {
            id = R.id.button_settings
            setImageDrawable(context?.getDrawable(R.drawable.ic_settings_white_24dp))
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = if (context != null) getString(R.string.settingsDescriptionOverlay) else null
            setOnClickListener(View.OnClickListener {
                tracking.trackEvent("status_vpn_view_site_selection_enabled", "vpn_settings_action", null, null, false)

                viewModel.navigateManuallyUseCase.navigate(NavigationParams(ScreenView.SETTINGS_PRIVACY))
            })
        }

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getScreenName(): String = "status_vpn_view"

    fun isTitleShown(): Boolean = true

    fun isActionViewShown(): Boolean = true
}
