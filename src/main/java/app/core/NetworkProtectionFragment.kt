/*
 * Shows the network protection status screen: it inflates a layout, binds its labels to LiveData
 * from a PrivacyViewModel, and sends taps to other screens through the view model's navigator.
 * Fragment arguments choose the site to show: a "SiteIdKey" string loads that site, while no
 * arguments loads the default one. The chosen site's name and flag then reach the labels through
 * the site and currentSite observers. Every observer is tied to viewLifecycleOwner, so updates
 * stop when the view is destroyed.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.telteno.ms.hawaiian_telcom2.R

internal class NetworkProtectionFragment : StatusDetailFragment() {
    private lateinit var settingsButton: ImageButton

    private val tracking: Tracking by inject()

    /**
     * The view model is scoped to the hosting activity, so other fragments of that activity share
     * its state and navigator.
     */
    private val viewModel: PrivacyViewModel by sharedViewModel()

    private lateinit var trafficCountLabel: TextView
    private lateinit var trafficUnitLabel: TextView
    private lateinit var trafficProtectedLabel: TextView
    private lateinit var locationDescriptionLabel: TextView
    private lateinit var locationLabel: TextView
    private lateinit var flagIcon: ImageView
    private lateinit var sitesResultView: View
    private lateinit var trafficProtectionView: View

    private val loadFlagUseCase: LoadFlagUseCase by inject()

    override fun getScreenName(): String =
        "status_vpn_view_site_selection_enabled"
    val isSettingsEnabled: Boolean
        get() = true

    override fun getTitle(): CharSequence = if (context != null) "Network Protection" else ""

    /**
     * settingsButton is assigned only in onCreateView, so calling this before the view exists
     * throws UninitializedPropertyAccessException.
     */
    override fun getActionView(): View = settingsButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.protected_view, container, false)
        trafficCountLabel = view.findViewById(R.id.traffic_count_label)
        trafficUnitLabel = view.findViewById(R.id.traffic_count_unit_label)
        trafficProtectedLabel = view.findViewById(R.id.traffic_protected_label)
        locationDescriptionLabel = view.findViewById(R.id.location_description_label)
        locationLabel = view.findViewById(R.id.location_label)
        flagIcon = view.findViewById(R.id.location_flag)
        sitesResultView = view.findViewById(R.id.sites_result_view)
        trafficProtectionView = view.findViewById(R.id.traffic_protection_view)

        trafficProtectedLabel.text = "Internet traffic protected"
        locationDescriptionLabel.text = "Your current virtual location:"

        // A null stats value shows as 0 bytes, and the same byte count is formatted twice: once as
        // the amount and once as its unit.
        viewModel.trafficStats.observe(viewLifecycleOwner) { trafficStats ->
            val bytesLoaded = trafficStats?.trafficBytes ?: 0L
            trafficCountLabel.text = requireContext().resources.format(bytesLoaded, CountFormat.AMOUNT)
            trafficUnitLabel.text = requireContext().resources.format(bytesLoaded, CountFormat.UNIT)
        }

        val statusTextView = view.findViewById<TextView>(R.id.protected_textview_status)
        viewModel.connectionState.observe(viewLifecycleOwner) { serviceState ->
            statusTextView.text = when (serviceState) {
                ConnectionState.CONNECTING -> "Activating protection"
                // NO_NETWORK counts as protected, just like CONNECTED, while any other state,
                // including null, shows the not-protected text.
                ConnectionState.CONNECTED, ConnectionState.NO_NETWORK -> "Your network is protected"
                else -> "Your network is not protected"
            }
        }

        // The view model is refreshed each time protection turns on, and false values are ignored.
        viewModel.protectionEnabled.observe(viewLifecycleOwner) { protectionEnabled ->
            if (protectionEnabled) {
                viewModel.refresh()
            }
        }

        sitesResultView.setOnClickListener {
            viewModel.navigator.navigate(NavigationParams(ScreenView.VPN_SITE_LIST))
        }
        trafficProtectionView.setOnClickListener {
            viewModel.navigator.navigate(NavigationParams(ScreenView.TRAFFIC_PROTECTION_VIEW))
        }
        val arguments = arguments
        // siteId is kept so the promotePrivacyState observer can reuse it, and it stays null when
        // there are no arguments or no key.
        var siteId: String? = null
        if (arguments != null) {
            siteId = arguments.getString("SiteIdKey")
            // If arguments exist but hold no SiteIdKey, neither loader runs here.
            if (siteId != null) {
                viewModel.siteSelector.loadSite(siteId, viewModel.siteSelectorResult)
            }
        } else {
            // Without arguments the default site is loaded
            viewModel.loader.loadSite(Unit, viewModel.setup)
        }

        viewModel.site.observe(viewLifecycleOwner) { entity ->
            entity?.let { bindSite(it) }
        }

        // When a non-null event arrives, the site from the arguments is reloaded through the
        // repository, which happens only if an id was given.
        viewModel.promotePrivacyState.observe(viewLifecycleOwner) { event ->
            if (event != null && siteId != null) {
                loadSite(siteId)
            }
        }

        // The currentSite and site observers write the same label and flag, so whichever emits
        // last decides what is shown.
        viewModel.currentSite.observe(viewLifecycleOwner) { protectionInfo ->
            protectionInfo?.let {
                locationLabel.text = it.name
                loadFlagUseCase.load(LoadFlagParams(it.flag, flagIcon))
            }
        }

        // The button is built in code rather than inflated, and getActionView hands it to the
        // parent to place.
        settingsButton = ImageButton(context).apply {
            id = R.id.menu_settings_action
        }
        settingsButton.setImageDrawable(context?.getDrawable(R.drawable.action_settings))
        settingsButton.setBackgroundColor(Color.TRANSPARENT)
        settingsButton.contentDescription = if (context != null) "Settings" else null
        settingsButton.setOnClickListener {
            // The tap is reported under the same screen name that getScreenName returns, before
            // navigating to the privacy settings.
            tracking.report("status_vpn_view_site_selection_enabled", "vpn_settings_action", null, null, false)

            viewModel.navigator.navigate(NavigationParams(ScreenView.SETTINGS_PRIVACY))
        }

        return view
    }

    /**
     * bindSite shows the entity's name and loads its flag into flagIcon, just like the currentSite
     * observer does.
     */
    private fun bindSite(entity: PUnit) {
        locationLabel.text = entity.name

        val params = LoadFlagParams(
            entity.flag,
            flagIcon
        )
        loadFlagUseCase.load(params)
    }

    private fun loadSite(siteId: String) {
        // The result is delivered into viewModel.siteResult rather than returned.
        viewModel.repository.loadSite(siteId, viewModel.siteResult)
    }

    companion object
}
