package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telteno.ms.hawaiian_telcom2.R

/**
 * The VPN site list (virtual location), opened from the privacy status detail: every site, the
 * current one checked, shown once the view model has loaded the sites (warningVisible); a tap
 * makes that site current and goes back.
 */
internal class SiteSelectionFragment : BaseScreenFragment() {
    private val viewModel: SiteSelectionViewModel by viewModel()

    private val setCurrentSiteUseCase: PrivacyKeyValidator by inject()

    override fun getScreenName(): String = "vpn_site_list"

    override fun getTitle(): CharSequence = if (context != null) "Virtual location" else ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_site_selection, container, false) as ListView
        viewModel.warningVisible.observe(viewLifecycleOwner) {
            val sites = viewModel.allSites
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, sites.map { it.displayNameLong })
            list.setItemChecked(sites.indexOfFirst { it.id == viewModel.currentSite?.id }, true)
        }
        list.setOnItemClickListener { _, _, position, _ ->
            setCurrentSiteUseCase.launch(viewModel.allSites[position].id)
            viewModel.navigateManuallyUseCase.navigate(NavigationParams(ScreenView.ACTION_BACK))
        }
        return list
    }
}
