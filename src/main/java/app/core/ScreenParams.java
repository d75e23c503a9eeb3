package app.core;

import android.os.Bundle;

/** A NavigationParams under the name the VPN error presenter uses. */
public final class ScreenParams extends NavigationParams {
    public ScreenParams(ScreenView target) {
        super(target, null);
    }

    public ScreenParams(ScreenView target, Bundle params) {
        super(target, params);
    }
}
