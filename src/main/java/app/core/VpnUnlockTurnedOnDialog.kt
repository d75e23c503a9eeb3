/*
 * Shows a success screen with only an image and a title, hiding the body text and both buttons,
 * and closes itself three seconds after it resumes. dismissJob holds the pending close: onResume
 * starts it and onPause cancels it, so the timer runs only while the screen is in the foreground.
 */
package app.core


import com.telteno.ms.hawaiian_telcom2.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnUnlockTurnedOnDialog : BaseScreenFragment() {
    private var dismissJob: Job? = null

    override fun getScreenName(): String? {
        return "vpn_unlock_turned_on_view"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.dialog_vpn_unlock_resolution, container, false)
        val image = layout.findViewById<ImageView>(R.id.image)
        image.setImageDrawable(resources.getDrawable(R.drawable.ic_header_vpn, null))
        val title = layout.findViewById<TextView>(R.id.text_title)
        title.text = getString(R.string.vpnunlock_resolution_successful_title)
        val description = layout.findViewById<TextView>(R.id.text_body)
        // The body and both buttons are hidden so that only the image and the title remain.
        description.visibility = View.GONE
        val buttonYes = layout.findViewById<Button>(R.id.primary_button)
        buttonYes.visibility = View.GONE
        val buttonNo = layout.findViewById<Button>(R.id.cancel_button)
        buttonNo.visibility = View.GONE
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Sets the dialog window to full width and to the height of its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
        // Close the dialog automatically after three seconds
        dismissJob?.cancel()
        // Any earlier job is cancelled first, so repeated resumes never stack up timers. The job
        // runs on the main dispatcher, so dismiss is called on the UI thread.
        dismissJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            dismiss()
        }
    }

    override fun onPause() {
        // Because the job is cancelled on pause, a screen that is left and reopened waits the full
        // three seconds again.
        dismissJob?.cancel()
        dismissJob = null
        super.onPause()
    }
}
