/*
 * Shows a settings screen that lists Wi-Fi networks from the view model's observed status, each
 * with a checkbox that adds its SSID to, or removes it from, the view model's trusted set. Ticking
 * a row changes that set in memory, logs an analytics event and calls refresh. The set is written
 * to the repository only when the lazily built save button is clicked. The button's visibility
 * follows the view model's showSaveButton flag, and each change of that flag asks a
 * NavigationFragmentObserver host to navigate to this fragment.
 */
package app.core


import com.telteno.ms.hawaiian_telcom2.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_SHORT
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrustedWifiFragment : SettingsFragment() {
  private val viewModel: TrustedWifiViewModel2 by viewModel()
  private var saveButtonBackground: android.graphics.drawable.Drawable? = null
  private lateinit var recyclerView: RecyclerView

  /**
   * Adds the listed network count in parentheses, so three networks give " (3)". A null status or
   * an empty list adds no count.
   */
  override fun getTitle(): CharSequence {
    var count = ""

    viewModel.wifiStatus.value?.wifis?.let { if (it.isNotEmpty()) count = " (${it.size})" }

    return resources.getString(R.string.pref_trusted_wifi_title, count)
  }

  /**
   * Built on first access, either from getActionView or from the showSaveButton observer. It is
   * inflated with no parent, so the host decides where it goes.
   */
  private val saveButton by lazy {
    layoutInflater.inflate(R.layout.trusted_wifi_save_button, null).also { view ->
      view.findViewById<Button>(R.id.trusted_wifi_save_button).setOnClickListener {
        // Nothing is saved when trustedSsids is null, but the event is still logged.
        viewModel.trustedSsids?.let { ssids -> viewModel.repository.save(ssids) }
        viewModel.analytics.logEvent(
          eventCategory = getScreenName(),
          eventAction = "trusted_wifi_save_action",
          eventName = null,
          eventValue = null,
          isUserAction = false
        )
        // Only a context that implements NavigationFragmentObserver is told about the save.
        if (context is NavigationFragmentObserver) {
          (this.context as NavigationFragmentObserver).onSaved()
        }
      }
    }
  }

  override fun getActionView(): View = saveButton

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_trusted_wifi, container, false)
    val noPasswordWarningLayout = view.findViewById<View>(R.id.warning_list)
    recyclerView = view.findViewById(R.id.tusted_wifi_container)
    val adapter = WifiListAdapter()
    recyclerView.adapter = adapter
    recyclerView.layoutManager = LinearLayoutManager(context)

    // Moves the changed network to the top of the list. With wifis [A, B, C] and changedWifi B,
    // the list becomes [B, A, C]. An absent D gives [D, A, B, C].
    viewModel.wifiStatus.observe(viewLifecycleOwner) {
      val list = it.wifis.toMutableList()
      it.changedWifi?.let { lastWifi ->
        val listLastWifi = list.find { current -> current.ssid == lastWifi.ssid }
        if (listLastWifi == null) {
          list.add(0, lastWifi)
        } else {
          list.remove(listLastWifi)
          list.add(0, listLastWifi)
        }
      }

      adapter.submitList(list)
      adapter.notifyDataSetChanged()
      // The no-password warning shows whenever the status reports no password.
      noPasswordWarningLayout.visibility = if (it.hasPassword) View.GONE else View.VISIBLE
    }

    viewModel.showSaveButton.observe(viewLifecycleOwner) { modified ->
      if (modified) {
        saveButtonBackground = context?.getDrawable(R.drawable.background_bottom_white)
        saveButton.visibility = View.VISIBLE
      } else {
        saveButtonBackground = null
        saveButton.visibility = View.GONE
      }

      // Runs on every emission, whether or not the list was modified.
      if (context is NavigationFragmentObserver) (context as NavigationFragmentObserver).navigateTo(this)
    }

    return view
  }

  /**
   * Changes the shared trusted set in place. When that set is null, the event is still logged and
   * refresh still runs.
   */
  fun setWifiTrusted(wifi: PrivacyTrustedWifiStatus.WifiStatus, trusted: Boolean) {
    val ssid = wifi.ssid
    if (trusted) {
      viewModel.trustedSsids?.add(ssid)
      viewModel.analytics.logEvent(
        eventCategory = getScreenName(),
        eventAction = "mark_current_wifi_trusted_action",
        eventName = null,
        eventValue = null,
        isUserAction = false
      )
    } else {
      viewModel.trustedSsids?.remove(ssid)
      viewModel.analytics.logEvent(
        eventCategory = getScreenName(),
        eventAction = "mark_wifi_untrusted_action",
        eventName = null,
        eventValue = null,
        isUserAction = false
      )
    }

    viewModel.refresh()
  }

  /**
   * Reached when the row of the current unsecured network is tapped. It leaves trust unchanged.
   */
  private fun showUnsecuredWarning() {
    Snackbar.make(recyclerView, R.string.pref_trusted_wifi_no_password_msg, LENGTH_SHORT).show()
    viewModel.analytics.logEvent(
      eventCategory = getScreenName(),
      eventAction = "unsecured_wifi_trusted_action",
      eventName = null,
      eventValue = null,
      isUserAction = false
    )
  }

  private inner class WifiListAdapter :
    ListAdapter<PrivacyTrustedWifiStatus.WifiStatus, WifiViewHolder>(WifiDiffCallback()) {

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
      val wifi = getItem(position)
      val viewHolder = holder
      // Rows are recycled, so mask and checkbox visibility are reset first. Otherwise a row could
      // keep the gray mask from an earlier binding.
      viewHolder.grayMask.visibility = GONE
      viewHolder.checkBox.visibility = VISIBLE
      viewHolder.textView.text =
        if (wifi.ssid == viewModel.currentSsid) {
          // The current network, when unsecured while hasPassword is true, is masked and its
          // checkbox is hidden and disabled, so it cannot be marked trusted.
          if (!wifi.isSecured && viewModel.wifiStatus.value?.hasPassword == true) {
            viewHolder.checkBox.isEnabled = false
            viewHolder.grayMask.visibility = VISIBLE
            viewHolder.checkBox.visibility = INVISIBLE
            String.format(
              "",
              getString(R.string.pref_trusted_wifi_connected),
              getString(R.string.pref_wifi_unsecured),
              wifi.ssid
            )
          } else {
            viewHolder.checkBox.isEnabled = true
            String.format("", getString(R.string.pref_trusted_wifi_connected), wifi.ssid)
          }
        } else {
          wifi.ssid
        }
      // The checked state comes from membership in the trusted set. A null set leaves every box
      // unchecked.
      viewHolder.checkBox.isChecked = viewModel.trustedSsids?.find { ssid2 ->
        ssid2 == wifi.ssid
      } != null

      // A checkbox click has already flipped isChecked, so the new value is passed on as it is.
      viewHolder.checkBox.setOnClickListener { v ->
        setWifiTrusted(wifi, (v as CheckBox).isChecked)
      }

      viewHolder.itemView.setOnClickListener {
        // A tap on the current unsecured network only warns, whatever hasPassword is.
        if (wifi.ssid == viewModel.currentSsid && !wifi.isSecured) {
          showUnsecuredWarning()
        } else {
          // Toggles first, so setWifiTrusted receives the new state.
          viewHolder.checkBox.toggle()
          setWifiTrusted(wifi, viewHolder.checkBox.isChecked)
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
      val view =
        LayoutInflater.from(parent.context).inflate(R.layout.pref_wifi_list_item, parent, false)
      return WifiViewHolder(view)
    }
  }

  /**
   * Looks up the row views once per inflated row, so each later bind reuses them.
   */
  class WifiViewHolder(viewBase: View) : ViewHolder(viewBase) {
    val checkBox: CheckBox = viewBase.findViewById(R.id.check_box)
    val textView: TextView = viewBase.findViewById(R.id.textview)
    val grayMask: View = viewBase.findViewById(R.id.gray_mask)
  }

  override fun getScreenName(): String {
    return "settings_trusted_wifi_view"
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun isTopLevel(): Boolean = true

  /**
   * Rows are matched by SSID, and contents are compared with equals. A changed field under the
   * same SSID therefore rebinds that row.
   */
  class WifiDiffCallback : DiffUtil.ItemCallback<PrivacyTrustedWifiStatus.WifiStatus>() {
    override fun areItemsTheSame(
      oldItem: PrivacyTrustedWifiStatus.WifiStatus,
      newItem: PrivacyTrustedWifiStatus.WifiStatus
    ): Boolean = newItem.ssid == oldItem.ssid

    override fun areContentsTheSame(
      oldItem: PrivacyTrustedWifiStatus.WifiStatus,
      newItem: PrivacyTrustedWifiStatus.WifiStatus
    ): Boolean = newItem == oldItem
  }
}
