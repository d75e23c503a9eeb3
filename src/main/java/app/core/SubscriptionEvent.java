package app.core;

import android.os.Bundle;

/** A NavigationParams under the name the subscription and welcome callers use. */
public final class SubscriptionEvent extends NavigationParams {
    public SubscriptionEvent(ScreenView target) {
        super(target, null);
    }

    public SubscriptionEvent(ScreenView target, Bundle params) {
        super(target, params);
    }
}
