/*
 * Shows both license key labels when a key is present and hides both when it is null, so the title
 * never appears without a key.
 */
package app.core

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class LicenseKeyObserver(
    private val licenseKeyTitleLabel: TextView,
    private val licenseKeyLabel: TextView
) :
    Observer<String?> {
    override fun onChanged(value: String?) {
        if (value != null) {
            licenseKeyTitleLabel.visibility = View.VISIBLE
            licenseKeyLabel.visibility = View.VISIBLE
            // The displayed text is whatever this call returns for the key, not the raw value.
            licenseKeyLabel.text = R.If.`MediaBrowserCompat$CustomActionResultReceiver`(value)
        } else {
            licenseKeyTitleLabel.visibility = View.GONE
            licenseKeyLabel.visibility = View.GONE
        }
    }
}
