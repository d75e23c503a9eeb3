/*
 * Builds the antivirus settings screen from two switch rows: one turns the feature on or off, and
 * one chooses whether the connection counts as metered for scanning. Its view model comes from the
 * hosting activity's store. LiveData observers push the toggle state, the enabled flag and the
 * connection type into the views, and the listener classes send the user's changes back. Those
 * helper classes read the fragment's internal fields directly. So every field must be assigned in
 * onCreateView before its observer is registered or its listener is attached.
 */
package app.core


import com.telteno.ms.hawaiian_telcom2.R
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner

class AntivirusSettingsFragment : SettingsFragment() {

    override fun getTitle(): CharSequence =
        getString(R.string.av_feature_view_title)

    /**
     * The fields are internal so the separate listener and observer classes can reach them. They
     * are lateinit and set only in onCreateView, so reading one earlier throws.
     */
    internal lateinit var antivirusSettingsViewModel: AntiVirusViewModel
    internal lateinit var virusToggleTitle: TextView
    internal lateinit var virusToggleSwitch: Switch
    internal lateinit var virusMeteredScanTitle: TextView
    internal lateinit var virusMeteredScanSwitch: Switch
    private lateinit var virusMeteredLearnMore: Button

    override fun isTopLevel() = true
    override fun getScreenName() = "settings_av_view"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_settings_av, container, false).also { view ->
        // The view model is shared with the hosting activity
        antivirusSettingsViewModel = injectViewModel(AntiVirusViewModel::class, null, { activity as ViewModelStoreOwner }, null)

        val virusToggleView = view.findViewById<View>(R.id.row_av_toggle)
        virusToggleTitle = virusToggleView.findViewById(R.id.setting_title)
        val virusToggleDescription = virusToggleView.findViewById<TextView>(R.id.switch_row_about_title)
        virusToggleSwitch = virusToggleView.findViewById(R.id.setting_switch)
        virusToggleDescription.text = getString(R.string.settings_antivirus_toggle_about)
        // A null or false toggle state leaves the switch unchecked. This runs before
        // setupSwitchRow is given the listener, so the first sync is not treated as a change.
        virusToggleSwitch.isChecked = antivirusSettingsViewModel.toggleState.value == true
        antivirusSettingsViewModel.toggleState.observe(viewLifecycleOwner, ToggleStateObserver(this))
        antivirusSettingsViewModel.toggleEnabled.observe(viewLifecycleOwner, ToggleEnabledObserver(this))
        // The main switch row is wired to MeteredToggleListener. That class handles the on/off
        // toggle, not the metered row.
        virusToggleView.setupSwitchRow(virusToggleSwitch, MeteredToggleListener(this))

        val virusMeteredScanView = view.findViewById<CardLayout>(R.id.card_av_metered_scan)
        virusMeteredScanTitle = virusMeteredScanView.findViewById(R.id.setting_title)
        val virusMeteredScanDescription = virusMeteredScanView.findViewById<TextView>(R.id.switch_row_about_title)
        virusMeteredScanSwitch = virusMeteredScanView.findViewById(R.id.setting_switch)
        virusMeteredLearnMore = virusMeteredScanView.findViewById(R.id.settings_learn_more)

        virusMeteredScanDescription.text = getString(R.string.settings_av_metered_connection_settings)
        virusMeteredLearnMore.apply {
            text = getString(R.string.settings_learn_more)
            visibility = View.VISIBLE
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(MeteredLearnMoreClickListener(this@AntivirusSettingsFragment))
        }

        // Seeds the metered row from the current value before observing. If no value exists yet,
        // the switch keeps its layout default and only the title is set from it.
        updateMeteredState(antivirusSettingsViewModel.connectionType.value)

        antivirusSettingsViewModel.connectionType.observe(viewLifecycleOwner, MeteredStateObserver(this))

        virusMeteredScanView.setupSwitchRow(virusMeteredScanSwitch, MeteredScanListener(this))
    }

    /**
     * A null type leaves the switch as it is, but the title is always rebuilt from the switch's
     * state. For example, METERED gives a checked switch and the "on" title, and UNMETERED gives
     * an unchecked switch and the "off" title.
     */
    internal fun updateMeteredState(connectionType: ConnectionType?) {
        if (connectionType != null) {
            virusMeteredScanSwitch.isChecked = connectionType == ConnectionType.METERED
        }
        virusMeteredScanTitle.text = meteredText(virusMeteredScanSwitch.isChecked)
    }

    /**
     * Picks the on or off title resource for the main toggle from the checked state.
     */
    internal fun toggleText(isChecked: Boolean) = getString(
            if (isChecked) R.string.settings_av_toggle_title_on else R.string.settings_av_toggle_title_off
        )

    /**
     * Picks the metered title resource in the same way. Both the listeners and the observers use
     * it.
     */
    internal fun meteredText(isChecked: Boolean) = getString(
            if (isChecked) R.string.settings_av_metered_title_on else R.string.settings_av_metered_title_off
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
