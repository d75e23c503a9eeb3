/*
 * Shows the details of one detected file in a dialog-style screen and lets the user remove it.
 * onCreateView gets the view model, registers observers and then copies the bundle arguments into
 * the view model's displayName and selectedFile, which triggers bindDetails through the
 * selectedFile observer. The remove state decides whether the root view is shown, hidden or
 * dismissed. removeEnabled decides whether the remove button is shown, and bindDetails hides the
 * button again when the file is no longer on disk.
 */
package app.core


import com.telteno.ms.hawaiian_telcom2.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.telteno.ucf.interfaces.antivirus.InfectedFile
import java.io.File
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InfectionDetailsFragment : BaseScreenFragment() {
    override fun getScreenName() = "av_scan_infection_details_view"

    private lateinit var viewModel: InfectedFileViewModel
    private lateinit var removeButton: Button

    companion object {
        private const val INFECTION_KEY = "SelectedInfection"
        internal const val DISPLAY_NAME_KEY = "DisplayName"

        /**
         * Returns only an arguments Bundle, not a fragment, so the caller must attach it;
         * onCreateView reads it back with the same two keys.
         */
        fun newInstance(infectedFile: InfectedFile, displayName: String) = bundleOf(
                INFECTION_KEY to infectedFile,
                DISPLAY_NAME_KEY to displayName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(InfectedFileViewModel::class)
        val view = inflater.inflate(com.telteno.ms.hawaiian_telcom2.R.layout.fragment_infection_details, container, false)
        // The safe calls skip both window changes when there is no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        removeButton = view.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.remove_button)
        viewModel.removeEnabled.observe(this, RemoveButtonObserver(this))
        view.findViewById<Button>(com.telteno.ms.hawaiian_telcom2.R.id.details_close_button).setOnClickListener { dismiss() }
        // Every new selectedFile value rebinds all detail fields.
        viewModel.selectedFile.observe(this, Observer { bindDetails(it as InfectedFile) })
        viewModel.state.observe(this, ScanStateObserver(this, view))
        // displayName is written before selectedFile, so bindDetails can use it as the fallback
        // name.
        arguments?.let {
            it.getString(DISPLAY_NAME_KEY)?.let { viewModel.displayName.value = it }
            it.getParcelable<InfectedFile>(INFECTION_KEY)?.let { viewModel.selectedFile.value = it }
        }
        return view
    }

    /**
     * Maps each remove state to the visibility of the whole root view; DONE closes the screen
     * instead.
     */
    private class ScanStateObserver(val fragment: InfectionDetailsFragment, val view: View) : Observer<RemoveFilesViewModel.RemoveState> {
        override fun onChanged(t: RemoveFilesViewModel.RemoveState) {
            when (t) {
                RemoveFilesViewModel.RemoveState.ERROR -> {
                    view.visibility = View.VISIBLE
                }
                // The screen stays hidden while the permission dialog from bindRefresh is open.
                RemoveFilesViewModel.RemoveState.PERMISSION_NEEDED -> {
                    view.visibility = View.INVISIBLE
                    fragment.bindRefresh()
                }
                RemoveFilesViewModel.RemoveState.IDLE -> {
                    view.visibility = View.VISIBLE
                }
                RemoveFilesViewModel.RemoveState.DONE -> {
                    fragment.dismiss()
                }
                RemoveFilesViewModel.RemoveState.IN_PROGRESS -> {
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Ignores the value passed in and reads removeEnabled directly. Only an explicit false hides
     * the button, so a null value counts as enabled.
     */
    private class RemoveButtonObserver(val fragment: InfectionDetailsFragment) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            if (fragment.viewModel.removeEnabled.value != null && fragment.viewModel.removeEnabled.value == false) {
                fragment.removeButton.visibility = View.GONE
            } else {
                fragment.removeButton.visibility = View.VISIBLE
                // A new click listener is attached each time the button is shown again.
                fragment.removeButton.setOnClickListener(RemoveButtonClickListener(this))
            }

        }

        private class RemoveButtonClickListener(val observer: RemoveButtonObserver) : View.OnClickListener {
            override fun onClick(view: View) {
                observer.fragment.viewModel.removeFiles()
            }
        }
    }

    private fun bindRefresh() {
        // The first callback writes Unit to refresh, and the second makes the root view visible
        // again.
        TimeRange2.showPermissionDialog(this, { viewModel.refresh.value = Unit }, { view?.visibility = View.VISIBLE })

    }

    private fun bindDetails(file: InfectedFile) {
        // isPua selects both the icon and the type label here, and also the status text further
        // down.
        view?.findViewById<ImageView>(com.telteno.ms.hawaiian_telcom2.R.id.details_icon)?.setBackgroundResource(if (file.isPua) R.drawable.type_pua else R.drawable.type_infection)
        view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_type)?.text = if (file.isPua) getString(R.string.details_type_pua) else getString(R.string.details_type_infection)
        view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_state)?.text = if (file.isInstalled) getString(R.string.status_active) else getString(R.string.status_inactive)
        // Uses the stored displayName when the helper returns null for this package.
        val appName = AppInfoHelper.getAppName(context, file.packageName)
                ?: viewModel.displayName.value
        view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_name)?.text = appName
        // Without a package name, the file path is shown under the location label. Otherwise the
        // package name is shown under its own label.
        if (file.packageName == null) {
            view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_detection)?.text = getString(R.string.details_label_location)
            view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_id)?.text = file.absolutePath
        } else {
            view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_id)?.text = file.packageName
            view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_detection)?.text = getString(R.string.details_label_package_name)
        }
        // A non-PUA file always shows the threat text. A PUA shows in use when installed and not
        // in use otherwise.
        view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_virus_status)?.text = if (!file.isPua) getString(R.string.threat) else if (file.isPua && file.isInstalled) getString(R.string.status_in_use) else getString(R.string.status_not_in_use)
        val fileSizeView = view?.findViewById<TextView>(com.telteno.ms.hawaiian_telcom2.R.id.details_file_size)
        // Assumes the fragment is attached, since context is forced non-null here.
        val fileSize = DisplayFormatter.formatSize(context!!.resources, file.size, CountFormat.FULL)
        fileSizeView?.text = fileSize
        // Hides a visible remove button when the path no longer exists. A later removeEnabled
        // update can still show it again.
        if (!File(file.absolutePath).exists()) {
            if (removeButton.visibility == View.VISIBLE) {
                removeButton.visibility = View.GONE
            }
        }
    }
}
