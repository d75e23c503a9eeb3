/*
 * Shows a group's people screen: a collapsing header with license usage text and a hero image, a
 * pull-to-refresh list of members with their devices, floating action buttons, a last-synced label
 * and a connection error panel. onCreateView inflates the layout, finds each view, then subscribes
 * to the view model's LiveData (licenseInfo, members, actionButton, loading, connectionState,
 * lastUpdated) against the view lifecycle, so updates stop with the view. User actions go back to
 * the view model either by writing a GetGroupParams into its refresh value or by calling reload.
 * The inner adapter diffs members by personUuid, rebuilds each row's device views on bind, and
 * opens a web UI screen for the person that is tapped.
 */
package app.core


import androidx.core.content.ContextCompat
import com.telteno.ms.hawaiian_telcom2.R
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageLoadAction as LoadImageUseCase
import androidx.core.graphics.ColorUtils
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ui.peopleview.PeopleViewErrorDialogParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.text.DateFormat

class PeopleViewFragment : BaseScreenFragment() {

    /**
     * Assigned at the start of onCreateView; every observer and listener below reads it, so
     * nothing may run before that assignment.
     */
    private lateinit var viewModel: ModuleList2

    private lateinit var recyclerView: RecyclerView
    private lateinit var heroCarouselImage: ImageView
    private lateinit var heroCarouselTextView: TextView
    private lateinit var licensesLabel: TextView
    private lateinit var addDeviceButton: ExtendedFloatingActionButton
    private lateinit var otherActionButton: ExtendedFloatingActionButton
    private lateinit var lastUpdatedLabel: TextView
    private lateinit var swipeRefreshLayout: RefreshLayout
    private lateinit var reconnectButton: Button
    private lateinit var connectionErrorLayout: ViewGroup

    private lateinit var personLayoutManager: LinearLayoutManager
    private lateinit var personAdapter: PersonAdapter

