package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.telteno.ms.hawaiian_telcom2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The loading view shown when a new subscription purchase flow is initiated.
 */
class SubscriptionPlanLoadingFragment : BaseScreenFragment() {

    /**
     * The in app purchase view model is shared with the host activity, so it is preserved until the activity is destroyed.
     */
    private val iapViewModel: InAppPurchaseViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    /**
     * The main coroutine scope, cancelled when loading has finished or this screen is destroyed.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Set to true when loading has finished and the result can be presented to the user.
     */
    private val loadingFinished = MutableLiveData<Boolean>()

    /**
     * Set once the minimum waiting time has elapsed. This avoids showing the loading screen and making it disappear
     * immediately.
     */
    private var waitElapsed = false

    /**
     * Every value except WAITING is a final result. The loadingFinished observer maps each of them
     * to a navigation target, and all failure states lead to the same error view.
     */
    enum class LoadingState {
        WAITING, // default state
        PRODUCTS_LOADED, // products are loaded ok from iaps system.
        PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED,
        PRODUCT_LOADING_FROM_IAPS_FAILED,
        EMPTY_PRODUCT_LIST_RECEIVED,
        TIME_OUT_TRIGGERED,
        NETWORK_FAILURE
    }

    /**
     * Current state of the product loading process.
     */
    private var loadingState = MutableLiveData<LoadingState>()

    override fun getTitle(): CharSequence
        {
            resources
            return "Purchase"
        }

    override fun getScreenName() = "subscription_plan_loading_view"

    override fun isBackEnabled() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_subscription_plan_loading, container, false)

        val progressDescription = rootView.findViewById<TextView>(R.id.progress_description)
        progressDescription.text = getString(R.string.subscription_loading_progress_description)

        // This must be set before the timer starts. If it stayed null, the check after the minimum
        // wait would see "not WAITING" and finish loading without navigating anywhere.
        loadingState.value = LoadingState.WAITING

        // Navigation needs two things: a result and the minimum wait having elapsed. Whichever
        // comes last sets loadingFinished, either the state observer or the minimum-wait timer.
        loadingFinished.observe(viewLifecycleOwner, Observer { ready ->
            // Navigate further when the result is known & the minimum waiting time has elapsed.
            if (ready == true) {
                loadingState.value?.let {
                    when (it) {
                        LoadingState.PRODUCTS_LOADED -> {
                            iapViewModel.navigation.value = NavigationParams(ScreenView.IN_APP_PURCHASE_OPTIONS)
                        }
                        LoadingState.EMPTY_PRODUCT_LIST_RECEIVED -> {
                            iapViewModel.navigation.value = NavigationParams(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_NO_PRODUCTS)
                            iapViewModel.trackFailure("empty_product_list_received")
                        }
                        LoadingState.PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED -> {
                            // Show error. Same for rest of the failure cases.
                            iapViewModel.navigation.value = NavigationParams(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                            iapViewModel.trackFailure("google_play_purchase_flow_failure")
                        }
                        LoadingState.PRODUCT_LOADING_FROM_IAPS_FAILED -> {
                            iapViewModel.navigation.value = NavigationParams(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                            iapViewModel.trackFailure("iaps_product_query_failure")
                        }
                        LoadingState.TIME_OUT_TRIGGERED -> {
                            iapViewModel.navigation.value = NavigationParams(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                            iapViewModel.trackFailure("product_loading_time_out_triggered")
                        }
                        LoadingState.NETWORK_FAILURE -> {
                            iapViewModel.navigation.value = NavigationParams(ScreenView.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                            iapViewModel.trackFailure("iaps_network_failure")
                        }
                        else -> {
                        }
                    }
                }

                // Workflow is completed, stop the timers.
                if (scope.isActive) scope.cancel()
            }
        })

        // This covers a result that arrives after the minimum wait. A result that arrives earlier
        // is picked up by the minimum-wait timer instead.
        loadingState.observe(viewLifecycleOwner, Observer { state ->
            // Check that we're not still waiting for a secondary ok -> allow UI update.
            if (waitElapsed && state != LoadingState.WAITING) {
                loadingFinished.value = true
            }
        })

        // Only these three purchase states end loading. Any other state leaves the current loading
        // state unchanged.
        iapViewModel.purchaseState.observe(viewLifecycleOwner, Observer {
            when (it) {
                PurchaseState.ERROR_NETWORK -> {
                    loadingState.value = LoadingState.NETWORK_FAILURE
                }
                PurchaseState.ERROR_PURCHASE_FLOW_FAILURE -> {
                    loadingState.value = LoadingState.PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED
                }
                PurchaseState.ERROR_IAPS_PRODUCT_QUERY_FAILED -> {
                    loadingState.value = LoadingState.PRODUCT_LOADING_FROM_IAPS_FAILED
                }
                else -> Unit
            }
        })

        // The main object to wait result for. List of products to be used for purchase.
        iapViewModel.products.observe(viewLifecycleOwner, Observer { products ->
            if (products.isNotEmpty()) {
                // An empty list is still a final result. It ends loading with its own navigation
                // target instead of waiting for the timeout.
                loadingState.value = LoadingState.PRODUCTS_LOADED
            } else {
                loadingState.value = LoadingState.EMPTY_PRODUCT_LIST_RECEIVED
            }
        })

        // Trigger iaps system to fetch products, result notification via LiveData -> navigation to in app purchase options view.
        iapViewModel.refreshTrigger.value = Unit

        // Start for timer to mark elapsed minimum waiting time
        scope.launch {
            // This is the minimum display time in milliseconds, so the screen stays visible for at
            // least 1.5 s even if products arrive at once.
            delay(1500)
            waitElapsed = true
            // This covers a result that arrived before the minimum wait ended.
            if (loadingState.value != LoadingState.WAITING) loadingFinished.value = true
        }

        // Show timeout error if loading takes more than 20 secs.
        scope.launch {
            // The timeout is counted from view creation, separately from the minimum wait. It only
            // fires if the scope has not been cancelled by a finished result.
            delay(20000)
            // This overwrites whatever state is current and finishes without checking waitElapsed,
            // since 20 s is always past the 1.5 s minimum.
            loadingState.value = LoadingState.TIME_OUT_TRIGGERED
            loadingFinished.value = true
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels any timers still pending when leaving before a result, so they cannot set
        // LiveData after the fragment is gone.
        if (scope.isActive) scope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
