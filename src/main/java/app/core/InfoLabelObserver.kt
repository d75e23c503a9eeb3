/*
 * Formats a nullable string into a label's template resource, substituting "Not available" when
 * the value is null, e.g. null gives the template filled with "Not available".
 */
package app.core

import android.widget.TextView
import androidx.lifecycle.Observer

class InfoLabelObserver(private val fragment: AboutFragment, private val infoLabel: TextView,
                        private val textResId: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        infoLabel.text = fragment.resources.getString(
            textResId, value.let { it } ?: "Not available"
        )
    }
}
