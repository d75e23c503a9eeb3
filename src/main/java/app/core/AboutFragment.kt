/*
 * Builds the About screen by inflating its layout and binding each info label to a LiveData of the
 * view model, using small observers tied to the view lifecycle. Taps on the items go to view model
 * navigation or detail actions. The view model is created lazily, so its lookup happens on the
 * first read inside onCreateView. A hidden send log button appears after seven taps on the version
 * label, and those taps are counted in a field that outlives the view. Null values from the FCM,
 * tenant and client id streams leave their labels untouched, while the version, build and product
 * id labels show fallback text.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.telteno.ms.hawaiian_telcom2.R

class AboutFragment : BaseScreenFragment() {
    /**
     * Created on first access through AboutViewModelInitializer, with no action value and no creation
     * parameters.
     */
    private val viewModel: AboutViewModel by lazy(AboutViewModelInitializer(this, null, null))
    /**
     * Assigned in onCreateView before any listener that reads it is set, and made visible by the
     * easter egg listener.
     */
    private lateinit var sendLogButton: AppCompatButton
    /**
     * Counts taps on the version label and is only ever incremented, so it keeps its value while
     * the fragment instance lives. From the seventh tap on, every tap shows the button again and
     * posts another scroll.
     */
    private var clickCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.about_fragment, container, false)
        val scrollView = view.findViewById<NestedScrollView>(R.id.about_fragment_content_scroll_view)
        sendLogButton = view.findViewById(R.id.send_log_button)
        sendLogButton.setOnClickListener {
            // Emails the log with the package name and a body formatted with the app name. The
            // body template comes from the view model's resources, and the app name comes from the
            // fragment's resources.
            Logger2.sendLogByEmail(
                context!!,
                context!!.packageName,
                viewModel.resources.getString(
                    R.string.logger_not_available_email_body, resources.getString(R.string.common_app_name)
                )
            )
        }

        val versionLabel = view.findViewById<TextView>(R.id.about_fragment_version_label)
        viewModel.appVersion.observe(
            viewLifecycleOwner, InfoLabelObserver(
                this@AboutFragment, versionLabel, R.string.about_fragment_version_label
            )
        )

        // Tapping the version label seven times reveals the send log button and scrolls down to it.
        class EasterEggClickListener (private val fragment: AboutFragment, private val scrollView: NestedScrollView) :
            View.OnClickListener, Runnable {
            override fun onClick(v: View?) {
                fragment.clickCount++
                if (fragment.clickCount >= 7) {
                    fragment.sendLogButton.visibility = View.VISIBLE
                    // The listener is also the Runnable, so run scrolls 300 ms after the tap, once
                    // the newly visible button can count toward the scroll range.
                    scrollView.postDelayed(this, 300)
                }
            }

            override fun run() {
                // Targets the full content height and animates over 250 ms; NestedScrollView
                // clamps the target to the largest reachable offset, so the view ends at its
                // bottom.
                scrollView.smoothScrollTo(0, scrollView.computeVerticalScrollRange(), 250)
            }
        }

        versionLabel.setOnClickListener(EasterEggClickListener(this@AboutFragment, scrollView))

        val buildLabel = view.findViewById<TextView>(R.id.about_fragment_build_label)
        viewModel.buildNumber.observe(
            viewLifecycleOwner, InfoLabelObserver(
                this@AboutFragment, buildLabel, R.string.about_fragment_build_label
            )
        )

        val browserInfoLabel = view.findViewById<TextView>(R.id.about_fragment_browser_label)
        viewModel.productId.observe(
            viewLifecycleOwner, InfoLabelObserver(
                this@AboutFragment, browserInfoLabel, R.string.productid_text
            )
        )


        // Despite the id, this label shows the device name from DeviceInfo2, set once here instead
        // of through an observer.
        val ownerLabel = view.findViewById<TextView>(R.id.about_fragment_okhttp_version_label)
        val owner = DeviceInfo2.getDeviceName()
        ownerLabel.text = resources.getString(
            R.string.about_fragment_owner_label, owner
        )

        val fcmLabel = view.findViewById<TextView>(R.id.about_fragment_fcm_label)
        viewModel.fcmState.observe(viewLifecycleOwner, object: Observer<Int?> {
            override fun onChanged(t: Int?) {
                // A null emission is skipped, so the label keeps its previous text. The number is
                // read back from fcmState, so an emission of 3 appears as "3" inside the template.
                if (t != null) {
                    fcmLabel.text = resources.getString(
                        R.string.about_fragment_fcm_info, viewModel.fcmState.value.toString()
                    )
                }
            }
        })

        val tenantIdLabel = view.findViewById<TextView>(R.id.about_fragment_tenant_id_label)
        viewModel.tenantId.observe(viewLifecycleOwner, object : Observer<String?>{
            override fun onChanged(t: String?) {
                // Same pattern as the FCM label: null is ignored and the current tenantId value is
                // formatted into the template.
                if (t != null) {
                    tenantIdLabel.text = resources.getString(
                        R.string.about_fragment_tenant_id_label, viewModel.tenantId.value.toString()
                    )
                }
            }
        })

        val clientIdLabel = view.findViewById<TextView>(R.id.about_fragment_client_id_label)
        viewModel.clientId.observe(viewLifecycleOwner, object : Observer<String?>{
            override fun onChanged(t: String?) {
                // Same pattern again for the client id, which ClientIdVisibilityObserver may
                // reveal while hiding the tenant and product id labels.
                if (t != null) {
                    clientIdLabel.text = resources.getString(
                        R.string.about_fragment_client_id_label, viewModel.clientId.value.toString()
                    )
                }
            }
        })

        // Bound to the view lifecycle, like the other observers, so it is removed when the view
        // is destroyed.
        viewModel.isClientIdEnabled.observe(viewLifecycleOwner, ClientIdVisibilityObserver(
            tenantIdLabel, browserInfoLabel, clientIdLabel
        ))

        val copyrightItem = view.findViewById<View>(R.id.about_fragment_copyright_item)
        copyrightItem.setOnClickListener {
            viewModel.navigator.navigate(NavigationParams(ScreenView.ABOUT_COPYRIGHT_VIEW, null))
        }

        val licenseKeyTitleLabel =
            view.findViewById<TextView>(R.id.about_fragment_license_key_label)
        val licenseKeyLabel = view.findViewById<TextView>(R.id.about_fragment_license_key)
        viewModel.licenseKey.observe(
            viewLifecycleOwner, LicenseKeyObserver(licenseKeyTitleLabel, licenseKeyLabel)
        )

        val licenseItem = view.findViewById<View>(R.id.about_fragment_license_item)
        licenseItem.setOnClickListener {
            // Passes the title and text resource ids plus a string key; the view model decides how
            // the details are shown.
            viewModel.showDetails(
                R.string.label_license, R.string.short_license,
                "eula_details_view"
            )
        }

        val privacyPolicyItem = view.findViewById<View>(R.id.about_fragment_privacy_policy_item)
        privacyPolicyItem.setOnClickListener {
            viewModel.showGeneralPrivacyPolicy()
        }

        val thirdPartyLicenseItem = view.findViewById<View>(
            R.id.about_fragment_third_party_license_item
        )
        thirdPartyLicenseItem.setOnClickListener {
            viewModel.navigator.navigate(NavigationParams(ScreenView.THIRD_PARTY_LICENSE_DETAILS_VIEW, null))
        }

        view.findViewById<View>(R.id.about_eagree_button)


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns an empty title when the fragment is not attached, since getString needs a context.
     */
    override fun getTitle(): CharSequence = context?.let {
        getString(R.string.menu_item_about) } ?: ""

    override fun getScreenName() = "about_view"

    override fun shouldRetainState() = true
}
