/*
 * Shows a loading screen with an activating-upgrade message and asks the view model to load each
 * time the fragment resumes. It then watches the view model's progress result. On a success or
 * error result, it stores a boolean outcome in the previous back stack entry's saved state. It
 * then asks the hosting context, if that context is a navigation observer, to move on. Any other
 * result kind changes nothing.
 */
package app.core


import com.telteno.ms.hawaiian_telcom2.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class VpnUpsellLoadingFragment : BaseScreenFragment() {

    private val viewModel by viewModel<VPNUpsellLoadingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val root = inflater.inflate(R.layout.fragment_vpn_upsell_loading, container, false)
        root.findViewById<TextView>(R.id.tv_loading_text).text = getString(R.string.vpn_upsell_loading_activating_upgrade)
        // Tying the observer to viewLifecycleOwner means a rebuilt view does not leave an older
        // observer still receiving results.
        viewModel.progressResult.observe(viewLifecycleOwner, ProgressResultObserver(this))
        return root
    }

    override fun onResume() {
        super.onResume()
        // Assigning loadRequest on every resume starts the request again, for example after the
        // app returns from the background.
        viewModel.loadRequest.value = Unit
    }

    private class ProgressResultObserver(private val fragment: VpnUpsellLoadingFragment) : Observer<Result<Boolean>> {
        override fun onChanged(result: Result<Boolean>) {
            when (result) {
                is Result.SuccessResult<*> -> {
                    // Only data equal to true reports success, so false or null data store false.
                    if (result.data == true) fragment.setSavedStateResult(true) else fragment.setSavedStateResult(false)
                    (fragment.context as? NavigationFragmentObserver)?.onNavigationNeeded()
                }
                is Result.ErrorResult<*> -> {
                    fragment.setSavedStateResult(false)
                    (fragment.context as? NavigationFragmentObserver)?.onNavigationNeeded()
                }
                else -> {}
            }
        }

    }

    private fun setSavedStateResult(success: Boolean) {
        // Hand the outcome back to the destination below this one on the back stack
        NavHostFragment.findNavController(this).run {
            val entry = previousBackStackEntry
            // With no previous entry, nothing is stored, but the caller still triggers navigation
            // afterwards.
            entry?.savedStateHandle?.set(ScreenView.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION.name, success)
        }

    }

    override fun getScreenName(): String? {
        return "vpn_upsell_loading_progress_view"
    }

    fun isCloseable(): Boolean {
        return true
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

}
