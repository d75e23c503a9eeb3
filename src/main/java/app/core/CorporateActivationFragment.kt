/*
 * Shows the corporate activation screen, driven by an ActivationViewModel that is shared with the
 * hosting activity. Observers on the view model's state and errorCode show and hide a spinner.
 * Error code 1 replaces the description text and clears both values. A log-email button stays
 * hidden until the description has been tapped seven times. The login button hands navigation to
 * the view model's navigator, which opens the corporate login view.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.telteno.ms.hawaiian_telcom2.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CorporateActivationFragment2 : BaseScreenFragment() {

    /**
     * Resolved lazily through ActivationViewModelProvider, so the Koin lookup first runs inside
     * onCreateView. ActivationActivityProvider makes the activity the store owner, which means
     * every fragment of that activity asking this way gets the same instance.
     */
    private val viewModel: ActivationViewModel by lazy(
        ActivationViewModelProvider(this, null, ActivationActivityProvider(this), null)
    )
    private lateinit var sendLogButton: Button
    private lateinit var descriptionView: TextView
    /**
     * Lives on the fragment, not the view, so taps keep counting across view recreation for as
     * long as this fragment instance exists; nothing shown resets it.
     */
    private var tapCount2: Int = 0

    private lateinit var progressView: View

    override fun getScreenName(): String {
        return "corporate_activation_view"
    }

    override fun showsToolbar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(2131492956, container, false)
        inflate.findViewById<View>(R.id.cardLayout)

            ?.setBackgroundResource(2131099885)

        this.descriptionView = inflate.findViewById(R.id.infoText)
        this.sendLogButton = inflate.findViewById(R.id.send_log_button)
        this.sendLogButton.setOnClickListener { v: View? ->
            val model = this.viewModel
            val theContext = requireContext()
            // The email subject is a formatted string resource, read through the view model's
            // context rather than the fragment's.
            Logger2.sendLogByEmail(
                theContext,
                "com.telteno.ms.hawaiian_telcom2",
                model.context.getString(2131887255, "SAFE Android")
            )
        }
        // tapping the description several times reveals the log button
        this.descriptionView
            .setOnClickListener { v: View? ->
                this.tapCount2++

                if (this.tapCount2 >= 7) {
                    // The seventh tap and every later tap set the button visible; taps one to six
                    // change nothing.
                    this.sendLogButton.visibility = View.VISIBLE
                }
            }

        this.progressView = inflate.findViewById<View>(R.id.spinner)
        // Starts hidden; the state observer shows it only on START_ACTIVATION, and any errorCode
        // emission, null included, hides it again.
        this.progressView.visibility = View.GONE
        this.viewModel.state.observe(
            viewLifecycleOwner,
            Observer { state: ActivationViewModel.ActivationState? ->

                if (state != null) {
                    when (state) {
                        ActivationViewModel.ActivationState.START_ACTIVATION -> this.progressView.visibility = View.VISIBLE
                        else -> {}
                    }
                }
            })
        this.viewModel.errorCode.observe(
            viewLifecycleOwner,
            Observer { errorCode: Int? ->

                this.progressView.visibility = View.GONE
                // LiveData hands its latest value to each new observer, so clearing both values
                // keeps the error from being applied again when the view is recreated. The
                // observers ignore the nulls that follow, apart from hiding the spinner.
                if (errorCode != null && errorCode == 1) {
                    // getResources() requires the fragment to be attached
                    this.descriptionView.text =
                        resources.run { "Subscription is not valid. Please contact your IT company administrator." }
                    val model = this.viewModel
                    model.state.value = null
                    model.errorCode.value = null
                }
            })
        val loginButton: Button = inflate.findViewById(R.id.login_button)
        loginButton
            .setOnClickListener({ v: View? ->
                this.viewModel.navigator.navigate(NavigationParams(ScreenView.LOGIN_VIEW_CORPORATE, null))
            })
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Adapts Koin's getSharedViewModel to a no-argument function, so it can be passed straight to
     * lazy.
     */
    class ActivationViewModelProvider(
        private val fragment: Fragment,
        private val actionAux: org.koin.core.qualifier.Qualifier?,
        private val storeProvider: () -> ViewModelStoreOwner,
        private val factory: (() -> org.koin.core.parameter.DefinitionParameters)?
    ) : () -> ActivationViewModel {
        override operator fun invoke(): ActivationViewModel {
            return this.fragment.getSharedViewModel(
                ActivationViewModel::class,
                this.actionAux, this.storeProvider, factory
            )
        }
    }

    class ActivationActivityProvider(
        private val fragment: Fragment
    ) : () -> ViewModelStoreOwner {
        public override fun invoke(): ViewModelStoreOwner {
            // Must run while the fragment is attached; with no activity the cast fails instead of
            // returning null.
            return fragment.getActivity() as ViewModelStoreOwner
        }
    }

}
