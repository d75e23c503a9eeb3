/*
 * Task that may make the controller reload its group, based on the latest group data snapshot; it
 * always returns Unit.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.io.IOException;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SubscriptionChecker extends LiveTaskRunner<Unit, Unit> {
    private final FreaGroupController controller;

    public SubscriptionChecker(FreaGroupController controller) {
        Preconditions2.read(controller, "frea");
        this.controller = controller;
    }

    @Override
    public final Unit execute(Unit unit) {
        // Uses only the current value; if no group data has been set yet, nothing happens.
        FreaGroupData state = this.controller.groupData().getValue();
        if (state != null) {
            // Reloads only when upsell is on and the feature is off; upsell true with feature true
            // skips, and upsell false skips.
            if (!(!state.getSecuritySubscription().getVpnUpsell() || state.getSecuritySubscription().getVpnFeature())) {
                FreaGroupController freaGroupController = this.controller;
                freaGroupController.loadGroup(true, false);
            }
        }
        return Unit.INSTANCE;
    }
}
