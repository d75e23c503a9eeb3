/*
 * Flips the given switch on each click so that a whole row can act as the switch; toggle fires the
 * switch's checked-change listener.
 */
package app.core;

import android.view.View;
import android.widget.Switch;

final class SwitchToggleListener implements View.OnClickListener {
    private Switch switchView;

    @Override
    public void onClick(View it) {
        this.switchView.toggle();
    }

    SwitchToggleListener(Switch switchView) {
        this.switchView = switchView;
    }
}
