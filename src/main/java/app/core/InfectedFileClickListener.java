/*
 * Handles a tap on one row of the infection lists. When the file still exists, it sends an
 * analytics event naming the infection, builds the arguments for the infection details dialog and
 * posts a navigation request through the adapter's view model. Taps on removed files do nothing.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import org.json.JSONObject;

/**
 * Click listener for individual infected file rows in the infection/PUA list.
 */
final class InfectedFileClickListener implements View.OnClickListener {
    /**
     * Name, file and adapter are set once in the constructor, so the listener always refers to the
     * row it was bound to.
     */
    private String displayName;
    private InfectedFile infectedFile;
    private ScanDetailsFragment.InfectedFilesAdapter adapter;

    /**
     * Shows the details of the clicked infection if its file still exists.
     */
    @Override
    public final void onClick(View view) {
        if (infectedFile.exists()) {
            ScanHistoryViewModel viewModel = ScanDetailsFragment.InfectedFilesAdapter.viewModelOf(adapter);
            InfectedFile file = infectedFile;
            Preconditions2.checkNotNullExpressionValue(file, "infectedFile");
            String name = displayName;
            Preconditions2.checkNotNullParameter(file, "infection");
            Preconditions2.checkNotNullParameter(name, "displayName");
            // The event properties are built from key/value pairs, here only the row's display
            // name.
            JSONObject properties = viewModel.analytics.createEvent(new Object[]{"infection_name", name});
            viewModel.analytics.trackEvent("av_scan_history_details_view",
                    "av_infection_detail_show_selected_infection_action", properties, null, false);
            Bundle bundle = InfectionDetailsFragment.Companion.newInstance(file, name);

            viewModel.navigation.setResult(new NavigationRequest(Destination.AV_INFECTION_DETAILS_DIALOG, bundle));
        }
    }

    InfectedFileClickListener(String displayName, InfectedFile infectedFile, ScanDetailsFragment.InfectedFilesAdapter adapter) {
        this.displayName = displayName;
        this.infectedFile = infectedFile;
        this.adapter = adapter;
    }
}
