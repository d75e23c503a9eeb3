/*
 * Switches the About screen to client id mode, hiding the tenant and product id labels and showing
 * the client id label.
 */
package app.core

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class ClientIdVisibilityObserver(private val tenantIdLabel: TextView,
                                 private val browserLabel: TextView, private val clientIdLabel: TextView) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // False changes nothing, so labels hidden by an earlier true stay hidden.
        if (value){
            tenantIdLabel.visibility = View.GONE
            browserLabel.visibility = View.GONE
            clientIdLabel.visibility = View.VISIBLE
        }
    }
}