    /**
     * Medium date with short time, used only to format the last-synced timestamp.
     */
    private val dateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
            DateFormat.SHORT)

    private val loadImageUseCase: LoadImageUseCase by inject()
    private val tracking: Tracking by inject()
    /**
     * Shared by the reconnect button and both connection error dialogs as their retry action; it
     * reads viewModel only when run, so building it at construction is fine.
     */
    private val refreshRunnable = Runnable { viewModel.refresh.value = GetGroupParams(true, false, null) }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        viewModel = getViewModel()

        val view = inflater.inflate(R.layout.fragment_people_view, parent, false)

        // 50% parallax for top content
        (view.findViewById<CardLayout>(R.id.collapsing_toolbar)
                .layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            // Header content moves at half the scroll speed while the toolbar collapses.
            parallaxMultiplier = .5f
        }

        // find hero carousel + licenses views
        licensesLabel = view.findViewById(R.id.licenses_remaining_label)
        heroCarouselImage = view.findViewById(R.id.hero_carousel_image)
        heroCarouselTextView = view.findViewById(R.id.hero_carousel_text_label)

        // remaining views
        recyclerView = view.findViewById(R.id.people_container)
        val nonCollapsingTopBar: View = view.findViewById(R.id.non_collapsing_top_bar)
        connectionErrorLayout = view.findViewById(R.id.connection_error_layout)
        lastUpdatedLabel = view.findViewById(R.id.data_last_synced_label)
        reconnectButton = view.findViewById(R.id.reconnect_button)

        // top bar background color with alpha overlay
        val collapsingTopBar = view.findViewById<View>(R.id.people_view_top_bar)
        // Holds a resolved colour int, not a resource id.
        val colourRes = ContextCompat.getColor(requireContext(), R.color.dashboard_colour_background)
        val out = TypedValue()
        // The alpha comes from a dimen read as a float, expected between 0 and 1; for example 0.8
        // gives 0.8 * 255 = 204 after truncation.
        resources.getValue(R.dimen.background_alpha_overlay, out, true)
        val colorWithAlpha = ColorUtils.setAlphaComponent(colourRes, (out.float * 255).toInt())
        collapsingTopBar.background = ColorDrawable(colorWithAlpha)

        val topSpacer = view.findViewById<View>(R.id.people_top_content_container)
        // Uses the same translucent colour as the top bar so the two areas match.
        topSpacer.background = ColorDrawable(colorWithAlpha)

        // Fills the hero text with used and total license counts as HTML with links; a null value
        // leaves the previous text in place.
        viewModel.licenseInfo.observe(viewLifecycleOwner, Observer {
            it?.apply {
                DisplayFormatter.setHtmlWithLinks(heroCarouselTextView, requireContext().resources.getString(R.string.no_of_licenses_used, used.toString(), total.toString()),null)
            }
        })

        // Bar height and label padding are derived from this value: for 56 pixels the collapsing
        // bar is at least 84 tall and the licenses label gets 28 pixels of top padding.
        val toolbarHeight = topMargin()

        collapsingTopBar.minimumHeight = (toolbarHeight * 1.5).toInt()

        licensesLabel.apply {
            setPadding(0, (toolbarHeight * .5).toInt(), 0, 0)
        }

        val appBar = view.findViewById<AppBarLayout>(R.id.people_view_app_bar_layout)

        appBar.addOnOffsetChangedListener(object: AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                // Fraction collapsed, 0 when fully expanded and 1 when fully collapsed.
                val percentage = Math.abs(verticalOffset).toFloat() / layout.totalScrollRange
                heroCarouselImage.alpha = 1 - percentage
                // The text fades three times faster and is fully transparent once a third is
                // collapsed: offset -60 over a range of 180 gives 0.333, image alpha 0.667 and
                // text alpha 0.
                heroCarouselTextView.alpha = 1 - Math.min(percentage * 3, 1f)
            }
        })

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        swipeRefreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Sends the same request as refreshRunnable, then records the pull-to-refresh
                // gesture under this screen's name.
                viewModel.refresh.value = GetGroupParams(true, false, null)
                tracking.trackEvent(PEOPLE_VIEW_SCREEN_NAME, "pull_to_refresh_action", null, null, false)
            }
        })

        personLayoutManager = LinearLayoutManager(getContext())

        val context = requireContext()

        personAdapter = PersonAdapter(context, viewModel)
        recyclerView.adapter = personAdapter
        recyclerView.layoutManager = personLayoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(getContext(), personLayoutManager.orientation))

        // A null list is ignored; submitList diffs the new list against the current one using
        // PersonDiffCallback.
        viewModel.members.observe(viewLifecycleOwner, Observer { members ->
            members?.apply {
                personAdapter.submitList(this)
            }
        })

        addDeviceButton = view.findViewById(R.id.add_device_button)
        otherActionButton = view.findViewById(R.id.floating_action_button)

        // A null button or null state returns early and leaves both buttons as they were;
        // otherwise exactly one of the two buttons is shown.
        viewModel.actionButton.observe(viewLifecycleOwner, Observer { actionButton ->
            when (actionButton?.state ?: return@Observer) {
                ActionButton.ActionType.VIEW_SUBSCRIPTION -> {
                    otherActionButton.text = resources.getString(R.string.view_subscription)
                    addDeviceButton.visibility = View.GONE
                    otherActionButton.visibility = View.VISIBLE
                }
                ActionButton.ActionType.PROTECT_MORE -> {
                    otherActionButton.text = resources.getString(R.string.protect_more_devices)
                    addDeviceButton.visibility = View.GONE
                    otherActionButton.visibility = View.VISIBLE
                }
                ActionButton.ActionType.ADD_DEVICE -> {
                    addDeviceButton.visibility = View.VISIBLE
                    otherActionButton.visibility = View.GONE
                }
            }
        })

        // both fabs go to same action
        addDeviceButton.setOnClickListener { viewModel.reload()}
        otherActionButton.setOnClickListener { viewModel.reload()}

        // Bottom padding is applied once, after the list has its first non-zero measure; the
        // listener then removes itself.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutPaddingListener(recyclerView, this))

        // swipe refresh state matches the loading state
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            swipeRefreshLayout.isRefreshing = loading
        })

        // 0 hides the error layout; 1 means no Internet connection, 3 and above a server connection error
        viewModel.connectionState.observe(viewLifecycleOwner, Observer { connectionState ->
            connectionErrorLayout.visibility = if(connectionState == 0) View.GONE else View.VISIBLE

            // State 2 shows the error layout but opens no dialog; both dialogs below offer
            // refreshRunnable as their retry.
            if(connectionState == 1) {
                val connectionTitle = resources.getString(R.string.no_internet_alert_title)
                val connectionMessage = resources.getString(R.string.no_internet_alert_description)
                viewModel.showDialog(PeopleViewErrorDialogParams(connectionTitle, connectionMessage, R.drawable.ic_no_internet_connection, null, null, refreshRunnable, true))
            }

            if(connectionState >= 3) {
                val connectionTitle = resources.getString(R.string.could_not_connect_alert_title)
                val connectionMessage = resources.getString(R.string.could_not_connect_description)
                viewModel.showDialog(PeopleViewErrorDialogParams(connectionTitle, connectionMessage, R.drawable.ic_could_not_connect, null, null, refreshRunnable, true))
            }
        })

        // A non-null timestamp is formatted into the label and shown; a null one hides the label.
        viewModel.lastUpdated.observe(viewLifecycleOwner, Observer { lastUpdated ->
            lastUpdated?.apply {
                lastUpdatedLabel.text = resources.getString(R.string.people_view_body_last_update_label,
                        dateFormat.format(this))

                lastUpdatedLabel.visibility = View.VISIBLE
            } ?: let {
                lastUpdatedLabel.visibility = View.GONE
            }
        })

        // Turns the spinner on right away instead of waiting for the loading value to change.
        reconnectButton.setOnClickListener {
            refreshRunnable.run()
            swipeRefreshLayout.isRefreshing = true
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Every resume asks for a refresh, with both flags false and a value of 120000, unlike the
        // user-triggered requests, which pass true, false and null.
        viewModel.refresh.value = GetGroupParams(false, false, 120000L)
    }

    override fun isRetryEnabled(): Boolean {
        return true
    }

    /**
     * Also used as the screen name for the pull-to-refresh tracking event.
     */
    override fun getScreenName(): String {
        return PEOPLE_VIEW_SCREEN_NAME
    }

    override fun getTitle(): CharSequence {
        return resources.getString(R.string.people_view_title)
    }

    override fun isFabVisible(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner class, so it reaches the fragment's viewModel and loadImageUseCase directly.
     */
    private inner class PersonAdapter(private val context: Context, listViewModel: ModuleList2) : ListAdapter<MemberItem, PersonViewHolder>(PersonDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val baseView = inflater.inflate(R.layout.view_person_item, parent, false)
            return PersonViewHolder(baseView)
        }

        override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
            // A null name shows as an empty label.
            holder.nameLabel.text = getItem(position).name ?: ""

            // Each bind installs a fresh listener holding this position; the item is read again
            // when the row is clicked.
            holder.viewBase.setOnClickListener(PersonClickListener(position))

            // remove existing device views
            holder.devicesContainer.removeAllViews()

            // device section
            val devices = getItem(position).devices

            // Three layouts: no devices shows a text line, one to four devices show one icon each,
            // five or more show per-status count badges.
            if (!devices.isEmpty()) {
                // less than 5, display each individual device
                if (devices.size < 5) {
                    devices.forEach {
                        val imageView = ImageView(context)
                        // Icon is picked by device type and status; Windows with unknown status,
                        // and any type other than the four listed, use the generic placeholder.
                        val id = when (it.deviceType) {
                            FreaGroupData.Device.DeviceType.ANDROID -> when (it.status) {
                                DeviceStatus.OK -> R.drawable.ic_device_health_ok
                                DeviceStatus.WARNING -> R.drawable.ic_device_health_warning
                                DeviceStatus.UNKNOWN -> R.drawable.ic_device_health_unknown
                            }
                            FreaGroupData.Device.DeviceType.IOS -> when (it.status) {
                                DeviceStatus.OK -> R.drawable.ic_ios_health_ok
                                DeviceStatus.WARNING -> R.drawable.ic_ios_health_warning
                                DeviceStatus.UNKNOWN -> R.drawable.ic_ios_health_unknown
                            }
                            FreaGroupData.Device.DeviceType.WINDOWS -> when (it.status) {
                                DeviceStatus.OK -> R.drawable.ic_windows_health_ok
                                DeviceStatus.WARNING -> R.drawable.ic_windows_health_warning
                                DeviceStatus.UNKNOWN -> R.drawable.ic_device_placeholder
                            }
                            FreaGroupData.Device.DeviceType.MAC -> when (it.status) {
                                DeviceStatus.OK -> R.drawable.ic_mac_health_ok
                                DeviceStatus.WARNING -> R.drawable.ic_mac_health_warning
                                DeviceStatus.UNKNOWN -> R.drawable.ic_mac_health_unknown
                            }
                            else -> R.drawable.ic_device_placeholder
                        }

                        imageView.setImageDrawable(ContextCompat.getDrawable(context, id))

                        val imageLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Small end margin keeps neighbouring icons apart.
                        imageLayoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen.margin_small)
                        imageView.layoutParams = imageLayoutParams

                        holder.devicesContainer.addView(imageView)
                    }

                }
                // >= 5, display device health counts
                else {
                    // group devices by status (ok, warning, everything else)
                    val numberOfDevicesPerStatus = listOf(
                            devices.count { it.status == DeviceStatus.OK },
                            devices.count { it.status == DeviceStatus.WARNING },
                            devices.count { it.status != DeviceStatus.OK && it.status != DeviceStatus.WARNING }
                    )

                    // The block receives the count as this, and a bucket of zero adds no badge;
                    // for 3 OK, 0 warning and 4 other devices, two badges reading 3 and 4 are
                    // added.
                    numberOfDevicesPerStatus[0].whenGreaterThan(0) {
                        addStatusCount(this, DeviceStatus.OK, holder.devicesContainer)
                    }

                    numberOfDevicesPerStatus[1].whenGreaterThan(0) {
                        addStatusCount(this, DeviceStatus.WARNING, holder.devicesContainer)
                    }

                    numberOfDevicesPerStatus[2].whenGreaterThan(0) {
                        addStatusCount(this, DeviceStatus.UNKNOWN, holder.devicesContainer)
                    }
                }

            } else {
                // no devices
                val textView = TextView(context)
                // Fixed English text, not read from string resources.
                textView.text = "No devices yet"
                textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                holder.devicesContainer.addView(textView)
            }

            // profile pic
            val imageUrl = getItem(position).avatarUrl

            // An empty URL shows the placeholder so a recycled row never keeps the previous
            // person's avatar.
            if (imageUrl.isNotEmpty()) {
                loadImageUseCase.execute(LoadImageParams(imageUrl, holder.avatarImage))
            } else {
                holder.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_misc_placeholder))
            }
        }

        /**
         * Inflates the badge layout for the status without attaching it, so the container's layout
         * params apply, then writes the count and adds it.
         */
        private fun addStatusCount(count: Int, status: DeviceStatus, container: ViewGroup) {
            val resourceId = when (status) {
                DeviceStatus.OK -> R.layout.view_device_status_count_ok
                DeviceStatus.WARNING -> R.layout.view_device_status_count_warning
                DeviceStatus.UNKNOWN -> R.layout.view_device_status_count_unknown
            }

            val layout = LayoutInflater.from(context).inflate(resourceId, container, false)
            val label: TextView = layout.findViewById(R.id.person_item_status_count_text)
            label.text = "$count"
            container.addView(layout)
        }

        private inner class PersonClickListener(private val position: Int) : View.OnClickListener {
            override fun onClick(view: View) {
                // Opens the person web view, with the path built from the clicked member's
                // personUuid.
                viewModel.navigation.execute(NavigationParams(ScreenView.AVENUE_WEB_UI_VIEW,
                        WebUiFragment.createArguments("person/?personUuid=${getItem(position).personUuid}",
                                WebUiFragment.Companion.WebViewType.PERSON_VIEW))
                )
            }
        }
    }

    /**
     * Child views are found once when the holder is created and reused on every bind.
     */
    class PersonViewHolder(val viewBase: View) : RecyclerView.ViewHolder(viewBase) {
        val avatarImage: ImageView = viewBase.findViewById(R.id.avatar_image)
        val nameLabel: TextView = viewBase.findViewById(R.id.name_label)
        val devicesContainer: LinearLayout = viewBase.findViewById(R.id.devices_container)
    }

    private class PersonDiffCallback : DiffUtil.ItemCallback<MemberItem>() {
        override fun areItemsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean {
            // Rows match by personUuid, so a renamed member keeps the same row.
            return newItem.personUuid == oldItem.personUuid
        }

        override fun areContentsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean {
            // Uses equals, so any changed field causes that row to be bound again.
            return newItem == oldItem
        }
    }

    /**
     * Holds the fragment to read its recyclerView and bottomPadding once layout has happened.
     */
    private class GlobalLayoutPaddingListener(private val view: View,
                                              private val fragment: PeopleViewFragment) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if(view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Left, top and right padding are set to zero; only the bottom padding comes from
                // the fragment.
                fragment.recyclerView.setPadding(0, 0, 0, fragment.bottomPadding())
            }
        }
    }

    companion object {
        /**
         * Screen name reported by getScreenName and used as the category for tracking events.
         */
        private const val PEOPLE_VIEW_SCREEN_NAME = "people_view"
    }
}
