/*
 * Shows the VPN tutorial as a full-screen dialog that cannot be cancelled. Its onboarding card and
 * skip button appear one second after start, while a ConnectButtonAnimator drives the rings and
 * labels from the view model's connection state. Tapping the button asks the view model to
 * connect. Skipping sets vpnEnabled to false, and the vpnEnabled observer then dismisses the
 * dialog. Label sizes are refitted to the button width on first layout and on each resume, with
 * lastWidth caching the width last fitted.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telteno.ms.hawaiian_telcom2.R
import java.util.Locale

class VpnTutorialFragment : BaseScreenFragment() {
    private val viewModel: VPNTutorialViewModel by viewModel()
    /**
     * Width the labels were last fitted for; onPause resets it to zero so the next
     * updateVpnStatusText refits even when the width is unchanged.
     */
    private var lastWidth = 0
    /**
     * Stays false until the delayed task in onStart runs, so the shouldHideSkipButton observer
     * cannot reveal the skip button during the first second.
     */
    private var skipAllowed = false

    private lateinit var cardBackgroundView: View
    private lateinit var cardView: View
    private lateinit var titleLabel: TextView
    private lateinit var skipButton: Button
    private lateinit var descriptionLabel: TextView
    private lateinit var vpnButton: ImageView
    private lateinit var vpnConnectingLabel: TextView
    private lateinit var vpnProtectionLabel: TextView
    private lateinit var vpnStatusLabel: TextView

    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.OnboardingDarkTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_vpn_tutorial, container, false).apply {
        isCancelable = false

        cardBackgroundView = findViewById<View>(R.id.cardBackgroundView)
        cardView = findViewById<View>(R.id.bottom_card)
        titleLabel = findViewById<TextView>(R.id.title_label)
        skipButton = findViewById<Button>(R.id.skip_button).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        descriptionLabel = findViewById<TextView>(R.id.description_label)

        vpnButton = findViewById<ImageView>(R.id.vpnButton).apply {
            setOnClickListener {
                viewModel.connectVpn()
            }
        }

        vpnConnectingLabel = findViewById(R.id.vpn_connecting_label)
        vpnProtectionLabel = findViewById<TextView>(R.id.vpn_protection_label).apply {
            text = "Protection"
        }
        vpnStatusLabel = findViewById<TextView>(R.id.vpn_status_label).apply {
            text = "Off".toUpperCase()
        }

        // At this point the button has no size yet; the listener waits for a nonzero measured
        // size, removes itself and then fits the labels once.
        vpnButton.viewTreeObserver.addOnGlobalLayoutListener(VpnButtonLayoutListener(vpnButton, this@VpnTutorialFragment))

        ConnectButtonAnimator(
            vpnButton,
            null,
            listOf<ImageView>(findViewById(R.id.ring1), findViewById(R.id.ring2), findViewById(R.id.ring3)),
            vpnProtectionLabel,
            vpnStatusLabel,
            vpnConnectingLabel,
            viewLifecycleOwner,
            viewModel.connectionState
        )

        // The card and its texts stay gone until the one-second reveal in onStart.
        cardBackgroundView.visibility = View.GONE
        cardView.visibility = View.GONE
        titleLabel.visibility = View.GONE
        skipButton.visibility = View.GONE
        descriptionLabel.visibility = View.GONE

        viewModel.shouldHideSkipButton.observe(viewLifecycleOwner) { hidden ->
            hidden?.let {
                // The button shows only when skipping is allowed and not hidden; otherwise it
                // stays invisible but keeps its layout space.
                skipButton.visibility = if (skipAllowed && !it) View.VISIBLE else View.INVISIBLE
            }
        }

        skipButton.setOnClickListener {
            // Setting vpnEnabled to false fires the observer below, which dismisses this dialog.
            viewModel.vpnEnabled.value = false
            viewModel.skipRequested.value = true
        }

        viewModel.vpnEnabled.observe(viewLifecycleOwner) {
            if (it == false) dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        updateVpnStatusText()
    }

    override fun onPause() {
        super.onPause()
        lastWidth = 0
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Rereads shouldHideSkipButton here because the observer may have fired while skipAllowed
        // was still false; a null value counts as not hidden.
        Handler().postDelayed({
            skipAllowed = true
            cardBackgroundView.visibility = View.VISIBLE
            cardView.visibility = View.VISIBLE
            titleLabel.visibility = View.VISIBLE
            descriptionLabel.visibility = View.VISIBLE
            val hidden = viewModel.shouldHideSkipButton.value ?: false
            skipButton.visibility = if (skipAllowed && !hidden) View.VISIBLE else View.INVISIBLE
        }, 1000)
    }

    // Fits the label text sizes to the current width of the VPN button.
    internal fun updateVpnStatusText() {
        val width = vpnButton.width
        // For example, a resume before layout sees width 0, which equals lastWidth 0, so nothing
        // is fitted until the layout listener runs with the real width.
        if (width != lastWidth) {
            val statusTextSize = fitTextSize(
                resources, width, vpnStatusLabel, arrayOf(
                    "On".toUpperCase(Locale.getDefault()),
                    "Off".toUpperCase(Locale.getDefault()),
                    "Scan".toUpperCase(Locale.getDefault())
                )
            )
            // The connecting label is fitted against each space-separated word of its string, and
            // the status label against the three state words.
            val connectingTextSize = fitTextSize(
                resources, width, vpnConnectingLabel,
                getString(R.string.vpn_status_connecting).split(" ").toTypedArray()
            )
            applyTextSize(vpnStatusLabel, statusTextSize)
            vpnConnectingLabel.textSize = connectingTextSize
            lastWidth = width
        }
    }

    override fun getScreenName(): String {
        return "vpn_introduction_view"
    }
}
