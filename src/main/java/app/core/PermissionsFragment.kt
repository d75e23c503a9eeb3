/*
 * Shows a list of permission rows, each built from items that one or more permission view models
 * publish, and lets the user grant, skip or open system settings for each. Which view models feed
 * the list depends on a screen mode read from the fragment arguments. Each view model's task
 * LiveData is observed forever, and every change rebuilds all rows from scratch and checks whether
 * every view model reports completion. While the user is in system settings, a coroutine refreshes
 * all view models every 200 ms until the fragment resumes or the tracked permission completes. The
 * companion object holds the row-building and navigation helpers as extensions on the fragment, so
 * they read and write its private state directly.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.telteno.ms.hawaiian_telcom2.R
import com.telteno.ui.main.MainNavigationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PermissionsFragment : BaseScreenFragment() {
    /**
     * Koin resolves this lazily, on the first call to getConfig.
     */
    private val tracking: TelemetryReporter by inject()

    override fun getConfig(): JSONObject {
        return tracking.createEvent("page", "main_list")
    }

    private var permissionsContainer: LinearLayout? = null
    /**
     * Row holders currently attached to permissionsContainer; it is cleared and refilled on every
     * rebuild, so each holder lives only until the next view model change.
     */
    private val permissionViews = mutableListOf<PermissionViewHolder>()
    private lateinit var finderPermissionsViewModel: FinderPermissionViewModel
    private lateinit var permissionPresentationViewModel: LaunchTargetViewModel
    private lateinit var permissionsCard: ConstraintLayout
    private lateinit var topBanner: View
    private lateinit var rootView: View
    private lateinit var appControlPermissionsViewModel: PermissionStepsViewModel
    private lateinit var permissionViewModels: List<PermissionViewModelBase>
    /**
     * Overwritten from the arguments in onCreateView before the list of view models is chosen.
     */
    private var screenMode = ScreenMode.DEFAULT
    /**
     * Set by startPolling and cancelled by stopPolling and onDestroy; lifecycleScope also cancels
     * it when the fragment is destroyed.
     */
    private var pollingJob: Job? = null
    /**
     * Non-null only while a settings trip is being polled; it is both the polling loop's condition
     * and the key navigateToMainIfCompleted looks up.
     */
    private var currentPermission: PermissionType? = null
    private lateinit var permissionDescriptionLabel: TextView

    /**
     * When true, onAttach and onStart take the full-screen presentation path even if readyState is
     * not already true.
     */
    var skipStateCheck: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_permissions, container, false)
        topBanner = view.findViewById(R.id.top_banner)
        permissionsCard = view.findViewById(R.id.permissions_card)
        permissionsContainer = view.findViewById(R.id.permissions_container_layout)
        permissionDescriptionLabel = view.findViewById(R.id.permissions_description)
        permissionDescriptionLabel.text = resources.getString(R.string.permissions_dialog_description_text, "Acme Shield")

        finderPermissionsViewModel = getViewModel()
        val parentFragment = this@PermissionsFragment
        // A true value from the finder view model opens the dialog that asks whether to skip
        // location access; false values are ignored.
        finderPermissionsViewModel.permissionGranted.observe(
            viewLifecycleOwner,
            Observer<Boolean> { value ->
                if (value) {
                    parentFragment.showSkipLocationAccessPermissionDialog()
                }
            },
        )
        // permissionPresentationViewModel is already set here because onAttach runs before
        // onCreateView; readyState turning false closes this screen.
        permissionPresentationViewModel.readyState.observe(
            viewLifecycleOwner,
            Observer<Boolean> { value ->
                if (!value) {
                    parentFragment.dismiss()
                }
            },
        )
        appControlPermissionsViewModel = getViewModel()

        arguments?.let { bundleOfArgs ->
            val intOfScreenMode = bundleOfArgs.getInt("PermissionType", ScreenMode.DEFAULT.ordinal)
            screenMode = ScreenMode.values()[intOfScreenMode]
        }

        val currentScreenMode = screenMode
        // The order of this list is the order of the rows, since collectPermissionItems flattens
        // the view models' items in sequence.
        permissionViewModels = when (currentScreenMode) {
            ScreenMode.DEFAULT -> {
                val baseRemoteViewModel = getViewModel<PermissionViewModel>() as PermissionViewModelBase
                val finderRemoteViewModel = finderPermissionsViewModel as PermissionViewModelBase
                val appControlRemoteViewModel = appControlPermissionsViewModel as PermissionViewModelBase
                val listOfRemoteViewModels = listOf(baseRemoteViewModel, finderRemoteViewModel, appControlRemoteViewModel)
                listOfRemoteViewModels
            }

            ScreenMode.FINDER -> {
                listOf(finderPermissionsViewModel)
            }

            ScreenMode.TRUSTED_WIFI -> {
                val trustedWifiPermissionViewModel = getViewModel<TrustedWifiPermissionViewModel>()
                listOf(trustedWifiPermissionViewModel)
            }
        }
        for (currentViewModel in permissionViewModels) {
            // observeForever is not tied to viewLifecycleOwner, so these observers stay registered
            // until onDestroy removes them.
            currentViewModel.taskViewModel.observeForever(viewModelObserver)
        }
        rootView = view
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionPresentationViewModel = this.getViewModel()
        // Without skipStateCheck, the full-screen dialog style is applied only when readyState is
        // already true; otherwise the fragment keeps its default style.
        if (!skipStateCheck && permissionPresentationViewModel.readyState.getValue() != true) {
            return
        }
        // Forces readyState to true, which also covers the skipStateCheck case where it was not
        // set before.
        permissionPresentationViewModel.readyState.setValue(true)
        setStyle(STYLE_NO_FRAME, R.style.MainUiFullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Same gate as onAttach: the banner and description are hidden only in the full-screen
        // presentation.
        if (!skipStateCheck && permissionPresentationViewModel.readyState.getValue() != true) {
            return
        }
        topBanner.visibility = View.GONE
        permissionDescriptionLabel.visibility = View.GONE
        rootView.run {
            val dialog = dialog
            // Stretches the dialog window to fill the screen; if there is no dialog the safe call
            // does nothing.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases each view model and detaches the shared observer that onCreateView registered
        // with observeForever.
        permissionViewModels.forEach { viewModel ->
            viewModel.release()
            viewModel.taskViewModel.removeObserver(viewModelObserver)
        }
        pollingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Picks up any change made while the fragment was paused, such as in system settings.
        permissionViewModels.forEach { it.refresh() }

        // Coming back to the fragment ends any settings polling, so currentPermission is null
        // again until the next settings trip.
        stopPolling()
    }

    // Rebuilds the permission list and updates the overall state whenever a permission view model changes.
    private val viewModelObserver by lazy {
        // Any emitted value triggers a full rebuild; the value itself is not read.
        Observer<Any?> {
            updateLayoutAndStatus()
            navigateToMainIfCompleted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A denial without rationale means the user chose "don't ask again".
        if (grantResults.contains(PackageManager.PERMISSION_DENIED) &&
            permissions.none { requireActivity().shouldShowRequestPermissionRationale(it) }
        ) {
            // The request code is the permission type's ordinal, set when rebuildPermissionViews
            // calls requestPermissions, so values()[requestCode] maps it back; the matching item's
            // callback gets its own type.
            collectPermissionItems().find { it.type == PermissionType.values()[requestCode] }?.let { item -> item.callback?.invoke(item.type) }
        }
        // Refresh runs whether the request was granted, denied or permanently denied, so the rows
        // show the new state.
        permissionViewModels.forEach { it.refresh() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the location-settings return triggers a refresh here; other settings screens
            // rely on polling and onResume.
            GPS_REQUEST_CODE -> permissionViewModels.forEach { it.refresh() }
        }
    }

    private fun collectPermissionItems(): List<PermissionItem> {
        // View models whose task value is null or not a list contribute nothing; the rest are
        // joined in permissionViewModels order.
        return permissionViewModels.mapNotNull { remoteViewModel ->
            remoteViewModel.taskViewModel.value as? List<PermissionItem>
        }.flatten()
    }

    // Keeps refreshing the permission states while the user is in the system settings.
    private fun startPolling(type: PermissionType) {
        currentPermission = type
        pollingJob = lifecycleScope.launch {
            // Each pass refreshes every view model, not only the one for the tracked type, and
            // waits 200 ms; the loop ends when stopPolling nulls currentPermission or the job is
            // cancelled.
            while (currentPermission != null) {
                permissionViewModels.forEach { it.refresh() }
                delay(200L)
            }
        }
    }

    private fun stopPolling() {
        // Clearing currentPermission as well ends the loop even if cancel has not yet taken effect
        // at a suspension point.
        pollingJob?.cancel()
        pollingJob = null
        currentPermission = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One inflated row; tag is the permission type's tag and is the key used to find an existing
     * row.
     */
    private data class PermissionViewHolder(val tag: String, val rootView: View, val titleView: TextView, val settingsView: TextView, val descriptionView: TextView, val allowButton: Button, val skipButton: Button, val separator: View, val permissionOkIcon: ImageView)

    override fun getScreenName(): String {
        return "permissions_view"
    }

    override fun shouldRetainState(): Boolean {
        return true
    }

    companion object {
        /**
         * Request code for the location settings screen; onActivityResult matches on it.
         */
        private const val GPS_REQUEST_CODE = 2
        /**
         * Used as the request code for both the all-files and the app-details settings screens;
         * onActivityResult does not match on it.
         */
        private const val ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION = 123

        enum class ScreenMode {
            FINDER,
            TRUSTED_WIFI,
            DEFAULT
        }

        private fun rebuildPermissionViews(permissionsFragment: PermissionsFragment) {
            // clearPermissionViews empties permissionViews before calling this, so each row is
            // inflated anew; the lookup only reuses a row when two items in one pass share a tag.
            for (item in permissionsFragment.collectPermissionItems()) {
                val permission = item.type
                val action = item.action
                val tag = permission.tag
                var viewHolder: PermissionViewHolder? = permissionsFragment.permissionViews.find { it.tag == tag }
                if (viewHolder == null) {
                    val layout = permissionsFragment.layoutInflater.inflate(R.layout.view_permissions_item, permissionsFragment.permissionsContainer, false)
                    val titleView = layout.findViewById<TextView>(R.id.permission_caption)
                    val settingsView = layout.findViewById<TextView>(R.id.permission_instructions)
                    val descriptionView = layout.findViewById<TextView>(R.id.permission_description)
                    val allowButton = layout.findViewById<Button>(R.id.permission_allow_button).apply {
                        // The allow button carries the permission's tag, the same key as the
                        // holder.
                        this.tag = tag
                    }
                    val skipButton = layout.findViewById<Button>(R.id.permission_skip_button)

                    val separator = layout.findViewById<View>(R.id.horizontal_separator)
                    val okIcon = layout.findViewById<ImageView>(R.id.permission_ok_icon)

                    permissionsFragment.permissionsContainer?.addView(layout)

                    viewHolder = PermissionViewHolder(tag, layout, titleView, settingsView, descriptionView, allowButton, skipButton, separator, okIcon)
                    permissionsFragment.permissionViews.add(viewHolder)
                }
                // Stay empty for types that set no runtime permission, such as
                // USE_LOCATION_FOR_FINDER, so an ALLOW_PERMISSION click for them requests an empty
                // array.
                var permissionsToAllow = emptyArray<String>()
                var settingsInstruction: String? = null
                with(viewHolder) {
                    // Defaults for every row; the action switch below then changes label and
                    // visibility.
                    settingsView.visibility = View.GONE
                    allowButton.text = "Allow"
                    permissionsFragment.resources.run {
                        when (permission) {
                            // Types not listed here fall through to else and keep whatever title
                            // and description the layout holds.
                            PermissionType.FILE_ACCESS -> {
                                titleView.text = "Files access"
                                descriptionView.text = "Antivirus needs files access to scan for harmful items on this device."
                                permissionsToAllow = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                settingsInstruction = "Files access"
                            }
                            PermissionType.LOCATION_ACCESS_FOR_FINDER -> {
                                titleView.text = "Location access"
                                descriptionView.text = getString(R.string.permission_location_access_description, "Acme Shield Plus")
                                permissionsToAllow = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                                settingsInstruction = "Location access"
                            }
                            PermissionType.LOCATION_ACCESS_FOR_CHILD -> {
                                titleView.text = "Location access"
                                descriptionView.text = getString(R.string.permission_location_access_description_child, "Acme Shield Plus")
                                permissionsToAllow = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                                settingsInstruction = "Location access"
                            }
                            PermissionType.LOCATION_ACCESS_FOR_TRUSTED_WIFI -> {
                                titleView.text = "Location access"
                                descriptionView.text = getString(R.string.permission_location_access_description_trusted_networks, "Acme Shield Plus", "Finder")
                                permissionsToAllow = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                                settingsInstruction = "Location access"
                            }
                            PermissionType.USE_LOCATION_FOR_FINDER -> {
                                titleView.text = "Use location"
                                descriptionView.text = getString(R.string.permission_turn_location_on_description, "Acme Shield Plus")
                            }
                            PermissionType.DEVICE_ADMIN_FOR_FAMILY_RULES -> {
                                titleView.text = "Device administrator"
                                descriptionView.text = "Family Rules needs device administrator permission to protect your child from harmful content."
                            }
                            PermissionType.DEVICE_ADMIN_FOR_FINDER -> {
                                titleView.text = "Device administrator"
                                descriptionView.text = "If this device gets lost or stolen the permission is needed to remotely lock or wipe the device."
                            }
                            PermissionType.ACCESSIBILITY -> {
                                titleView.text = "Accessibility"
                                descriptionView.text = "Family Rules needs accessibility to protect your child from harmful content"
                            }
                            else -> {
                            }
                        }
                    }
                    settingsInstruction?.let {
                        // For example, "Location access" gives two numbered steps ending in: allow
                        // "Location access" permission.
                        settingsView.text = String.format("1. Go to settings.\n2. Go to permissions and allow \"%s\" permission.", it)
                    }
                    // The label depends on the action, not the type, so one type can show "Allow",
                    // "Turn on" or "Settings" as its state changes.
                    when (action) {
                        PermissionAction.TURN_ON_GPS -> {
                            allowButton.text = "Turn on"
                        }

                        PermissionAction.OPEN_SETTINGS -> {
                            settingsView.visibility = View.VISIBLE
                            allowButton.text = "Settings"
                        }

                        PermissionAction.COMPLETED -> {
                            allowButton.visibility = View.INVISIBLE
                            allowButton.setOnClickListener(null)
                            settingsView.visibility = View.GONE
                            descriptionView.visibility = View.GONE
                            permissionOkIcon.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                    // Dispatches on the action captured when the row was built, so a click uses
                    // the state shown at that moment.
                    allowButton.setOnClickListener {
                        when (action) {
                            PermissionAction.ALLOW_PERMISSION -> {
                                // Pins the container height before the system dialog appears;
                                // updateLayoutAndStatus sets it back to WRAP_CONTENT on the next
                                // rebuild.
                                permissionsFragment.resetViewHeight()
                                permissionsFragment.requestPermissions(permissionsToAllow, permission.ordinal)
                            }
                            PermissionAction.OPEN_FILE_ACCESS_SETTINGS -> permissionsFragment.openAllFilesAccessSettings(permission)
                            PermissionAction.OPEN_SETTINGS -> permissionsFragment.openAppDetails(permission)
                            PermissionAction.TURN_ON_GPS -> permissionsFragment.openLocationSettings(permission)
                            else -> {}
                        }
                        // Runs after the built-in handling for every action, including those that
                        // do nothing.
                        item.onAction?.invoke(permission, permissionsFragment.requireActivity())
                    }
                    // The skip button changes only when the item has a skip callback.
                    item.onSkip?.let { nonNullCallback ->
                        skipButton.visibility = View.VISIBLE
                        skipButton.setOnClickListener { nonNullCallback.invoke(permission) }
                    }
                }
            }
        }

        // Fixes the container height so the list doesn't jump while the system permission dialog is shown.
        private fun PermissionsFragment.resetViewHeight() {
            val container = permissionsContainer ?: return
            val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
            // Copies the current measured pixel height into the layout params and the minimum
            // height, so the container keeps its size even if its rows change.
            layoutParams.height = container.height
            container.layoutParams = layoutParams
            container.minimumHeight = container.height
        }

        private fun PermissionsFragment.openLocationSettings(type: PermissionType) {
            val openAppSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(openAppSettingsIntent, GPS_REQUEST_CODE)
            // Polling starts after the settings activity is launched, so the rows update while the
            // user is away.
            startPolling(type)
        }

        private fun PermissionsFragment.openAllFilesAccessSettings(type: PermissionType) {
            // Before Android R, or when all-files access is already granted, nothing is launched
            // and polling does not start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                Intent().apply {
                    action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    context?.applicationContext?.packageName?.let { packageName ->
                        action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                        data = Uri.parse("package:$packageName")
                    }
                    startActivityForResult(this, ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    startPolling(type)
                }
            }
        }

        private fun PermissionsFragment.openAppDetails(type: PermissionType) {
            val openAppSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // Builds a package: URI for this app; the settings screen opens on this app's
                // detail page.
                data = Uri.fromParts("package", context?.packageName, null)
            }
            startActivityForResult(openAppSettingsIntent, ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            startPolling(type)
        }

        private fun PermissionsFragment.updateLayoutAndStatus() {
            permissionsContainer?.let { container ->
                val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
                // Undoes the fixed height from resetViewHeight before rows are rebuilt, so the
                // container can shrink or grow to its new content.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                container.layoutParams = layoutParams
                clearPermissionViews()
                // The card is only ever shown here, never hidden, so once rows have appeared it
                // stays visible.
                if (permissionViews.size > 0) {
                    permissionsCard.visibility = View.VISIBLE
                }
            }
            val permissionItems = collectPermissionItems()
            if (permissionViewModels.all { it.isCompleted() }) {
                with(permissionPresentationViewModel) {
                    // launched makes this run once per presentation view model, even though the
                    // observer fires on every change.
                    if (!launched) {
                        launched = true
                        if (readyState.value == true) {
                            // In the full-screen presentation, setting readyState to false makes
                            // the observer in onCreateView call dismiss; otherwise action is set
                            // instead.
                            readyState.value = false
                        } else {
                            action.value = true
                        }
                    }
                }
            }
            // Completion of the accessibility item signals the app-control view model once,
            // guarded by its completed flag.
            if (permissionItems.any { it.type == PermissionType.ACCESSIBILITY && it.action == PermissionAction.COMPLETED }) {
                with(appControlPermissionsViewModel) {
                    if (!completed) {
                        completed = true
                        finished.value = Unit
                    }
                }
            }
        }

        private fun PermissionsFragment.clearPermissionViews() {
            for (viewHolder in permissionViews) {
                // Rows are removed one by one so only views this fragment added leave the
                // container.
                permissionsContainer?.removeView(viewHolder.rootView)
            }
            permissionViews.clear()
            rebuildPermissionViews(this)
            if (permissionViews.size > 0) {
                // The last row's separator is hidden so the list does not end with a divider.
                permissionViews.last().separator.visibility = View.GONE
            }
        }

        private fun PermissionsFragment.showSkipLocationAccessPermissionDialog() {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.permission_skip_location_access_title)
                .setPositiveButton(R.string.edit_device_confirm_button_text, DialogInterface.OnClickListener { _, _ ->
                    with(finderPermissionsViewModel) {
                        // Confirming marks location access as skipped in both the LiveData and the
                        // plain flag, then recomputes the finder items; the resulting task change
                        // rebuilds the rows.
                        locationAccessSkipped.value = true
                        skipped = true
                        updatePermissions()
                        tracker.trackEvent("permissions_view", "finder_location_access_skipped_action", null, null, false)
                    }
                })
                .setNegativeButton(R.string.dialog_button_cancel_text, DialogInterface.OnClickListener { _, _ ->
                })
                .show()
        }

        private fun PermissionsFragment.navigateToMainIfCompleted() {
            // Does nothing unless a settings trip is in progress, which is what startPolling
            // marks.
            val permission = currentPermission ?: return
            val item = collectPermissionItems().find { it.type == permission }
            if (item?.action == PermissionAction.COMPLETED) {
                // FLAG_ACTIVITY_NEW_TASK is added to the intent for the main screen, which is
                // built from the fragment's context.
                val intent = Intent(context, MainNavigationActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                startActivity(intent)
                // Stops polling once the tracked permission completes, so the main screen is
                // started only once for this trip.
                stopPolling()
            }
        }
    }
}
