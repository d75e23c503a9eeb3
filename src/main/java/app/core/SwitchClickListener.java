/*
 * Lets a tap anywhere on the toggle row flip its switch, but only while the switch is enabled.
 */
package app.core;

import android.view.View;
import android.widget.Switch;

final class SwitchClickListener implements View.OnClickListener {
    private Switch switchView;

    @Override
    public final void onClick(View view) {
        if (this.switchView.isEnabled()) {
            // The switch is not pressed here, so its listener takes the programmatic branch.
            this.switchView.toggle();
        }

    }

    SwitchClickListener(Switch switchView) {
        this.switchView = switchView;
    }
}
