package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import com.telteno.ms.hawaiian_telcom2.R

/**
 * Asks before the main status screen's VPN button turns protection off (a child profile's, state
 * ACTIVE): OK runs the button's own toggle (PrivacyViewModel2.vpnActionRelay), Cancel only closes.
 */
class VpnTurnOffConfirmationDialog : BaseScreenFragment() {
    override fun getScreenName(): String? = "vpn_turn_off_confirmation_dialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.dialog_vpn_unlock_resolution, container, false)
        // placeholder text: the app's own text for this dialog is not in the resources
        layout.findViewById<TextView>(R.id.text_title).text = "Turn off VPN?"
        layout.findViewById<View>(R.id.text_body).visibility = View.GONE
        layout.findViewById<Button>(R.id.primary_button).setOnClickListener {
            getSharedViewModel(PrivacyViewModel2::class, null, { activity as ViewModelStoreOwner }, null).vpnActionRelay.emit(Unit)
            dismiss()
        }
        layout.findViewById<Button>(R.id.cancel_button).setOnClickListener { dismiss() }
        return layout
    }
}
