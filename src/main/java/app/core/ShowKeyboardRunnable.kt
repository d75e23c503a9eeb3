/*
 * Shows the soft keyboard for a view through the fragment's input manager, only after the view
 * takes focus.
 */
package app.core

import android.view.View

internal class ShowKeyboardRunnable internal constructor(
        private val fragment: CorporateLoginFragment,
        private val view: View
) : Runnable {
    override fun run() {
        if (this.view.requestFocus()) {
            this.fragment.imm.showSoftInput(this.view, 1)
        }
    }
}
