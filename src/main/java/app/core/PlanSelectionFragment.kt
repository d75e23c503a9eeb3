package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.telteno.ms.hawaiian_telcom2.R

/**
 * Fragment for the user to select the plan they want to purchase.
 */
class PlanSelectionFragment : BaseScreenFragment() {

    override fun getTitle(): CharSequence = resources.getString(R.string.subscription_plan_title)

    override fun getScreenName(): String = "subscription_plan_view"

    private val viewModel by sharedViewModel<InAppPurchaseViewModel>()

    /**
     * Button that starts the purchase of the selected plan.
     */
    private lateinit var inAppPurchaseActionButton: ExtendedFloatingActionButton

    /**
     * RecyclerView for list of available subscriptions.
     */
    private lateinit var purchaseItemsRecyclerView: RecyclerView

    /**
     * Used to arrange the items in [purchaseItemsRecyclerView] in a scrollable, single-column list.
     */
    private lateinit var purchaseItemslayoutManager: LinearLayoutManager

    /**
     * Populates [purchaseItemsRecyclerView] with a list of available subscriptions.
     */
    private lateinit var purchaseItemsAdapter: PurchaseItemsAdapter

    /**
     * Last observed [PurchaseState], used to detect a purchase that was cancelled.
     */
    private var purchaseState = PurchaseState.INACTIVE

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_plan_selection, container, false)

        inAppPurchaseActionButton = view.findViewById(R.id.in_app_purchase_action_button)
        inAppPurchaseActionButton.setOnClickListener {
            // With no product selected the button does nothing. The first product is preselected
            // in onViewCreated.
            purchaseItemsAdapter.selectedProductCode?.let { productCode ->
                Logger2.log(
                        "I",
                        "subscription_plan_view",
                        "IAP Buy button pressed",
                        true
                )
                viewModel.selectProduct(
                        PurchaseProduct(
                                productId = productCode,
                                context = activity
                        )
                )
            }
        }

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // re-added with the new view.
        viewModel.purchaseState.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                // Returning to ready while purchasing means the purchase was cancelled.
                PurchaseState.READY -> if (purchaseState == PurchaseState.PURCHASING) {
                    viewModel.analytics.sendEvent(
                            baseEvent = "subscription_plan_view",
                            action = "cancel_buy_options_action",
                    )
                }
                PurchaseState.VERIFYING_PURCHASE -> {
                    // Verification continues on the subscription screen. A pending purchase takes
                    // the same route.
                    viewModel.showSubscriptionView()
                }
                PurchaseState.ERROR_NETWORK -> {
                    viewModel.reportError("iaps_network_failure")
                }
                PurchaseState.ERROR_PURCHASE_FLOW_FAILURE -> {
                    viewModel.reportError("google_play_purchase_flow_failure")
                }
                PurchaseState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED -> {
                    viewModel.reportError("iaps_verification_failure")
                }
                else -> {}
            }
            // Recorded after the when so that the READY branch compares against the previous
            // state, not the current one.
            purchaseState = status
        })

        // Proceed to the next screen if a purchase is pending.
        viewModel.pendingPurchase.observe(viewLifecycleOwner, Observer { pendingPurchase ->
            if (pendingPurchase) {
                // Reached whenever pendingPurchase is true, whatever purchaseState holds at the
                // time.
                viewModel.showSubscriptionView()
            }
        })

        //
        // SETUP SUBSCRIPTION LIST RECYCLERVIEW
        //

        purchaseItemsRecyclerView = view.findViewById(R.id.purchase_items_container)
        // The list's size does not depend on its contents, so item changes don't trigger a full
        // relayout of the RecyclerView.
        purchaseItemsRecyclerView.setHasFixedSize(true)
        viewModel.products.value?.isEmpty()
        // The list shows only the products present when the view is created. Later changes to
        // products do not reach the adapter.
        viewModel.products.value?.let { products ->
            purchaseItemslayoutManager = LinearLayoutManager(context)
            purchaseItemsAdapter = PurchaseItemsAdapter(purchaseItems = products)
            purchaseItemsRecyclerView.layoutManager = purchaseItemslayoutManager
            purchaseItemsRecyclerView.adapter = purchaseItemsAdapter
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires onCreateView to have assigned purchaseItemsAdapter, which happens only when
        // products held a value, and needs at least one product for index 0. This keeps
        // selectedProductCode in line with selectedPosition's default of 0.
        super.onViewCreated(view, savedInstanceState)

        // Select the first available product.
        purchaseItemsAdapter.selectedProductCode =
                purchaseItemsAdapter.purchaseItems[0].productId
    }

    /**
     * ViewHolder for a single item in the list of rate plans.
     */
    private class PurchaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * UI component representing a single rate plan in the list of plans.
         */
        val radioButton: RadioButton = itemView.findViewById(R.id.in_app_purchase_item_radio_button)

        /**
         * UI component representing the price of a single rate plan in the list of plans.
         */
        val priceText: TextView = itemView.findViewById(R.id.in_app_purchase_item_price)
    }

    /**
     * Populates [purchaseItemsRecyclerView] with the title and price of each plan.
     *
     * @param purchaseItems list of plans available for sale.
     */
    private inner class PurchaseItemsAdapter(val purchaseItems: List<PurchaseProduct>) :
            RecyclerView.Adapter<PurchaseItemViewHolder>() {

        /**
         * Position in [purchaseItems] that's currently selected.
         */
        var selectedPosition = 0

        /**
         * SKU id of the plan that's currently selected.
         */
        var selectedProductCode: String? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseItemViewHolder =
                PurchaseItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.list_item_plan_select, parent, false
                        )
                )

        override fun onBindViewHolder(holder: PurchaseItemViewHolder, position: Int) {
            val rate: PurchaseProduct = purchaseItems[position]
            holder.radioButton.text = rate.title
            holder.radioButton.isChecked = position == selectedPosition
            // The row's click listener handles selection, so the checked state always comes from
            // selectedPosition rather than from the button's own toggling.
            holder.radioButton.isClickable = false
            holder.priceText.text = rate.price
            holder.itemView.setOnClickListener(ItemClickListener(rate))
        }

        override fun getItemCount(): Int = purchaseItems.size

        /**
         * Listens for clicks on each of the items in [purchaseItemsRecyclerView] and updates the
         * list.
         *
         * @param rate plan to be purchased.
         */
        private inner class ItemClickListener(private val rate: PurchaseProduct) :
                View.OnClickListener {

            override fun onClick(view: View) {
                // The position is read from the clicked view at click time, because the bound
                // position of a recycled holder can go stale.
                selectedPosition = purchaseItemsRecyclerView.getChildAdapterPosition(view)
                selectedProductCode = rate.productId
                // Rebinds every row so that the previously checked radio button is cleared. Only
                // one row is checked at a time.
                notifyDataSetChanged()
            }
        }
    }
}
