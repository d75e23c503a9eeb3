package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the host activity as the store owner, so the view model is shared with it
internal class ActivityProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * Only valid while attached: a null activity makes the cast throw.
     */
    override fun invoke(): ViewModelStoreOwner {
        return fragment.getActivity() as ViewModelStoreOwner
    }
}
