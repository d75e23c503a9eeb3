/*
 * Logs a click on the metered "learn more" link, then asks the view model to open the learn-more
 * dialog. The dialog's text resource id goes in a Bundle under LearnMoreTextIdKey.
 */
package app.core

import android.os.Bundle
import android.view.View
import com.telteno.ms.hawaiian_telcom2.R

class MeteredLearnMoreClickListener(private val fragment: AntivirusSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.reporter.logEvent(
                fragment.screenName,
                "settings_learn_more_about_metered_connection_action",
                null,
                null,
                false)
        fragment.antivirusSettingsViewModel.navigateManually.execute(NavigationParams(ScreenView.LEARN_MORE_DIALOG, Bundle().apply {
            putInt(LearnMoreFragment.DefaultMarker.LearnMoreTextIdKey, R.string.settings_av_metered_dialog_full_message)
        }))
    }
}
