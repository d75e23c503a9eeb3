package app.core;

import android.os.Bundle;

/** A NavigationParams under the name the dialogs and the navigation controller use. */
public final class NavigationRequest extends NavigationParams {
    public NavigationRequest(ScreenView target) {
        super(target, null);
    }

    public NavigationRequest(ScreenView target, Bundle params) {
        super(target, params);
    }
}
