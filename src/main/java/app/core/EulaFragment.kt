package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telteno.ms.hawaiian_telcom2.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The EULA step of start-up (EULA_VIEW, and EULA_UPDATED_VIEW with the argument [UPDATED_KEY]):
 * a text and an accept button. The first EULA is accepted through TrackingSettingsViewModel, which
 * also moves the start-up on; an updated EULA through EulaViewModel, after which this screen moves
 * the start-up on itself.
 */
class EulaFragment : BaseScreenFragment() {

    private val updated: Boolean
        get() = arguments?.getBoolean(UPDATED_KEY, false) ?: false

    override fun getScreenName(): String = if (updated) "eula_updated_view" else "eula_view"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_eula, container, false)
        if (updated) {
            view.findViewById<TextView>(R.id.eula_text).setText(R.string.eula_updated_text)
        }
        val acceptButton = view.findViewById<Button>(R.id.eula_accept_button)
        // The view models are created now, on the main thread, so that their use cases start.
        if (updated) {
            val viewModel = getViewModel(EulaViewModel::class, null, null)
            acceptButton.setOnClickListener {
                acceptButton.isEnabled = false
                viewModel.accept().observe(viewLifecycleOwner, Observer { result ->
                    if (result != null) {
                        getKoin().get<StartupStateResolver>(StartupStateResolver::class, null, null).launch(java.lang.Boolean.TRUE)
                    }
                })
            }
        } else {
            val viewModel = getViewModel(TrackingSettingsViewModel::class, null, null)
            acceptButton.setOnClickListener {
                acceptButton.isEnabled = false
                viewModel.acceptAndContinue()
            }
        }
        return view
    }

    companion object {
        /** Boolean argument: the EULA was updated (EULA_UPDATED_VIEW). */
        const val UPDATED_KEY = "EulaUpdated"
    }
}
