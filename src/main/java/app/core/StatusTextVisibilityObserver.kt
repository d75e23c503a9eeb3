/*
 * Hides the given view when the observed flag is true and shows it again when false, acting as a
 * LiveData observer.
 */
package app.core

import android.view.View
import androidx.lifecycle.Observer

internal class StatusTextVisibilityObserver(private val statusTextView: View) : Observer<Boolean> {
    override fun onChanged(onboardingShown: Boolean) {
        if (onboardingShown) {
            statusTextView.visibility = View.GONE
        } else {
            statusTextView.visibility = View.VISIBLE
        }
    }
}
